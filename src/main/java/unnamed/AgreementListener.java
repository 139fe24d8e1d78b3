/*
 * Every method defaults to doing nothing, so an answer that no implementer overrides is dropped.
 */
package unnamed;

/** Answer of the agreement and permission dialogs; implementers override the pair they use (Java callers too). */
public interface AgreementListener {
    default void onAgree() {}
    default void onDisagree() {}
    default void onConfirm() {}
    default void onCancel() {}
}

/*
 * Only onError must be implemented; onLoaded ignores the code and body by default.
 */
package unnamed;

/** Result of the app-config load. */
public interface LoadCallback {
    default void onLoaded(int code, String body) {}
    void onError(String msg);
}

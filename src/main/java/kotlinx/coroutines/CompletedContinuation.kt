/*
 * Immutable record of a continuation's completed state: the result plus an optional cancel
 * handler, onCancellation callback, idempotent-resume token and cancel cause.
 */
package kotlinx.coroutines

import unnamed.OneArgFunction

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: u115f? = null,
    @JvmField val onCancellation: OneArgFunction<Throwable, Unit>? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {

    /**
     * Whether a cancel cause is set.
     */
    fun ᆡ(): Boolean = cancelCause != null

    /**
     * Invokes cancellation handlers.
     */
    fun ᙷ(continuation: ucf2<*>, cause: Throwable) {
        // The cancel handler goes to Ҹ before onCancellation goes to ค, and either one is skipped
        // when null.
        cancelHandler?.let { continuation.Ҹ(it, cause) }
        onCancellation?.let { continuation.ค(it, cause) }
    }
}

/*
 * SAM interface for two-argument calls, used in CoroutineStartersKt for suspend blocks.
 */
package unnamed

fun interface TwoArgFunction<P1, P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}

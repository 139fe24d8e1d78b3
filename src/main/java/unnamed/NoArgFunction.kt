/*
 * Functional interface for a zero-argument call that returns R, usable as a Kotlin SAM lambda.
 */
package unnamed

fun interface NoArgFunction<R> : Function<R> {
        operator fun invoke(): R
    }

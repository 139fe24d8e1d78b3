/*
 * A single action with no arguments that TaskExecutor runs; as a fun interface it accepts both
 * Kotlin and Java lambdas.
 */
package unnamed

fun interface Task {
    fun run()
}

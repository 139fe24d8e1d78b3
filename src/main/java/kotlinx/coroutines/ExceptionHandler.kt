/*
 * Extends ubb5 with Ꮷ, which takes a Throwable and returns a Boolean.
 */
package kotlinx.coroutines

public interface ue04 : ubb5 {
    fun Ꮷ(cause: Throwable): Boolean
}

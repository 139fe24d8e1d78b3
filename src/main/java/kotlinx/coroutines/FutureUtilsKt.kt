@file:JvmName("uf63")

package kotlinx.coroutines

import java.util.concurrent.Future

/**
 * Hands a u71f wrapping [future] to Ꮷ.
 */
internal fun u157b<*>.ᎀ(future: Future<*>) {
    // Wraps the future in u71f and hands that to Ꮷ on this receiver.
    Ꮷ(u71f(future))
}

/*
 * Gives static access to three dispatchers. ᆡ reads u4b8.Ꮷ on every call, while ᎀ and Ꮷ return
 * instances from u6c4.ᎀ() and u13e7.ᓃ() that are created once at object init and reused.
 */
package kotlinx.coroutines

import kotlinx.coroutines.internal.u4b8
import kotlinx.coroutines.scheduling.u13e7

/**
 * 提供协程Dispatcher的实例。
 */
object ue33 {
    /**
     * 主线程的Dispatcher。
     *
     * 返回一个[ue2d]实例。
     */
    @JvmStatic
    fun ᆡ(): ue2d = u4b8.Ꮷ

    private val ᎀ: CoroutineDispatcher = u6c4.ᎀ()

    /**
     * 由u6c4.ᎀ()创建的Dispatcher。
     *
     * 返回一个[CoroutineDispatcher]实例。
     */
    @JvmStatic
    fun ᎀ(): CoroutineDispatcher = ᎀ

    private val Ꮷ: CoroutineDispatcher = u13e7.ᓃ()

    /**
     * 由scheduling包的u13e7提供的Dispatcher。
     *
     * 返回一个[CoroutineDispatcher]实例。
     */
    @JvmStatic
    fun Ꮷ(): CoroutineDispatcher = Ꮷ
}

/*
 * Base for main-thread dispatchers. Subclasses supply an immediate variant through ƞ, and the
 * string form compares identity with the shared ue33.ᆡ() instance and with that instance's
 * immediate variant.
 */
package kotlinx.coroutines

/**
 * 主线程调度器的抽象类，用于定义主线程调度器的基本行为。
 */
abstract class ue2d : CoroutineDispatcher() {
    /**
     * 获取即时主线程调度器实例。
     * 返回一个ue2d对象，表示即时主线程调度器。
     */
    abstract fun ƞ(): ue2d

    /**
     * 返回一个字符串表示，用于表示主线程调度器。
     * 如果དྷ()返回null，则返回u13f4.ᎀ(this)与u13f4.Ꮷ(this)以"@"连接的字符串。
     */
    override fun toString(): String = `དྷ`() ?: "${u13f4.ᎀ(this)}@${u13f4.Ꮷ(this)}"

    /**
     * 内部方法，用于返回主线程调度器的字符串表示。
     * 如果当前实例为ue33.ᆡ()，则返回"Dispatchers.Main"。
     * 否则，尝试获取其即时实例，并比较是否为当前实例，如果是，则返回"Dispatchers.Main.immediate"。
     * 如果无法获取即时实例或比较失败，则返回null。
     */
    protected fun `དྷ`(): String? {
        val main = ue33.ᆡ()
        if (this === main) return "Dispatchers.Main"
        // Only UnsupportedOperationException is caught; any other exception from ƞ propagates out
        // of toString.
        val immediate = try {
            main.ƞ()
        } catch (e: UnsupportedOperationException) {
            null
        }

        return if (this === immediate) "Dispatchers.Main.immediate" else null
    }
}

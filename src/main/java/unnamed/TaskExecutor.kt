/*
 * Sends Task objects either to a shared thread pool right away or to the main looper after a
 * delay.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/** Runs tasks off the main thread, or later on the main thread. */
object TaskExecutor {
    /**
     * A cached pool starts threads on demand and reuses idle ones, with no upper limit on their
     * number.
     */
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(task: Task) {
        executor.execute { task.run() }
    }

    @JvmStatic
    fun runDelayed(task: Task, delayMillis: Long) {
        mainHandler.postDelayed({ task.run() }, delayMillis)
    }
}

/*
 * One shared scope on Dispatchers.IO with a SupervisorJob, so a failing job does not cancel the
 * other jobs. A job that is never started never runs.
 */
package com.garrilix.common.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fire-and-forget work off the main thread. The job is created lazily; callers start it with
 * start().
 */
object Coroutine {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(start = CoroutineStart.LAZY, block = block)

    /**
     * Same as launch: it returns a lazy Job and no Deferred result.
     */
    fun async(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
}

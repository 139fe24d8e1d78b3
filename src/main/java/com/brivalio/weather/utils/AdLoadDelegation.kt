/*
 * Loads ads into a list of containers one at a time, in list order, while the lifecycle owner is
 * resumed. loadNextAd hands a container to loadAction and waits for a child view to appear in it;
 * 300 ms after that, it moves on to the next loadable container. Pausing stops the chain, resuming
 * restarts it from the current index, and destroy unregisters the observer.
 */
package com.brivalio.weather.utils

import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.CallbackHandler

/**
 * 广告加载托管类
 */
class AdLoadDelegation(
    private val lifecycleOwner: LifecycleOwner,
    private val loadAction: (FrameLayout) -> Unit) : LifecycleEventObserver {

    private var loadIndex = 0
    private val adContainers = arrayListOf<FrameLayout>()
    private val handler = CallbackHandler(Looper.getMainLooper(), ::onMessage)
    private var isResumed = true

    init {
        // 字段初始化完成后再注册，宿主已处于 RESUMED 时会立即回调
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }


    private fun loadNextAd() {
        if (!isResumed) {
            return
        }

        if (adContainers.isEmpty()) {
            return
        }

        // Skips containers that AdLoadControl rejects. With three containers where only index 1 is
        // rejected, the walk goes to 0, then 2, then past the end, which resets the index to 0 and
        // ends the round until the next resume.
        while (loadIndex in 0 until adContainers.size &&
            !AdLoadControl.canLoadAd(adContainers[loadIndex])) {
            loadIndex++
        }

        if (loadIndex in 0 until adContainers.size) {
            val adContainer = adContainers[loadIndex]
            AdLoadControl.setHierarchyListener(adContainer, object: ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View?, child: View?) {
                    // The listener is removed first, so a second added child cannot schedule
                    // another step for the same container.
                    AdLoadControl.setHierarchyListener(adContainer, null)
                    handler.postDelayed({
                        loadIndex++
                        loadNextAd()
                    }, 300L)
                }

                override fun onChildViewRemoved(parent: View?, child: View?) {
                }
            })
            loadAction(adContainer)
        } else {
            loadIndex = 0
        }
    }


    private fun onMessage(msg: Message?) {
        msg?.callback
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                isResumed = false
                lifecycleOwner.lifecycle.removeObserver(this)
            }
            Lifecycle.Event.ON_RESUME -> {
                isResumed = true
                loadNextAd()
            }
            Lifecycle.Event.ON_PAUSE -> {
                isResumed = false
            }
            else -> {}
        }
    }

    /**
     * Adding containers does not start loading by itself; the new ones are reached on the next
     * ON_RESUME or the next pending step.
     */
    fun addAdContainers(vararg adContainerArray: FrameLayout) {
        adContainers.addAll(adContainerArray)
    }
}

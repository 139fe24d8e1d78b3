/*
 * Throttles ad loads per container view. Each container gets an entry that records when a child
 * view was last added, and canLoadAd allows a load only if no child has been added or at least 15
 * seconds have passed. Entries sit in one shared set, hold their container weakly and leave the
 * set when the container detaches from its window. A ViewGroup keeps a single
 * OnHierarchyChangeListener, so setHierarchyListener wraps the caller's listener and keeps the
 * timing working.
 */
package com.brivalio.weather.utils

import android.view.View
import android.view.ViewGroup
import unnamed.AppLog
import java.lang.ref.WeakReference

object AdLoadControl {
    /**
     * Shared by all callers; lookups go through getOrCreateEntity, so a live container has at most
     * one entry.
     */
    private val entries = mutableSetOf<ContainerEntry>()

    private class ContainerEntry(
        adContainer: ViewGroup
    ) : ViewGroup.OnHierarchyChangeListener {
        val container: WeakReference<ViewGroup> = WeakReference(adContainer)

        // Stays null until a child is added after the entry exists, and canLoadAd treats null as
        // free to load.
        var lastChildAddedTime: Long? = null

        init {
            container.get()?.setOnHierarchyChangeListener(this)
            container.get()?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Passes the entry's own reference, which removeEntity matches by identity
                    // because WeakReference does not override equals.
                    removeEntity(container)
                }
            })
        }

        override fun onChildViewAdded(parent: View?, child: View?) {
            lastChildAddedTime = System.currentTimeMillis()
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
        }

    }

    private fun removeEntity(ref: WeakReference<ViewGroup>) {
        val entry = entries.findLast { ref == it.container }
        if (entry != null) entries.remove(entry)
        AppLog.d("AdLoadControl", "removeEntity $entry")
    }

    private fun findEntity(container: ViewGroup): ContainerEntry? {
        // A container that has been collected yields null here and never matches.
        return entries.find { container == it.container.get() }
    }

    private fun getOrCreateEntity(container: ViewGroup): ContainerEntry {
        return findEntity(container)
            ?: ContainerEntry(container).also { entries.add(it) }
    }

    /**
     * Replaces the listener that the entry's init installed, so the wrapper must forward to the
     * entity first to keep lastChildAddedTime updated.
     */
    fun setHierarchyListener(adContainer: ViewGroup, listener: ViewGroup.OnHierarchyChangeListener?) {
        val entity = getOrCreateEntity(adContainer)
        adContainer.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                entity.onChildViewAdded(parent, child)
                listener?.onChildViewAdded(parent, child)
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                entity.onChildViewRemoved(parent, child)
                listener?.onChildViewRemoved(parent, child)
            }
        })
    }

    fun canLoadAd(adContainer: ViewGroup): Boolean {
        // Creating the entry here starts tracking, so the first call for a container returns true.
        val entry = getOrCreateEntity(adContainer)
        val calculateAry = entry.lastChildAddedTime == null
                || (System.currentTimeMillis() - (entry.lastChildAddedTime ?: 0L)) >= 15 * 1000
        if (calculateAry) {
            AppLog.d("AdLoadControl", "${adContainer.hashCode()} can load ad")
        } else {
            // Logs the whole seconds left: a last add at 100000 ms and now at 110000 ms gives
            // (15000 + 100000 - 110000) / 1000 = 5s.
            AppLog.d(
                "AdLoadControl",
                "${adContainer.hashCode()} " + ((15 * 1000 + (entry.lastChildAddedTime ?: 0L))
                    - System.currentTimeMillis()) / 1000
                        + "s"
            )
        }
        return calculateAry
    }

}

/*
 * Declares an abstract item provider that subclasses fill in with a layout id from ၔ and with ᎀ. උ
 * inflates that layout into the parent through getItemView and wraps it in a BaseViewHolder. The
 * other open hooks do nothing or return false unless a subclass overrides them. ᆡ and ᙷ hand out
 * the lazily created id lists themselves, so callers add ids to them directly.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.util.getItemView

/**
 * 提供者
 */
abstract class BaseItemProvider<T> {
    /**
     * Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * NONE skips locking, so both lists assume access from one thread.
     */
    private val clickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }
    private val longClickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    @LayoutRes
    abstract fun ၔ(): Int

    abstract fun ᎀ(helper: BaseViewHolder, item: T)

    /**
     * Builds the holder from whatever layout id ၔ returns at call time.
     */
    open fun උ(parent: ViewGroup, viewType: Int): BaseViewHolder{
        val view = parent.getItemView(ၔ())
        return BaseViewHolder(view)
    }

    open fun Ꮷ(helper: BaseViewHolder, item: T, payloads: List<Any>) {} // 可选实现

    open fun ᅟ(helper: BaseViewHolder, view: View, data: T, position: Int) {} // 可选实现

    open fun ܟ(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false // 可选实现

    open fun ᓧ(helper: BaseViewHolder, view: View, data: T, position: Int) {} // 可选实现

    // 可选实现
    open fun ᕻ(
        helper: BaseViewHolder, view: View, data: T, position: Int
    ):Boolean = false
    open fun ೲ(holder: BaseViewHolder) {}
    open fun ᙟ(holder: BaseViewHolder) {}
    open fun ᇮ(viewHolder: BaseViewHolder,type:Int) {}
    /**
     * @return ArrayList [clickViewIds]
     */
    fun ᆡ() = clickViewIds

    /**
     * @return ArrayList [longClickViewIds]
     */
    fun ᙷ() = longClickViewIds
}

/*
 * Keeps the host activity from onAttach and runs page setup only after the view exists; subclasses
 * supply layoutId and initView and may add observers and data loading.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Fragment base without data binding. The view comes from [layoutId]; once it exists, mViewModel
 * of the VM type argument is made, then initView, createObserver, initData.
 */
abstract class BaseNoDbFragment<VM : ViewModel> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mActivity: AppCompatActivity

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, not its view, so the view model outlives a destroyed and rebuilt
        // view.
        mViewModel = createViewModel(this)
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** The page is gone or not shown: not added, detached, being removed or hidden. */
    fun isPageHidden() = activity == null || !isAdded || isDetached || isRemoving || isHidden
}

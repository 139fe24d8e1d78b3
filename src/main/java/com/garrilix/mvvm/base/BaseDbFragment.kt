/*
 * Replaces the base's onCreateView with a data-binding inflate; the base's onViewCreated still
 * makes the view model and runs initView afterwards.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/** Fragment base whose layout is bound: mDatabind is ready before mViewModel and initView. */
abstract class BaseDbFragment<VM : ViewModel, DB : ViewDataBinding> : BaseNoDbFragment<VM>() {

    lateinit var mDatabind: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // The view's lifecycle, not the fragment's, so bindings stop when the view is destroyed
        // while the fragment lives on.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }
}

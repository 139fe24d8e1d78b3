/*
 * Overrides initDataBind, which BaseNoDbActivity.onCreate runs first, to set the content view
 * through data binding.
 */
package com.garrilix.mvvm.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/** Activity base whose layout is bound: mDatabind is ready before mViewModel and initView. */
abstract class BaseDbActivity<VM : ViewModel, DB : ViewDataBinding> : BaseNoDbActivity<VM>() {

    lateinit var mDatabind: DB

    override fun initDataBind() {
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // Lets LiveData in binding expressions update the views while the activity is active.
        mDatabind.lifecycleOwner = this
    }
}

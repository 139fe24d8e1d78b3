/*
 * A fragment with a plain base view model and no data binding that only inflates the
 * fragment_empty layout.
 */
package com.brivalio.weather.ui.fragment

import android.os.Bundle
import com.garrilix.mvvm.base.BaseNoDbFragment
import com.brivalio.weather.ygtq.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class EmptyFragment : BaseNoDbFragment<BaseViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_empty
    }
}

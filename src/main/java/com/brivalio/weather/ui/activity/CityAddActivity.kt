/*
 * Hosts one fragment handed over by the static start() call and swaps it into R.id.content when
 * the view is built. The fragment waits in a companion field, so start() has to run before
 * initView(), and onDestroy() keeps it when the activity is only being recreated. A boolean flag
 * read from MmkvStore can make the back key do nothing.
 */
package com.brivalio.weather.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.example.library_mvvm.R
import com.example.library_mvvm.databinding.ActivityReplaceFragmentBinding
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.MmkvStore

class CityAddActivity : BaseDbActivity<BaseViewModel, ActivityReplaceFragmentBinding>() {

    companion object {
        /**
         * start() passes the fragment to initView() through this static field. onDestroy() clears
         * it unless the activity is being recreated for a configuration change.
         */
        private var currentFragment: Fragment? = null

        /**
         * 启动页面
         */
        fun start(fragment: Fragment, activity: Activity?) {
            // With a null activity, no fragment is stored and nothing starts.
            activity?.let {
                currentFragment = fragment
                activity.startActivity(Intent(activity, CityAddActivity::class.java))
            }
        }
    }

    override fun layoutId() = R.layout.activity_replace_fragment

    override fun initView(savedInstanceState: Bundle?) {
        // With no fragment waiting, the activity finishes instead of showing an empty container.
        currentFragment?.let {
            replaceFragment(it, R.id.content)
        } ?: finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) {
            currentFragment = null
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                // When this flag is true, releasing back is consumed and the activity stays open.
                // Otherwise it finishes and the event still reaches super.
                val isHide = MmkvStore.getBoolean("IS_HIDE_CITY_ADD_FRAGMENT_BACK")
                if(isHide) {
                    return true
                }

                finish()
            }
        }
        return super.onKeyUp(keyCode, event)
    }
}

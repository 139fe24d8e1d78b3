/*
 * Sets a toolbar to zero elevation with the given navigation icon, a left arrow by default, and
 * makes tapping that icon finish the owning activity.
 */
package com.garrilix.common.helper

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.garrilix.common.R

object ToolbarHelper {

    /**
     * 初始化 Toolbar
     * @param toolbar toolbar
     */
    fun setupToolbar(
        activity: Activity,
        toolbar: Toolbar,
        apkRes:Int=R.mipmap.arrow_left,
        visibility:Boolean=true) {
        toolbar.elevation = 0f
        toolbar.setNavigationIcon(apkRes)
        // 点击返回关闭当前页面
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}

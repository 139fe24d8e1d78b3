/*
 * Hosts three SolarTermListFragment pages in a pager with a matching row of custom pill-shaped
 * tabs. initView prepares the status bar, fills the pager and registers a tab listener that
 * recolors tabs on selection changes. It then attaches a TabLayoutMediator whose callback,
 * configureTab, inflates each tab with its starting colors and label. Pages and labels are matched
 * by position, so both must change together.
 */
package com.brivalio.weather.ui.fragment

import android.graphics.Color
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.shape.view.ShapeTextView
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.brivalio.weather.viewmodel.WeatherCalendarViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentCalendarSolarTermBinding
import unnamed.InsetHelper
import unnamed.StatusBarHelper

class CalendarSolarTermFragment:
    BaseDbFragment<WeatherCalendarViewModel, FragmentCalendarSolarTermBinding>()
{
    override fun layoutId(): Int {
        return R.layout.fragment_calendar_solar_term
    }


    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.setClickHandler(ActionHandler())
        mDatabind.setViewModel(mViewModel)

        activity?.let {

            StatusBarHelper.setTransparent(it)
            StatusBarHelper.setLightMode(it)

            InsetHelper.setTopPadding(mDatabind.translucentLayout,
                StatusBarHelper.getStatusBarHeight(it))

            mDatabind.translucentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }

        // The integer passed to newInstance selects the list; the order 1, 0, 2 lines each page up
        // with the label at the same index in tableArray.
        val titlesList = arrayListOf(
            SolarTermListFragment.newInstance(1),//节日
            SolarTermListFragment.newInstance(0),//节气
            SolarTermListFragment.newInstance(2),//节假日
        )

        val tableArray = arrayOf("节日","节气","节假")

        mDatabind.pager.init(
            mActivity,
            ArrayList(titlesList)
        )
        // With three pages this keeps both non-visible pages alive, so switching tabs does not
        // recreate them.
        mDatabind.pager.offscreenPageLimit = titlesList.size - 1

        // Selected tabs get the red fill and white text, unselected ones the light fill and dark
        // text; build() follows each fill change so the drawable is rebuilt with it.
        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    findViewById<ShapeTextView>(
                        R.id.item_solar_tab_tv)?.apply {
                        isSelected = true
                        shapeDrawableBuilder?.setSolidColor(Color.parseColor("#E44F33"))
                        shapeDrawableBuilder?.build()
                        setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }//选中事件回调

            override fun onTabUnselected(tab: TabLayout.Tab?) {

                tab?.customView?.apply {
                    findViewById<ShapeTextView>(
                        R.id.item_solar_tab_tv)?.apply {
                        isSelected = false
                        shapeDrawableBuilder?.setSolidColor(Color.parseColor("#F1F5F8"))
                        shapeDrawableBuilder?.build()
                        setTextColor(Color.parseColor("#2B2B2B"))
                    }
                }
            }//未选中事件回调

            override fun onTabReselected(tab: TabLayout.Tab?) { }//再次选中时
        })

        // The two true flags are autoRefresh and smoothScroll; the callback runs once per page to
        // create its tab.
        TabLayoutMediator(mDatabind.tabLayout,mDatabind.pager,true,true) { tab, position ->
            configureTab(tableArray,tab,position)
        }.attach()

    }


    /**
     * Position 0 starts in the selected style to match the first page; position indexes tableArray
     * directly, so it needs a label for every page.
     */
    private fun configureTab(
        tableArray: Array<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        tab.setCustomView(R.layout.item_solar_tab_layout)
        val tabView = tab.customView?.findViewById<ShapeTextView>(R.id.item_solar_tab_tv)
        if (position == 0) {
            tabView?.apply {
                isSelected = true
                shapeDrawableBuilder?.setSolidColor(Color.parseColor("#E44F33"))
                setTextColor(Color.parseColor("#FFFFFF"))
            }
        } else {
            tabView?.apply {
                isSelected = false
                shapeDrawableBuilder?.setSolidColor(Color.parseColor("#F1F5F8"))
                setTextColor(Color.parseColor("#2B2B2B"))
            }
        }
        tabView?.text = tableArray[position]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Set as the binding's click handler; finish closes the whole host activity.
     */
    inner class ActionHandler{
        fun finish() {
            activity?.finish()
        }
    }


}

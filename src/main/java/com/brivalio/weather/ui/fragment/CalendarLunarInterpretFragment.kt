/*
 * Shows one day's almanac details and lets the user step a day back or forward. updateUi builds a
 * year-month key from selectedDate and asks findCalendarBean for that day's entry in the view
 * model's month cache. When the entry is found, its fields fill the binding. Otherwise the month
 * is requested, and the observer from createObserver calls updateUi again once a result makes the
 * day findable.
 */
package com.brivalio.weather.ui.fragment

import android.graphics.Color
import android.os.Bundle
import com.garrilix.common.model.weather.CalenderResultBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.weather.ext.isSameDay
import com.brivalio.weather.viewmodel.WeatherCalendarViewModel
import com.brivalio.weather.ygtq.R
import com.brivalio.weather.ygtq.databinding.FragmentCalendarLunarInterpretBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.InsetHelper
import unnamed.StatusBarHelper

class CalendarLunarInterpretFragment:
    BaseDbFragment<WeatherCalendarViewModel,FragmentCalendarLunarInterpretBinding>()
{
    /**
     * Bound as the layout's click proxy in initView; each day step changes selectedDate in place
     * and then re-renders.
     */
    inner class ActionHandler {
        fun finish() {
            activity?.finish()
        }

        fun previousDay() {
            // Calendar.add carries across month and year bounds, so stepping back from the 1st
            // lands on the previous month's last day, and updateUi then builds a new month key,
            // which may start a request.
            selectedDate.add(Calendar.DAY_OF_MONTH, -1)
            updateUi()
        }

        fun nextDay() {
            selectedDate.add(Calendar.DAY_OF_MONTH, 1)
            updateUi()
        }
    }

    private val weekDays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    private var selectedDate: Calendar = WeatherCalendarViewModel.getSelectedCalendar()

    /**
     * Returns null when the month is not cached, the cached value is not a
     * CalenderResultBean.Result, or no entry's yyyy-MM-dd date falls on the same day as
     * selectedDate; one Calendar is reused for every parsed date.
     */
    private fun findCalendarBean(monthKey: String): CalenderResultBean.Result.CalenderBean? {

        val cache = WeatherCalendarViewModel.getCalendarCache()

        val result = cache[monthKey] as? CalenderResultBean.Result ?: return null

        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd")

        result.beanList?.forEach { bean ->
            calendar.time = sdf.parse(bean.date)
            if (calendar.isSameDay(selectedDate)) {
                return bean
            }
        }
        return null
    }

    private fun updateUi() {

        // MONTH is zero-based, hence the +1, and the number is not zero-padded (index 3 gives a
        // key ending "-4"); createObserver builds the same key and must stay in step.
        val monthKey =
            "${selectedDate.get(Calendar.YEAR)}-${selectedDate.get(Calendar.MONTH) + 1}"

        val bean = findCalendarBean(monthKey)

        if (bean != null) {

            mDatabind.tvLunarYear.text =
                "${selectedDate.get(Calendar.YEAR)}年" +
                        "${selectedDate.get(Calendar.MONTH) + 1}月" +
                        "${selectedDate.get(Calendar.DAY_OF_MONTH)}日"
            mDatabind.tvLunarDate.text = bean.lunar ?: ""
            mDatabind.tvWeek.text =
                "${bean.ganzhiYear} " +
                        "${bean.ganzhiMonth} " +
                        "${bean.ganzhiDay} " +
                        "${weekDays.getOrNull(bean.weekday)}"
            // Commas become spaces, and a list left empty shows 无.
            mDatabind.tvTitle.text = bean.fitting?.replace(",", " ")?.ifEmpty { "无" }
            mDatabind.tvDate.text = bean.taboo?.replace(",", " ")?.ifEmpty { "无" }

            val moreDetail = bean.moreDetail
            if (moreDetail != null) {
                mDatabind.tvYiTop.topTextView.text = "年五行"
                // Keeps only the text before the first full-width opening parenthesis; a value
                // without one is kept whole.
                mDatabind.tvYiTop.bottomTextView.text = moreDetail.elementYear?.split("（")?.getOrNull(0)

                mDatabind.tvLunarTop.topTextView.text = "月五行"
                mDatabind.tvLunarTop.bottomTextView.text = moreDetail.elementMonth?.split("（")?.getOrNull(0)

                mDatabind.tvSolarBottom.topTextView.text = "日五行"
                mDatabind.tvSolarBottom.bottomTextView.text = moreDetail.elementDay?.split("（")?.getOrNull(0)

                mDatabind.tvLunarBottom.topTextView.text = "星宿"
                mDatabind.tvLunarBottom.bottomTextView.text = moreDetail.star?.split("（")?.getOrNull(0)

                mDatabind.tvSolarTop.topTextView.text = "冲煞"
                // This cell and tvWeekTop share the heading, so the 冲 and 煞 prefixes tell them
                // apart.
                mDatabind.tvSolarTop.bottomTextView.text = "冲${moreDetail.chong?.split("（")?.getOrNull(0)}"

                mDatabind.tvWeekTop.topTextView.text = "冲煞"
                mDatabind.tvWeekTop.bottomTextView.text = "煞${moreDetail.sha?.split("（")?.getOrNull(0)}"

                mDatabind.tvYiBottom.topTextView.text = "六曜"
                mDatabind.tvYiBottom.bottomTextView.text = moreDetail.obsidian?.split("（")?.getOrNull(0)

                mDatabind.tvExtra.topTextView.text = "十二神"
                mDatabind.tvExtra.bottomTextView.text = moreDetail.twelveGods?.split("（")?.getOrNull(0)

                mDatabind.tvJiTop.topTextView.text = "胎神占方"
                mDatabind.tvJiTop.bottomTextView.text = moreDetail.foetus

                mDatabind.tvJiBottom.topTextView.text = "彭祖百忌"
                mDatabind.tvJiBottom.bottomTextView.text = moreDetail.pzTaboo
            }

        } else {
            // 没缓存才请求接口
            mViewModel.requestCalendarData(monthKey)
        }
    }

    override fun createObserver() {
        super.createObserver()
        val fragment = this
        // Re-renders only once the current day is findable, because updateUi without a cached
        // entry would send another request.
        mViewModel.getCalendarResult().observe(this) { result ->
            if (findCalendarBean(
                    "${fragment.selectedDate.get(Calendar.YEAR)}-" +
                            "${fragment.selectedDate.get(Calendar.MONTH) + 1}"
                ) != null) {
                fragment.updateUi()
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_calendar_lunar_interpret

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.setClickProxy(ActionHandler())
        mDatabind.setViewModel(mViewModel)
        activity?.let {

            StatusBarHelper.setTransparent(it)
            StatusBarHelper.setLightMode(it)

            InsetHelper.setTopPadding(
                mDatabind.flContent,
                StatusBarHelper.getStatusBarHeight(it))

            mDatabind.flContent.setBackgroundColor(Color.parseColor("#C62920"))
        }

        // First render: if the month is not cached yet, this starts the request and the observer
        // fills the views later.
        updateUi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}

/*
 * Lists cities in two forms chosen by itemType. Type 0 draws the display row with name,
 * notification state, temperature range and a weather icon. Any other type draws the edit row with
 * delete, move and set controls. Both forms choose the label the same way and show the location
 * icon only when isDingwei is 1. Row state is set only from the bean's fields on each bind.
 */
package com.brivalio.weather.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.tq.CityItemBean
import com.brivalio.weather.utils.WeatherIconMapper
import com.brivalio.weather.ygtq.R

import unnamed.ImageLoader

class CityManageItemAdapter : BaseMultiItemQuickAdapter<CityItemBean, BaseViewHolder>() {

    init {
        // Only types 0 and 1 have layouts registered, and convert sends every non-zero type to the
        // edit branch.
        addItemType(0, R.layout.item_city_manage)
        addItemType(1, R.layout.item_city_manage_edit)
    }

    override fun convert(holder: BaseViewHolder, item: CityItemBean) {
        when (item.itemType) {
            0 -> {
                // Marks display-row holders as not recyclable, so RecyclerView discards them
                // instead of rebinding them to other cities.
                holder.setIsRecyclable(false)
                val cityNameTv = holder.getView<TextView>(R.id.cityNameTv)
                // detailDizhi replaces name only when it is non-empty and isDingwei is 1.
                // Otherwise name is shown.
                if (item.detailDizhi.length > 0 && item.isDingwei == 1) {
                    cityNameTv.text = item.detailDizhi
                } else {
                    cityNameTv.text = item.name
                }
                var maxEms = cityNameTv.maxEms
                var locationIcon = holder.getView<ImageView>(R.id.locationIcon)
                if (item.isDingwei == 1) {
                    locationIcon.visibility = View.VISIBLE
                } else {
                    locationIcon.visibility = View.GONE
                }
                // isTixing 1 shows notifyDesTv in place of setCityBtn. Any other value shows the
                // button.
                if (item.isTixing == 1) {
                    var notifyDesTv = holder.getView<TextView>(R.id.notifyDesTv)
                    notifyDesTv.visibility = View.VISIBLE
                    holder.getView<View>(R.id.setCityBtn).visibility = View.GONE
                } else {
                    var notifyDesTv = holder.getView<TextView>(R.id.notifyDesTv)
                    notifyDesTv.visibility = View.GONE
                    holder.getView<View>(R.id.setCityBtn).visibility = View.VISIBLE
                }
                var wenDu = item.wenDu
                if (wenDu != null) {
                    var dailyFcsts = wenDu.dailyFcsts
                    // Needs at least two forecasts and reads index 1. With low 3 and high 12 the
                    // text becomes "3～12°".
                    if (dailyFcsts != null && dailyFcsts.size > 1) {
                        var day: CityItemBean.WenDu.DailyFcst = dailyFcsts.get(1)
                        val tempTv = holder.getView<TextView>(R.id.tempTv)
                        tempTv.text = "${day.low}～${day.high}°"
                    }
                }
                var wenDuNow = item.wenDuNow
                if (wenDuNow != null) {
                    var realtime = wenDuNow.realtime
                    if (realtime != null) {
                        var weatherDesIv = holder.getView<ImageView>(R.id.weatherDesIv)
                        // The icon comes from mapping realtime.text through WeatherIconMapper. It
                        // is skipped when wenDuNow or realtime is null.
                        ImageLoader.instance.loadImage(
                            context,
                            WeatherIconMapper.getIcon(realtime.text).icon,
                            weatherDesIv
                        )
                    }
                }
            }
            else -> {
            var delIv = holder.getView<ImageView>(R.id.delIv)
            var editNotifyDesTv = holder.getView<TextView>(R.id.editNotifyDesTv)
            var setCityTv = holder.getView<TextView>(R.id.setCityTv)
            var moveIv = holder.getView<ImageView>(R.id.moveIv)
            // isTixing only switches between setCityTv and editNotifyDesTv. Delete and move are
            // hidden whenever isDingwei is 1, in both branches.
            if (item.isTixing == 1) {
                if (item.isDingwei == 1) {
                    delIv.visibility = View.GONE
                    moveIv.visibility = View.GONE
                } else {
                    delIv.visibility = View.VISIBLE
                    moveIv.visibility = View.VISIBLE
                }
                setCityTv.visibility = View.GONE
                editNotifyDesTv.visibility = View.VISIBLE
            } else {
                if (item.isDingwei == 1) {
                    delIv.visibility = View.GONE
                    moveIv.visibility = View.GONE
                } else {
                    delIv.visibility = View.VISIBLE
                    moveIv.visibility = View.VISIBLE
                }
                setCityTv.visibility = View.VISIBLE
                editNotifyDesTv.visibility = View.GONE
            }
            val editCityNameTv = holder.getView<TextView>(R.id.editCityNameTv)
            // Uses the same label rule as the display row.
            if (item.detailDizhi.length > 0 && item.isDingwei == 1) {
                editCityNameTv.text = item.detailDizhi
            } else {
                editCityNameTv.text = item.name
            }
            var locationIcon = holder.getView<ImageView>(R.id.locationIcon)
            if (item.isDingwei == 1) {
                locationIcon.visibility = View.VISIBLE
            } else {
                locationIcon.visibility = View.GONE
            }

            }
        }
    }


}

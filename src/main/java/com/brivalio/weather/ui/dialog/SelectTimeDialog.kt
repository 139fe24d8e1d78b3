/*
 * Lets the user pick an hour and minute in a centered popup with two TextPickerView columns.
 * onCreate fills the hour column from range and the minute column from 0 to 59, and seeds both
 * with the constructor values. It also registers listeners that keep selectedHour and
 * selectedMinute in step with the columns. Confirm emits the two fields joined by a colon, and
 * cancel only dismisses.
 */
package com.brivalio.weather.ui.dialog

import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.weather.ygtq.R
import me.simple.picker.widget.TextPickerView

class SelectTimeDialog(
    context: Context,
    private val range: IntRange,
    private var selectedHour: String,
    private var selectedMinute: String,
    private val confirmCallback: (String) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(
    ): Int {
        return R.layout.dialog_select_time
    }

    override fun onCreate(
    ) {
        super.onCreate()
        val hourPicker = findViewById<TextPickerView>(R.id.hTimeTpv)
        val minutePicker = findViewById<TextPickerView>(R.id.sTimeTpv)
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener { v -> onCancelClick(v) }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener { v -> onConfirmClick(v) }

        // Values below 10 get a leading zero, so a range of 8..20 gives "08" through "20".
        val hourList = mutableListOf<String>()
        for (i in range) {
            if (i < 10) {
                hourList.add("0$i")
            } else {
                hourList.add("$i")
            }
        }

        // Always 60 entries, "00" through "59", whatever range is.
        val minuteList = mutableListOf<String>()
        for (i in 0..59) {
            if (i < 10) {
                minuteList.add("0$i")
            } else {
                minuteList.add("$i")
            }
        }
        hourPicker.setData(hourList)
        minutePicker.setData(minuteList)
        hourPicker.උ(selectedHour)
        minutePicker.උ(selectedMinute)
        // Each listener receives a position in its own list and overwrites the matching field with
        // the trimmed entry. A column that is never moved keeps the constructor value.
        hourPicker.ᆡ { pos -> selectedHour = hourList[pos].trim() }
        minutePicker.ᆡ { pos -> selectedMinute = minuteList[pos].trim() }
    }

    /**
     * Builds the result from the two fields, so hour "08" and minute "05" give "08:05".
     */
    private fun onConfirmClick(v: View?) {
        confirmCallback("$selectedHour:$selectedMinute")
        dismiss()
    }

    private fun onCancelClick(v: View?) {
        dismiss()
    }

    override fun getPopupHeight(
    ): Int {
        return 0
    }

    override fun getPopupWidth(
    ): Int {
        return 0
    }
}

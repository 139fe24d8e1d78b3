package com.garrilix.common.model.bean

import java.util.ArrayList

/**
 * 每日天气预报
 */
data class Wether1(
    var daily_fcsts: ArrayList<Daily_fcsts>? = ArrayList()
)

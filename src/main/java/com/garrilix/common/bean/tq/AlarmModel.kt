/*
 * Holds an icon Int and a colour string, both mutable and defaulting to 0 and empty.
 */
package com.garrilix.common.bean.tq

data class AlarmModel(var icon: Int = 0, var color: String = "")

package com.brivalio.weather.model.bean

/**
 * 黄历节假日的实体类
 * @property startDate String 开始时间
 * @property dateFormat String 日期格式
 * @property holidayName String 节假日名字
 * @property weekDay String 星期
 * @property holidayRange String 节假日时间范围（5.1-5.5）
 * @property holidayLength String 节假日总共假期时间（共N天）
 * @property holidayDetail String 节假日看详细描述信息
 * @property holidayLunar String
 * @property diffDay Int 和今天的日期差
 */
data class CalendarHolidayBean(
    val startDate: String = "", // 开始时间
    val dateFormat: String = "yyyy-MM-dd",  // 时间格式
    val holidayName: String = "", // 节假日名字
    val weekDay: String = "", // 星期
    val holidayRange: String = "", // 节假日时间范围（5.1-5.5）
    val holidayLength: String = "", // 节假日总共假期时间（共N天）
    val holidayDetail: String = "", // 节假日看详细描述信息
    val holidayLunar: String = "",
    val diffDay: Int = -1  //和今天的日期差
)

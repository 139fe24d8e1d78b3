package com.brivalio.weather.model.bean

/**
 * 黄历每天的实体类
 * @property date String 公历文本（yyyy-MM-dd）
 * @property dateFormat String 公历文本格式
 * @property weekday String 星期文本
 * @property lunar String 农历文本
 * @property lunarYear String 农历生肖
 * @property ganzhiYear String 天干地支（年）
 * @property ganzhiMonth String 天干地支 （月）
 * @property ganzhiDay String 天干地支（日）
 * @property solarTerm String 节气
 * @property stDays String 天距离节气
 * @property nextSt String 下一个节气
 * @property nextsDays String 下一个节气天数
 * @property festival List<String> 节日
 * @property fitting String 当天可做的事
 * @property taboo String 当天禁忌的事
 * @property workDay String 工作日
 */
data class CalendarDayBean(
    val date: String = "",
    val dateFormat: String = "yyyy-MM-dd",
    val weekday: String = "",
    val lunar: String = "",
    val lunarYear: String = "",        // 农历生肖
    val ganzhiYear: String = "",       // 天干地支（年）
    val ganzhiMonth: String = "",      // 天干地支 （月）
    val ganzhiDay: String = "",        // 天干地支（日）
    val solarTerm: String = "",        // 节气
    val stDays: String = "",           // 天距离节气
    val nextSt: String = "",           // 下一个节气
    val nextsDays: String = "",        // 下一个节气天数
    val festival: List<String> = emptyList(),      // 节日
    val fitting: String = "",          // 当天可做的事
    val taboo: String = "",            // 当天禁忌的事
    val workDay: String = ""          // 工作日
)

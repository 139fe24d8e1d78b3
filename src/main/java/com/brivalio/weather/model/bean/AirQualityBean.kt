package com.brivalio.weather.model.bean

/**
 * 空气质量预报实体类
 * @property airLevel String 空气质量等级
 * @property date String 日期
 * @property dateFormat String 日期格式
 * @property aqi Int 空气质量指数
 */
class AirQualityBean(
    val date: String = "",
    val dateFormat: String = "yyyy-MM-dd",
    val airLevel: String = "",
    val aqi: Int = 0
)

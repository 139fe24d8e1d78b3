package com.weather.appwidget

/**
 * 定义Widget 的种类
 */
enum class WidgetType {
    MORE_DAYS, //多日天气预报
    SIMPLE_CLOCK,//简单时钟
    DOUBLE_CITY, //双城天气
    MORE_HOURS, // 多时天气预报
}

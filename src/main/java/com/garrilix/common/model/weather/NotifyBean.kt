package com.garrilix.common.model.weather

/**
 * 通知栏
 */
data class NotifyBean(var type: Int = 0,//通知类型
                      var dataTime: String = "",//当前时间
                      var tqText: String = "",//通知栏title
                      var tempFc: String = "",
                      var aqiText: String = "",//空气质量信息
                      var tqDesText: String = "",//通知栏的描述文字, 描述文字
                      var locationText: String = "",//地址， 地址
                      var warningText: String = "",//预警
                      var forecastText: String = "",//播报文字
                      var tqDetailText: String = "")//通知栏的标题

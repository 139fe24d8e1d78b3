package com.brivalio.weather.utils

/**
 * 监听类型
 */
class UmengEvent(
    val code: Int,
    val type: String,
    val umeng: String
) {
 
}

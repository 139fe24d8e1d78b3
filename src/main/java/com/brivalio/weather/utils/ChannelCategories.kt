/*
 * Maps channel positions 0 to 8 to a title and channel id, and getCategory falls back to position
 * 0 (id 1022) for any other position, such as 9 or -1.
 */
package com.brivalio.weather.utils

private val categories: Map<Int, NewsCategory> = mapOf(
    0 to NewsCategory("推荐", 1022),
    1 to NewsCategory("热点", 1021),
    2 to NewsCategory("娱乐", 1001),
    3 to NewsCategory("生活", 1035),
    4 to NewsCategory("健康", 1043),
    5 to NewsCategory("财经", 1006),
    6 to NewsCategory("体育", 1002),
    7 to NewsCategory("科技", 1013),
    8 to NewsCategory("搞笑-视频", 1059)
)

fun getCategory(channelId: Int): NewsCategory {
    return categories[channelId] ?: categories[0]!!
}

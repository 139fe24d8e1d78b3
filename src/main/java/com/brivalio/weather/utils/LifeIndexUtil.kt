/*
 * Maps Chinese life-index names to a UmengEvent that bundles a drawable, a short code and a
 * click-event id. The table is built once, when the object is first used. getLifeIndex is its only
 * lookup, and it always returns an entry.
 */
package com.brivalio.weather.utils

import com.brivalio.weather.ygtq.R

object LifeIndexUtil {

    // Index name -> icon, short code and click event id
    private val lifeIndexes = mapOf(
        "穿衣指数" to UmengEvent(R.drawable.ic_l_cyzs, "ct", "ygtq_click_Dressingindex"),
        "钓鱼指数" to UmengEvent(R.drawable.ic_l_dyzs, "dy", "ygtq_click_Fishingindex"),
        "洗车指数" to UmengEvent(R.drawable.ic_l_xczs, "xc", "ygtq_click_Washingindex"),
        "紫外线指数" to UmengEvent(R.drawable.ic_l_zwx, "uv", "ygtq_click_Uvindex"),
        "晾晒指数" to UmengEvent(R.drawable.ic_l_lszs, "ls", "ygtq_click_Dryindex"),
        "运动指数" to UmengEvent(R.drawable.ic_l_ydzs, "yd", "ygtq_click_Exerciseindex"),
        "旅游指数" to UmengEvent(R.drawable.ic_l_lyzs, "tr", "ygtq_click_Tripindex"),
        "感冒指数" to UmengEvent(R.drawable.ic_l_gmzs, "gm", "ygtq_click_Coldindex"),
        "防晒指数" to UmengEvent(R.drawable.ic_l_fszs, "fs", "ygtq_click_Uvindex"),
        "空调开启指数" to UmengEvent(R.drawable.ic_l_ktzs, "ac", "ygtq_click_Airconditioningindex"),
        "空气指数" to UmengEvent(R.drawable.ic_l_kqzs, "pl", "ygtq_click_AirPollutionIndex"),
        "舒适度指数" to UmengEvent(R.drawable.ic_l_ssd, "co", "ygtq_click_Comfortindex"),
        "化妆指数" to UmengEvent(R.drawable.ic_l_hzzs, "pp", "ygtq_click_Makeupindex"),
        "交通气象" to UmengEvent(R.drawable.ic_l_jtzs, "jt", "ygtq_click_Trafficuidex"),
    )

    // Unknown names fall back to the dressing index
    @JvmStatic
    fun getLifeIndex(info: String): UmengEvent {
        // The !! holds only because the fallback key is a literal entry in lifeIndexes. If that
        // entry were removed, every unknown name would throw a NullPointerException.
        return lifeIndexes[info] ?: lifeIndexes["穿衣指数"]!!
    }
}

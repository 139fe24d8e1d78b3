/*
 * Turns a warning's type and level strings into an AlarmModel holding an icon resource and a
 * background color. The level picks the icon set: "White" takes the _black variants and any other
 * level the plain ones. The type then selects the icon by exact string match, and unknown types
 * keep ic_a_dafeng. The color depends only on the level.
 */
package com.brivalio.weather.utils

import com.brivalio.weather.ygtq.R

object WarningStyleMapper {
    fun resolveWarningStyle(type: String, level: String): AlarmModel {
        // Default for unlisted types in both branches, so a White warning of an unknown type gets
        // this plain icon.
        var iconRes = R.drawable.ic_a_dafeng
        val backgroundColor: String

        if (level == "White") {
            // Matches must be exact, including the full-width parentheses in the last key. Several
            // keys share one icon, for example the three keys mapped to ic_a_gfzs_black.
            iconRes = when (type) {
                "冰雹" -> R.drawable.ic_a_bingbao_black
                "暴雨" -> R.drawable.ic_a_baoyu_black
                "寒潮" -> R.drawable.ic_a_hanchao_black
                "大雾" -> R.drawable.ic_a_wumai_black
                "霾" -> R.drawable.ic_a_wumai_black
                "低温" -> R.drawable.ic_a_diwen_black
                "干热风" -> R.drawable.ic_a_grf_black
                "大风" -> R.drawable.ic_a_dafeng_black
                "高温" -> R.drawable.ic_a_gaowen_black
                "高温中暑一级预警" -> R.drawable.ic_a_gfzs_black
                "高温中暑二级预警" -> R.drawable.ic_a_gfzs_black
                "高温中暑三级预警" -> R.drawable.ic_a_gfzs_black
                "沙尘" -> R.drawable.ic_a_shachen_black
                "强对流" -> R.drawable.ic_a_qdl_black
                "洪涝灾害气象风险" -> R.drawable.ic_a_hlzh_black
                "台风" -> R.drawable.ic_a_taifeng_black
                "暴雪" -> R.drawable.ic_a_baoxue_black
                "道路结冰" -> R.drawable.ic_a_dlbx_black
                "重污染" -> R.drawable.ic_a_zwr_black
                "持续低温" -> R.drawable.ic_a_cxdw_black
                "雷雨大风" -> R.drawable.ic_a_lydf_black
                "海上大风" -> R.drawable.ic_a_grf_black
                "霜冻" -> R.drawable.ic_a_shuangdong_black
                "雷电" -> R.drawable.ic_a_leidian_black
                "沙尘暴" -> R.drawable.ic_a_scb_black
                "降温" -> R.drawable.ic_a_jiangwen_black
                "道路冰雪" -> R.drawable.ic_a_dlbx_black
                "森林火险" -> R.drawable.ic_a_slhx_black
                "森林（草原）火险" -> R.drawable.ic_a_slhx_black
                else -> iconRes
            }
            // In this branch level is always "White", so the color here is always "#FFFFFF".
            backgroundColor = when (level) {
                "Blue" -> "#1C96FF"
                "Yellow" -> "#FFD00F"
                "Orange" -> "#FFAA17"
                "Red" -> "#FFAA17"
                "I" -> "#FFAA17"
                "II" -> "#FFAA17"
                "III" -> "#FFD00F"
                "IV" -> "#1C96FF"
                "White" -> "#FFFFFF"
                else -> "#FFFFFF"
            }
        } else {
            // Assigns only on a match; the empty else leaves the ic_a_dafeng default.
            when (type) {
                "冰雹" -> iconRes = R.drawable.ic_a_bingbao
                "暴雨" -> iconRes = R.drawable.ic_a_baoyu
                "寒潮" -> iconRes = R.drawable.ic_a_hanchao
                "大雾" -> iconRes = R.drawable.ic_a_wumai
                "霾" -> iconRes = R.drawable.ic_a_wumai
                "低温" -> iconRes = R.drawable.ic_a_diwen
                "干热风" -> iconRes = R.drawable.ic_a_grf
                "大风" -> iconRes = R.drawable.ic_a_dafeng
                "高温" -> iconRes = R.drawable.ic_a_gaowen
                "高温中暑一级预警" -> iconRes = R.drawable.ic_a_gfzs
                "高温中暑二级预警" -> iconRes = R.drawable.ic_a_gfzs
                "高温中暑三级预警" -> iconRes = R.drawable.ic_a_gfzs
                "沙尘" -> iconRes = R.drawable.ic_a_shachen
                "强对流" -> iconRes = R.drawable.ic_a_qdl
                "洪涝灾害气象风险" -> iconRes = R.drawable.ic_a_hlzh
                "台风" -> iconRes = R.drawable.ic_a_taifeng
                "暴雪" -> iconRes = R.drawable.ic_a_baoxue
                "道路冰雪" -> iconRes = R.drawable.ic_a_dlbx
                "重污染" -> iconRes = R.drawable.ic_a_zwr
                "持续低温" -> iconRes = R.drawable.ic_a_cxdw
                "雷雨大风" -> iconRes = R.drawable.ic_a_lydf
                "海上大风" -> iconRes = R.drawable.ic_a_grf
                "霜冻" -> iconRes = R.drawable.ic_a_shuangdong
                "雷电" -> iconRes = R.drawable.ic_a_leidian
                "沙尘暴" -> iconRes = R.drawable.ic_a_scb
                "降温" -> iconRes = R.drawable.ic_a_jiangwen
                "道路结冰" -> iconRes = R.drawable.ic_a_dlbx
                "森林火险" -> iconRes = R.drawable.ic_a_slhx
                "森林（草原）火险" -> iconRes = R.drawable.ic_a_slhx
                else -> {}
            }

            backgroundColor = when (level) {
                "Blue" -> "#1C96FF"
                "Yellow" -> "#FFD00F"
                "Orange" -> "#FFAA17"
                "Red" -> "#FFAA17"
                "I" -> "#FFAA17"
                "II" -> "#FFAA17"
                "III" -> "#FFD00F"
                "IV" -> "#1C96FF"
                "White" -> "#FFFFFF"
                else -> "#FFFFFF"
            }
        }
        // backgroundColor is a val assigned once in each branch, so every path reaches here with
        // both values set.
        return AlarmModel(iconRes, backgroundColor)
    }
}

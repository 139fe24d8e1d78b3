/*
 * Pairs each widget click or update-tip action constant with the string name it carries.
 */
package com.garrilix.common.appwidget.action

enum class WidgetCommonAction(val action:String){
    ACTION_CLICK_REFRESH("click_refresh"),
    ACTION_CLICK_REAL_REFRESH("click_real_refresh"),
    ACTION_CLICK_MAIN("click_main"),
    ACTION_CLICK_LISTEN_WEATHER("click_listen_weather"),
    ACTION_IS_SHOW_UPDATE_TIP("is_show_update_tip"),
}

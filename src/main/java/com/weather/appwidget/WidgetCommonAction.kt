/*
 * Gives each widget action constant the string it carries in its action property.
 */
package com.weather.appwidget

/**
 * Widget 中的动作 常量定义
 */
enum class WidgetCommonAction(val action: String) {
    ACTION_CLICK_REFRESH("click_refresh"),
    ACTION_CLICK_REAL_REFRESH("click_real_refresh"),
    ACTION_CLICK_MAIN("click_main"),
    ACTION_ADD_CITY("add_city"),
    ACTION_CLICK_LISTEN_WEATHER("click_listen_weather"),
    ACTION_IS_SHOW_UPDATE_TIP("is_show_update_tip");

}

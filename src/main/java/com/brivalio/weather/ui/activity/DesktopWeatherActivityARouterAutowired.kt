/*
 * Copies the "add_widget_steps_url" extra into DesktopWeatherActivity.stepsUrl; an absent extra
 * leaves the field's current value in place.
 */
package com.brivalio.weather.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills DesktopWeatherActivity's routed field from its intent, as for WebActivity. */
class `DesktopWeatherActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        // Any other object type throws ClassCastException.
        val substitute = `object` as DesktopWeatherActivity
        substitute.stepsUrl = substitute.intent.getStringExtra("add_widget_steps_url") ?: substitute.stepsUrl
    }
}

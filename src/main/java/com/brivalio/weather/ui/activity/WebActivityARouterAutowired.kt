/*
 * Copies intent extras into WebActivity's injected fields when the router's inject is called with
 * that activity.
 */
package com.brivalio.weather.ui.activity

import android.util.Log

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import unnamed.RouterCore

class `WebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = RouterCore.getInstance().getProvider(SerializationService::class.java)
        // Any object other than a WebActivity throws ClassCastException here.
        val substitute = `object` as WebActivity

        // Strings come from the extras bundle; with no bundle or no key the field keeps its
        // current value, and only a null result is logged.
        substitute.url = if (`object`.intent.extras == null) substitute.url else `object`.intent.extras!!
            .getString("web_url", substitute.url)
        if (null == substitute.url) {
            Log.e("ARouter::", "The field 'url' is null, in class '" + WebActivity::class.java.name + "!")
        }
        substitute.title = if (`object`.intent.extras == null) substitute.title else `object`.intent.extras!!
            .getString("web_title", substitute.title)
        if (null == substitute.title) {
            Log.e("ARouter::", "The field 'title' is null, in class '" + WebActivity::class.java.name + "!")
        }
        // Boolean flags fall back to the field's current value when the extra is missing.
        substitute.titleBarWhite = `object`.intent.getBooleanExtra("web_titlebar_bg_is_white", substitute.titleBarWhite)
        substitute.titleBarAlpha = `object`.intent.getBooleanExtra("web_titlebar_bg_is_alpha", substitute.titleBarAlpha)
        substitute.showTableScreenAd = `object`.intent.getBooleanExtra("web_show_table_screen_ad", substitute.showTableScreenAd)
    }
}

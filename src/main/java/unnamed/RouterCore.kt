/*
 * Turns a route path into a class name from a fixed table, loads that class by reflection and
 * starts it, wrapping fragments in a host activity. Callers take the singleton from getInstance,
 * call build(path), optionally with(bundle), then navigation(context). inject is a separate path
 * that fills a page's routed fields through the helper class generated for it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.ISyringe
import com.garrilix.common.app.AppContext
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

/**
 * Opens the pages by the @Route paths they declare. Activities start directly; fragments open in
 * BaseReplaceFragmentActivity with the bundle as arguments.
 */
class RouterCore private constructor() {

    /**
     * Class names are loaded only when navigation runs, so a page missing from the build gives
     * false instead of failing earlier.
     */
    private val routes = mapOf(
        "/weather_ygtq/AirQualityActivity" to "com.brivalio.weather.ui.activity.AirQualityActivity",
        "/weather_ygtq/WebAlarmActivity" to "com.brivalio.weather.ui.activity.WebAlarmActivity",
        "/weather_ygtq/RainTendencyActivity" to "com.brivalio.weather.ui.activity.RainTendencyActivity",
        "/weather_ygtq/DesktopWeatherActivity" to "com.brivalio.weather.ui.activity.DesktopWeatherActivity",
        "/weather_ygtq/WebActivity" to "com.brivalio.weather.ui.activity.WebActivity",
        "/weather_ygtq/WeatherWebActivity" to "com.brivalio.weather.ui.activity.WeatherWebActivity",
        "/weather_ygtq/ToolFragment" to "com.brivalio.weather.ui.fragment.ToolFragment",
        "/weather_ygtq/VoiceListFragment" to "com.brivalio.weather.ui.fragment.VoiceListFragment",
        "/library_mvvm/MainActivity" to "com.garrilix.splash.activity.MainActivity",
        "/library_mvvm/HomeSplashActivity" to "com.garrilix.splash.activity.HomeSplashActivity",
        "/common/SettingWidgetActivity" to "com.weather.appwidget.WidgetSettingActivity"
    )

    /** Fills the target's routed fields from its intent, through its generated `$$ARouter$$Autowired`. */
    fun inject(target: Any) {
        // The escaped dollar signs spell the literal helper class name. When no such class exists
        // the target is left untouched, and a new helper instance is created on every call.
        val syringe = runCatching { Class.forName(target.javaClass.name + "\$\$ARouter\$\$Autowired") }.getOrNull() ?: return
        (syringe.getDeclaredConstructor().newInstance() as ISyringe).inject(target)
    }

    /** No services are registered. */
    fun <T> getProvider(service: Class<T>): T? = null

    fun build(path: String) = Postcard(path)

    inner class Postcard(private val path: String) {
        private var extras: Bundle? = null

        fun with(bundle: Bundle?) = apply { extras = bundle }

        /** Opens the page; false when no page has this path. */
        fun navigation(context: Context? = null): Boolean {
            // Only the lookup is guarded. An unknown path makes the !! throw inside runCatching,
            // and a missing class fails to load; both return false. Errors while creating the
            // fragment or starting the page still reach the caller.
            val target = runCatching { Class.forName(routes[path]!!) }.getOrNull() ?: return false
            val from = context ?: AppContext.instance
            val intent = if (Fragment::class.java.isAssignableFrom(target)) {
                val fragment = target.getDeclaredConstructor().newInstance() as Fragment
                fragment.arguments = extras
                BaseReplaceFragmentActivity.createIntent(fragment, from)!!
            } else {
                // The label is required because inside Intent.apply a bare extras would mean the
                // intent's own extras, not the postcard's bundle.
                Intent(from, target).apply { this@Postcard.extras?.let { putExtras(it) } }
            }
            // Starting an activity from a context that is not an Activity needs NEW_TASK, for
            // example the application context used when no context is passed.
            if (from !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            from.startActivity(intent)
            return true
        }
    }

    companion object {
        private val INSTANCE by lazy { RouterCore() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

/*
 * Turns widget clicks into actions. Each companion factory builds an intent back to this activity
 * that carries the widget id and a target string. onCreate reads both and sends the click to
 * WidgetClickHandler, to the widget settings route or to the app's launch intent. It returns
 * without acting when the agreement is not accepted or the id is missing. onResume then closes the
 * activity in every case.
 */
package com.weather.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.app.AppContext
import unnamed.AgreementStore
import unnamed.RouteNavigator

class WeatherWidgetClickActivity : AppCompatActivity() {

    companion object{
        /**
         * The extra key is this class's full name, which the factories and onCreate share.
         */
        private val TARGET_EXTRA_KEY = WeatherWidgetClickActivity::class.java.name

        /**
         * The factories differ only in the target string. Each string must match a branch of the
         * when in onCreate, or the click does nothing.
         */
        fun createPlayVoiceIntent(context: Context, appWidgetId: Int): Intent {
            return Intent(context, WeatherWidgetClickActivity::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                putExtra(TARGET_EXTRA_KEY, "TARGET_PLAY_VOICE")
            }
        }

        fun createRefreshWidgetIntent(context: Context, appWidgetId: Int): Intent {
            return Intent(context, WeatherWidgetClickActivity::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                putExtra(TARGET_EXTRA_KEY, "TARGET_REFRESH_WIDGET")
            }
        }

        fun createWidgetSettingIntent(context: Context, appWidgetId: Int): Intent {
            return Intent(context, WeatherWidgetClickActivity::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                putExtra(TARGET_EXTRA_KEY, "TARGET_WIDGET_SETTING")
            }
        }

        fun createAppHomeIntent(context: Context, appWidgetId: Int): Intent {
            return Intent(context, WeatherWidgetClickActivity::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                putExtra(TARGET_EXTRA_KEY, "TARGET_APP_HOME")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check runs before the extras are read, so a click before the agreement is accepted
        // only closes the activity.
        if (!AgreementStore.isAgreed()) {
            finish()
            return
        }
        val target = intent.getStringExtra(TARGET_EXTRA_KEY)
        // A missing extra yields INVALID_APPWIDGET_ID, which the check below rejects.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // handle invalid id
            finish()
            return
        }
        // A null or unknown target matches no branch, so nothing runs, and onResume still finishes
        // the activity.
        when (target) {
            "TARGET_PLAY_VOICE" -> WidgetClickHandler.playVoice(appWidgetId,this)
            "TARGET_REFRESH_WIDGET" -> WidgetClickHandler.refresh(appWidgetId, true, this)
            "TARGET_WIDGET_SETTING" -> {
                // Widgets are refreshed before navigating. The bundle passes the id and marks the
                // settings page as opened from a widget.
                WidgetRefresher.refresh()
                val myBundle = Bundle().apply {
                    putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    putBoolean("is_widget_setting", true)
                }
                RouteNavigator.navigateTo("/common/SettingWidgetActivity", myBundle)
            }
            "TARGET_APP_HOME" -> {
                WidgetRefresher.refresh()
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity, and then nothing is started.
                val intent: Intent? = AppContext.mApp.packageManager.getLaunchIntentForPackage(AppContext.mApp.packageName)
                intent?.let {
                    it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    startActivity(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // The activity only dispatches the click target, so it closes right away
        finish()
    }

}

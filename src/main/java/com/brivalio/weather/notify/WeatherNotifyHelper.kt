/*
 * Builds one weather notification from two custom layouts, a collapsed one and an expanded one,
 * and posts it again whenever its content changes. Construction runs once: it creates the channel,
 * the launch PendingIntent, both RemoteViews and the Notification. After that, updateContent
 * writes the fields of a NotifyBean into both views according to the bean's type and then calls
 * refreshNotification. refreshNotification picks text colours from the night mode and either posts
 * or cancels the notification, depending on a stored switch. Every update changes the two
 * RemoteViews objects that were handed to the builder, and the same built Notification is posted
 * again each time.
 */
package com.brivalio.weather.notify

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.garrilix.common.model.weather.NotifyBean
import com.brivalio.weather.utils.WeatherIconMapper
import com.brivalio.weather.ygtq.R

import unnamed.MmkvStore
import unnamed.SingleArgLazy
import unnamed.TimeFormatter

class WeatherNotifyHelper private constructor (private val context: Context){
    /**
     * The constructor is private, so instances are obtained only through this companion, which is
     * built from the constructor reference.
     */
    companion object : SingleArgLazy<WeatherNotifyHelper, Context>(::WeatherNotifyHelper)
    private val channelId = "com.jl.weather.info"
    /**
     * One fixed id is used for both notify and cancel, so each post replaces the previous one and
     * cancel removes it.
     */
    private val notificationId = "60038".toInt()
    private var notificationManager: NotificationManager? = null
    private var notification: Notification? = null
    private var bigRemoteViews: RemoteViews? = null
    private var smallRemoteViews: RemoteViews? = null

    /**
     * The init block comes after the property declarations, so channelId and the other fields
     * already hold their values when buildNotification reads them.
     */
    init {
        buildNotification()
    }

    /**
     * 构建通知
     */
    @SuppressLint("RestrictedApi")
    private fun buildNotification(): Notification? {

        // This guard, together with the null checks on each view, makes a second call return the
        // existing notification instead of building a new one.
        if (notification == null) {
            val name: CharSequence = context.getString(R.string.app_name)
            // With low importance the notification appears without sound or a heads-up popup.
            val importance = NotificationManager.IMPORTANCE_LOW
            var mChannel: NotificationChannel? = null
            // If a channel with this id already exists, Android keeps the importance the user last
            // saw, so changing this value does not affect installed apps.
            mChannel = NotificationChannel(channelId, name, importance)
            mChannel.description = "description"
            notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager?.createNotificationChannel(mChannel)

            val intent =  Intent()
            // The target activity is given by class name, so it is resolved only when the intent
            // is sent.
            intent.setClassName(context, "com.garrilix.splash.activity.HomeSplashActivity")
            // The request code falls between 1 and 1000; for example, Math.random() = 0.4567 gives
            // 456 + 1 = 457.
            val i = (Math.random() * 1000).toInt() + 1
            // FLAG_IMMUTABLE meets the Android 12 rule that a PendingIntent must state whether it
            // is mutable, and FLAG_UPDATE_CURRENT replaces the extras of a matching existing
            // intent.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    i,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            if (smallRemoteViews == null){
                smallRemoteViews = RemoteViews(context.packageName, R.layout.view_notice_layout_small)
            }
            if (bigRemoteViews == null){
                bigRemoteViews = RemoteViews(context.packageName, R.layout.view_notice_layout)
            }

            val builder = NotificationCompat.Builder(context, channelId)
            val icLauncher = R.mipmap.ic_launcher
            builder.setSmallIcon(icLauncher)
            builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, icLauncher))
            // The title and text are left empty because the custom views carry all visible
            // content.
            builder.setContentTitle("")
            builder.setContentText("")
            builder.setOngoing(false)
            builder.setShowWhen(false)//去掉时间显示
            // Not ongoing plus auto-cancel: the user can swipe the notification away, and tapping
            // it removes it and opens the activity.
            builder.setAutoCancel(true)
            builder.setContentIntent(pendingIntent)
            builder.setCustomContentView(smallRemoteViews)
            builder.setCustomBigContentView(bigRemoteViews)
            notification = builder.build()
        }
        return notification
    }

    fun refreshNotification(){
        // 深色模式下使用白色文字
        bigRemoteViews?.apply {
            // uiMode 33 is UI_MODE_NIGHT_YES (0x20) combined with UI_MODE_TYPE_NORMAL (0x01), and
            // 32 is night with an undefined type. Any other value, such as night with another type
            // bit, takes the dark-text branch.
            if (context.applicationContext.resources.configuration.uiMode == 33
                || context.applicationContext.resources.configuration.uiMode == 32
            ) {
                setTextColor(R.id.notifyTitleTv, Color.WHITE)
                setTextColor(R.id.tempTv, Color.WHITE)
                setTextColor(R.id.locationTv, Color.WHITE)
                setTextColor(R.id.warningTitleTv, Color.WHITE)
                setTextColor(R.id.forecastTitleTv, Color.WHITE)
                setTextColor(R.id.tqDesTv, Color.WHITE)
            }else{
                // Dark grey text is used for the light, non-night background.
                val color = Color.parseColor("#2B2B2B")
                setTextColor(R.id.notifyTitleTv, color)
                setTextColor(R.id.tempTv, color)
                setTextColor(R.id.locationTv, color)
                setTextColor(R.id.warningTitleTv, color)
                setTextColor(R.id.forecastTitleTv, color)
                setTextColor(R.id.tqDesTv, color)
            }
        }

        // The collapsed layout uses the same view ids, so it gets the same palette. Both views are
        // coloured on every refresh, so a theme change since the last update is picked up.
        smallRemoteViews?.apply {
            if (context.applicationContext.resources.configuration.uiMode == 33
                || context.applicationContext.resources.configuration.uiMode == 32
            ) {
                setTextColor(R.id.notifyTitleTv, Color.WHITE)
                setTextColor(R.id.tempTv, Color.WHITE)
                setTextColor(R.id.locationTv, Color.WHITE)
                setTextColor(R.id.warningTitleTv, Color.WHITE)
                setTextColor(R.id.forecastTitleTv, Color.WHITE)
                setTextColor(R.id.tqDesTv, Color.WHITE)
            }else{
                val color = Color.parseColor("#2B2B2B")
                setTextColor(R.id.notifyTitleTv, color)
                setTextColor(R.id.tempTv, color)
                setTextColor(R.id.locationTv, color)
                setTextColor(R.id.warningTitleTv, color)
                setTextColor(R.id.forecastTitleTv, color)
                setTextColor(R.id.tqDesTv, color)
            }
        }

        // When the key has never been written, the switch reads true, so the notification is shown
        // by default.
        notification?.apply {
            // Nothing is posted if the notification or the manager is null. The settings switch
            // (IS_WEATHER_NOTIFICATION) takes the notification away.
            if (MmkvStore.getBoolean("IS_WEATHER_NOTIFICATION", true)) notificationManager?.notify(notificationId, this)
            else notificationManager?.cancel(notificationId)
        }

    }


    /**
     * 更新通知内容
     */
    fun updateContent(notifyBean: NotifyBean) {
        // The type picks which views are visible. Type 0 shows the icon, temperature, AQI,
        // location and description. Type 1 shows forecastTitleTv and tqDetailTv. Type 2 shows
        // warningTitleTv and tqDetailTv. Any other type changes nothing, but the notification is
        // still posted again.
        bigRemoteViews?.apply {
            when(notifyBean.type){
                0->{
                    // Type 0 uses formatDate followed by the "发布" suffix, while types 1 and 2 use
                    // TimeFormatter.format with no suffix.
                    setTextViewText(R.id.timeTv, TimeFormatter.formatDate(notifyBean.dataTime)+"发布")
                    setImageViewResource(R.id.tqImageIV, WeatherIconMapper.getIcon(notifyBean.tqText).icon)
                    // For example, tempFc 23 is shown as "23°".
                    setTextViewText(R.id.tempTv, "${notifyBean.tempFc}°")
                    setTextViewText(R.id.aqiTv, notifyBean.aqiText)
                    setTextViewText(R.id.tqDesTv, notifyBean.tqDesText)
                    setTextViewText(R.id.locationTv, notifyBean.locationText)

                    setViewVisibility(R.id.tqImageIV, View.VISIBLE)
                    setViewVisibility(R.id.tempTv, View.VISIBLE)
                    setViewVisibility(R.id.aqiTv, View.VISIBLE)
                    setViewVisibility(R.id.locationTv, View.VISIBLE)
                    setViewVisibility(R.id.tqDesTv, View.VISIBLE)

                    // Each branch sets the visibility of all eight views, so nothing left visible
                    // by an earlier type stays on screen after the type changes.
                    setViewVisibility(R.id.warningTitleTv, View.GONE)
                    setViewVisibility(R.id.forecastTitleTv, View.GONE)
                    setViewVisibility(R.id.tqDetailTv, View.GONE)
                }
                1->{
                    // This branch fills only the time, the forecast title and the detail text; the
                    // other views keep their old text but are hidden.
                    setTextViewText(R.id.timeTv, TimeFormatter.format(notifyBean.dataTime))
                    setTextViewText(R.id.forecastTitleTv, notifyBean.forecastText)
                    setTextViewText(R.id.tqDetailTv, notifyBean.tqDetailText)

                    setViewVisibility(R.id.tqImageIV, View.GONE)
                    setViewVisibility(R.id.tempTv, View.GONE)
                    setViewVisibility(R.id.aqiTv, View.GONE)
                    setViewVisibility(R.id.locationTv, View.GONE)
                    setViewVisibility(R.id.tqDesTv, View.GONE)

                    setViewVisibility(R.id.warningTitleTv, View.GONE)
                    setViewVisibility(R.id.forecastTitleTv, View.VISIBLE)
                    setViewVisibility(R.id.tqDetailTv, View.VISIBLE)
                }
                2->{
                    setTextViewText(R.id.timeTv, TimeFormatter.format(notifyBean.dataTime))
                    // The warning layout takes its title from forecastText, the same bean field
                    // that type 1 shows in forecastTitleTv.
                    setTextViewText(R.id.warningTitleTv, notifyBean.forecastText)
                    setTextViewText(R.id.tqDetailTv, notifyBean.tqDetailText)

                    setViewVisibility(R.id.tqImageIV, View.GONE)
                    setViewVisibility(R.id.tempTv, View.GONE)
                    setViewVisibility(R.id.aqiTv, View.GONE)
                    setViewVisibility(R.id.locationTv, View.GONE)
                    setViewVisibility(R.id.tqDesTv, View.GONE)

                    setViewVisibility(R.id.warningTitleTv, View.VISIBLE)
                    setViewVisibility(R.id.forecastTitleTv, View.GONE)
                    setViewVisibility(R.id.tqDetailTv, View.VISIBLE)
                }
            }
        }
        // The collapsed view gets exactly the same writes as the expanded one, so the two layouts
        // stay in step whichever one the system shows.
        smallRemoteViews?.apply {
            when(notifyBean.type){
                0->{
                    setTextViewText(R.id.timeTv, TimeFormatter.formatDate(notifyBean.dataTime)+"发布")
                    setImageViewResource(R.id.tqImageIV, WeatherIconMapper.getIcon(notifyBean.tqText).icon)
                    setTextViewText(R.id.tempTv, "${notifyBean.tempFc}°")
                    setTextViewText(R.id.aqiTv, notifyBean.aqiText)
                    setTextViewText(R.id.tqDesTv, notifyBean.tqDesText)
                    setTextViewText(R.id.locationTv, notifyBean.locationText)

                    setViewVisibility(R.id.tqImageIV, View.VISIBLE)
                    setViewVisibility(R.id.tempTv, View.VISIBLE)
                    setViewVisibility(R.id.aqiTv, View.VISIBLE)
                    setViewVisibility(R.id.locationTv, View.VISIBLE)
                    setViewVisibility(R.id.tqDesTv, View.VISIBLE)

                    setViewVisibility(R.id.warningTitleTv, View.GONE)
                    setViewVisibility(R.id.forecastTitleTv, View.GONE)
                    setViewVisibility(R.id.tqDetailTv, View.GONE)
                }
                1->{
                    setTextViewText(R.id.timeTv, TimeFormatter.format(notifyBean.dataTime))
                    setTextViewText(R.id.forecastTitleTv, notifyBean.forecastText)
                    setTextViewText(R.id.tqDetailTv, notifyBean.tqDetailText)

                    setViewVisibility(R.id.tqImageIV, View.GONE)
                    setViewVisibility(R.id.tempTv, View.GONE)
                    setViewVisibility(R.id.aqiTv, View.GONE)
                    setViewVisibility(R.id.locationTv, View.GONE)
                    setViewVisibility(R.id.tqDesTv, View.GONE)

                    setViewVisibility(R.id.warningTitleTv, View.GONE)
                    setViewVisibility(R.id.forecastTitleTv, View.VISIBLE)
                    setViewVisibility(R.id.tqDetailTv, View.VISIBLE)
                }
                2->{
                    setTextViewText(R.id.timeTv, TimeFormatter.format(notifyBean.dataTime))
                    setTextViewText(R.id.warningTitleTv, notifyBean.forecastText)
                    setTextViewText(R.id.tqDetailTv, notifyBean.tqDetailText)

                    setViewVisibility(R.id.tqImageIV, View.GONE)
                    setViewVisibility(R.id.tempTv, View.GONE)
                    setViewVisibility(R.id.aqiTv, View.GONE)
                    setViewVisibility(R.id.locationTv, View.GONE)
                    setViewVisibility(R.id.tqDesTv, View.GONE)

                    setViewVisibility(R.id.warningTitleTv, View.VISIBLE)
                    setViewVisibility(R.id.forecastTitleTv, View.GONE)
                    setViewVisibility(R.id.tqDetailTv, View.VISIBLE)
                }
            }
        }
        // The new content becomes visible only when the notification is posted again. The switch
        // is checked at this point too, so an update made while the switch is off cancels the
        // notification instead of showing it.
        refreshNotification()
    }
}

/*
 * getNotification registers the channel, which is a no-op once it exists, and builds an ongoing
 * notification that this object never posts itself. cancelNotification removes whatever is posted
 * under id 20.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.brivalio.weather.ygtq.R
import com.garrilix.common.app.AppContext

/** The foreground-service notification that keeps the widget services alive (id 20). */
object NotificationHelper {
    private const val CHANNEL_ID = "keep_live"
    private const val NOTIFICATION_ID = 20

    private fun manager() = AppContext.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun getNotification(): Notification {
        val app = AppContext.instance
        // Channels exist only from API 26; older versions ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Minimum importance means no sound and no status-bar icon.
            manager().createNotificationChannel(
                NotificationChannel(CHANNEL_ID, app.getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN)
            )
        }
        return NotificationCompat.Builder(app, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(app.getString(R.string.app_name))
            .setOngoing(true)
            .build()
    }

    fun cancelNotification() {
        manager().cancel(NOTIFICATION_ID)
    }
}

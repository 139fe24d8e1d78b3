/*
 * Builder-style setters fill in the link, file name, icon and optional MD5, and start runs the
 * download on a new thread. The shared downloading flag is raised in start and lowered in finish.
 * The worker thread posts finish to the main looper with whether the download and the checksum
 * passed. finish then clears the notification and either shows a toast or hands the file to the
 * package installer through the FileProvider.
 */
package unnamed

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.garrilix.common.app.AppContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.security.MessageDigest

/**
 * Downloads the update APK from its link, shows a notification with [setIconRes]'s icon while it
 * runs, checks the file against the MD5 when one is given, then asks the system to install it.
 * One download runs at a time, whichever screen started it.
 */
class UpdateManager private constructor(activity: Activity?) {
    /**
     * With a null activity the application context is used; finish adds FLAG_ACTIVITY_NEW_TASK so
     * the installer can be started from either kind.
     */
    private val context: Context = activity ?: AppContext.instance
    private var fileName = "update.apk"
    private var url: String? = null
    private var iconRes = 0
    private var md5: String? = null

    fun isDownloading() = downloading

    fun setFileName(name: String) = apply { fileName = name }

    fun setDownloadUrl(link: String?) = apply { url = link }

    fun setIconRes(res: Int) = apply { iconRes = res }

    fun setMd5(value: String?) = apply { md5 = value }

    /**
     * Falls back to internal storage when getExternalFilesDir returns null, as it does when
     * external storage is unavailable.
     */
    private fun file() = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir, fileName)

    fun start() {
        val link = url
        // A second call while any download runs, or a call with a null or empty link, does
        // nothing.
        if (downloading || link.isNullOrEmpty()) return
        downloading = true
        notifyProgress(true)
        val target = file()
        Thread {
            // Any exception, including the one error raises for a non-2xx status, is logged and
            // turns into ok = false.
            val ok = runCatching {
                client.newCall(Request.Builder().url(link).build()).execute().use { response ->
                    if (!response.isSuccessful) error("HTTP ${response.code()}")
                    target.parentFile?.mkdirs()
                    target.outputStream().use { response.body()!!.byteStream().copyTo(it) }
                }
            }.onFailure { AppLog.d("UpdateManager", "download failed: $it") }.isSuccess
            // With no MD5 given the file passes; otherwise case is ignored, so an uppercase digest
            // still matches the lowercase hex from md5Of.
            val checked = ok && (md5.isNullOrEmpty() || md5.equals(md5Of(target), ignoreCase = true))
            // A file that fails its check is deleted and is never offered for install.
            if (ok && !checked) target.delete()
            // The toasts, the notification change and startActivity all run on the main thread.
            Handler(Looper.getMainLooper()).post { finish(target, ok, checked) }
        }.start()
    }

    private fun finish(target: File, ok: Boolean, checked: Boolean) {
        downloading = false
        notifyProgress(false)
        when {
            !ok -> ToastUtils.showToast("下载失败，请稍后重试")
            !checked -> ToastUtils.showToast("安装包校验失败")
            else -> context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", target), "application/vnd.android.package-archive")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            })
        }
    }

    private fun notifyProgress(running: Boolean) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!running) return manager.cancel(NOTIFICATION_ID)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification needs a channel; creating one again with the same ID
            // adds nothing.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, fileName, NotificationManager.IMPORTANCE_LOW))
        }
        manager.notify(NOTIFICATION_ID, NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(iconRes)
            .setContentTitle(fileName)
            .setContentText("正在下载")
            .setProgress(0, 0, true)
            .build())
    }

    companion object {
        private const val CHANNEL_ID = "app_update"
        private const val NOTIFICATION_ID = 30
        private val client by lazy { OkHttpClient() }

        /**
         * Held in the companion, so every UpdateManager shares it; volatile because start writes
         * it on the caller's thread and finish on the main thread.
         */
        @Volatile
        private var downloading = false

        @JvmStatic
        fun create(activity: Activity?) = UpdateManager(activity)

        /**
         * Reads the whole file into memory; the 16-byte digest becomes 32 lowercase hex
         * characters, two per byte.
         */
        private fun md5Of(file: File): String =
            MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
    }
}

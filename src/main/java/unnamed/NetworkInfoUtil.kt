/*
 * Version name and code come from the package manager on each call. ip is written only by
 * loadNetworkInfo and stays empty until then; @Volatile lets other threads see the new value.
 */
package unnamed

import android.content.Context
import android.util.Size
import com.garrilix.common.app.AppContext
import java.net.Inet4Address
import java.net.NetworkInterface

/** App version and device/network facts. */
object NetworkInfoUtil {
    /** This device's first non-loopback IPv4 address, once [loadNetworkInfo] ran. */
    @Volatile
    var ip = ""
        private set

    @JvmStatic
    fun getVersionCode(): String {
        val app = AppContext.instance
        // The deprecated Int versionCode, returned as a string.
        @Suppress("DEPRECATION")
        return app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
    }

    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun loadNetworkInfo() {
        // Any exception during the lookup leaves ip empty, and so does finding no address.
        ip = runCatching {
            // Interfaces are searched in the order the system lists them, and the first match
            // wins.
            NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
                .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress
        }.getOrNull() ?: ""
    }

    @JvmStatic
    fun getScreenSize(context: Context): Size {
        val dm = context.resources.displayMetrics
        return Size(dm.widthPixels, dm.heightPixels)
    }
}

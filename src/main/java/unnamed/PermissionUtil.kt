/*
 * Keeps per-slot display gates in MmkvStore, keyed by the device's local date written as
 * "yyyy-MM-dd". checkPermission only reads a date that other code stores under the slot's key.
 * markShown and canShow share the KEY_SLOT_DATE_ and KEY_SLOT_COUNT_ keys, so markShown has to run
 * before canShow on each visit.
 */
package unnamed

import android.os.Build
import com.garrilix.common.app.AppContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Per-slot ad gates. A dated slot counts as shown today once its page stored today's date under
 * its key; a counted slot lets its ad show on the first visit of each day.
 */
object PermissionUtil {
    /**
     * Only these six slots have a dated key, and checkPermission returns false for any other slot.
     */
    private val dateKeys = mapOf(
        14 to "KEY_AIR_QUALITY_AD",
        15 to "KEY_TOOL_TOP_AD",
        16 to "KEY_FULL_AD_CITY_MANAGE",
        17 to "KEY_TEMPERATURE_RANK_AD",
        18 to "KEY_AIR_RANK_AD",
        22 to "KEY_30_DAY_WEATHER_AD"
    )

    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /** True when the slot's ad was already shown today. */
    @JvmStatic
    fun checkPermission(slot: Int): Boolean {
        val key = dateKeys[slot] ?: return false
        return MmkvStore.getString(key, "") == getCurrentDate()
    }

    /** Counts a visit of the slot's page today. */
    @JvmStatic
    fun markShown(slot: Int) {
        val today = getCurrentDate()
        // A stored date other than today resets the count to 0. The first visit of a day therefore
        // writes 1 and canShow is true; the second visit writes 2 and canShow stays false until
        // the date changes.
        val count = if (MmkvStore.getString("KEY_SLOT_DATE_$slot", "") == today) MmkvStore.getInt("KEY_SLOT_COUNT_$slot", 0) else 0
        MmkvStore.putString("KEY_SLOT_DATE_$slot", today)
        MmkvStore.putInt("KEY_SLOT_COUNT_$slot", count + 1)
    }

    /** True on the first counted visit of today. */
    @JvmStatic
    fun canShow(slot: Int) = MmkvStore.getString("KEY_SLOT_DATE_$slot", "") == getCurrentDate() &&
            MmkvStore.getInt("KEY_SLOT_COUNT_$slot", 0) == 1

    @JvmStatic
    fun needsRuntimePermissions() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** Where the wallpaper image is kept. */
    @JvmStatic
    fun getWallpaperPath(): String = File(AppContext.instance.filesDir, "wallpaper").absolutePath
}

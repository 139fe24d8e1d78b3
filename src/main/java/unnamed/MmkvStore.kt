/*
 * Wraps one multi-process MMKV instance as a typed key-value store: each put encodes a value under
 * a key, and each get decodes it, falling back to the supplied default when nothing is stored.
 */
package unnamed

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MmkvStore {

    /**
     * Opened once, on first use of the object, with an ID and an encryption key, in multi-process
     * mode so other processes of the app can share it.
     */
    private var kv = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE, "My-Base-Key")

    fun putInt(key: String, value: Int) { kv?.encode(key, value) }
    fun getInt(key: String, default: Int): Int = kv.decodeInt(key, default)

    fun putLong(key: String, value: Long) { kv?.encode(key, value) }
    fun getLong(key: String, default: Long = 0L): Long = kv.decodeLong(key, default)

    fun putString(key: String, value: String) { kv.encode(key, value) }
    fun getString(key: String, defaultValue: String = ""): String = kv.decodeString(key, defaultValue).toString()

    fun putDouble(key: String, value: Double) { kv.encode(key, value) }
    fun getDouble(key: String, default: Double = 0.0): Double = kv.decodeDouble(key, default)

    fun putBoolean(key: String, value: Boolean) { kv.encode(key, value) }
    fun getBoolean(key: String, default: Boolean = false): Boolean = kv.decodeBool(key, default)

    fun  putParcelable(key: String, parcelable: Parcelable?) { kv.encode(key, parcelable) }

    /**
     * The given instance is passed as the fallback returned when nothing is stored.
     */
    fun <T : Parcelable> getParcelable(key: String, mClass: Class<T>, parcelable: T? = null): T? {
        return kv.decodeParcelable(key, mClass, parcelable)
    }
}

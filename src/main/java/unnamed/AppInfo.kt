/*
 * One lazily created instance keeps the user id in memory, loaded from the store when the instance
 * is created. setUid updates both the field and the store, clear writes an empty id, and getId
 * returns the same value as getUid.
 */
package unnamed

import com.garrilix.common.app.AppContext

/** The user id the server hands out, kept in the store, and the app version. */
class AppInfo private constructor() {
    /**
     * Changes to the store not made through setUid are seen only after reload.
     */
    private var uid = MmkvStore.getString(KEY_UID)

    fun getUid() = uid

    fun getId() = uid

    fun setUid(value: String) {
        uid = value
        MmkvStore.putString(KEY_UID, value)
    }

    fun getVersionName() = NetworkInfoUtil.getVersionName(AppContext.instance)

    /** Forgets the user id (logout, server switch). */
    fun clear() = setUid("")

    /** Reads the user id back from the store. */
    fun reload() {
        uid = MmkvStore.getString(KEY_UID)
    }

    companion object {
        private const val KEY_UID = "KEY_USER_UID"
        private val INSTANCE by lazy { AppInfo() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

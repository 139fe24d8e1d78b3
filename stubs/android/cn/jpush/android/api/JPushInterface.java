// Stand-in for JPush's client API (cn.jpush.android.api.JPushInterface): no push service here. init gives this
// install a local registration id; badge and report calls are logged; nothing is sent.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public final class JPushInterface {
    private static final String TAG = "JPush";
    private static String registrationId = "";

    private JPushInterface() { }

    public static void setDebugMode(boolean debug) { }

    public static synchronized void init(Context context) {
        // Made here at once from 19 hex digits of a random UUID, while JPush gets its id from its
        // server.
        if (registrationId.isEmpty()) registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        Log.i(TAG, "init, registration id " + registrationId);
    }

    /** The id given by init, or "" before init. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void setBadgeNumber(Context context, int number) {
        Log.i(TAG, "badge " + number);
    }

    public static void reportNotificationOpened(Context context, String msgId, byte platform) {
        Log.i(TAG, "opened " + msgId + " platform " + platform);
    }
}

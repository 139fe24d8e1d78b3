// Stand-in for JAnalytics (cn.jiguang.analytics.android.api.JAnalyticsInterface): calls are logged; nothing is sent.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public final class JAnalyticsInterface {
    private static final String TAG = "JAnalytics";

    private JAnalyticsInterface() { }

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    /**
     * The flag is ignored, while JAnalytics switches its debug logging with it.
     */
    public static void setDebugMode(boolean debug) { }

    public static void initCrashHandler(Context context) {
        Log.i(TAG, "initCrashHandler");
    }

    public static void setChannel(Context context, String channel) {
        Log.i(TAG, "channel " + channel);
    }
}

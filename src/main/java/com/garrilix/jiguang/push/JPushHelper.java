/*
 * Starts the push and analytics SDKs with the given debug flag and channel, then stores the
 * registration id the push SDK reports at that moment. PushMessageReceiver overwrites
 * registrationId when a non-empty id arrives later.
 */
package com.garrilix.jiguang.push;

import android.content.Context;
import android.util.Log;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

public class JPushHelper {

	public static String registrationId="";

	public static void init(Context context,boolean debug,String channel) {
		long start=System.currentTimeMillis();
		JPushInterface.setDebugMode(debug);
		JPushInterface.init(context);
		JAnalyticsInterface.init(context);
		JAnalyticsInterface.setDebugMode(debug);
		JAnalyticsInterface.initCrashHandler(context);
		JAnalyticsInterface.setChannel(context, channel);
		// Concatenating with "" turns a null id into the text "null", not null.
		registrationId=""+ JPushInterface.getRegistrationID(context);
		Log.e("JlAppApplication", "JPushHelp init time  = " + (System.currentTimeMillis() - start)
				+" mJGRegistrationID = "+registrationId);
	}
}

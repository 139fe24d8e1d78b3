/*
 * A single shared instance, created when the class loads, answers each JPush result callback by
 * writing the message to the debug log under one tag. The context arguments are not used, and no
 * state is kept, so getInstance always returns the same object.
 */
package com.garrilix.jiguang.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of the JPush alias, tag and mobile-number operations passed on by
 * PushMessageReceiver. The app sets none of them, so the results are only logged.
 */
public class PushOperationHandler {

	private static final String TAG = "推送PushOperationHandler";
	private static final PushOperationHandler INSTANCE = new PushOperationHandler();

	public static PushOperationHandler getInstance() {
		return INSTANCE;
	}

	public void handleAliasResult(Context context, JPushMessage message) {
		Log.d(TAG, "alias result " + message);
	}

	public void handleMobileNumberResult(Context context, JPushMessage message) {
		Log.d(TAG, "mobile number result " + message);
	}

	public void handleTagResult(Context context, JPushMessage message) {
		Log.d(TAG, "tag result " + message);
	}

	public void handleCheckTagResult(Context context, JPushMessage message) {
		Log.d(TAG, "check tag result " + message);
	}
}

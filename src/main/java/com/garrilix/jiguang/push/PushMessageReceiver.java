/*
 * Receives callbacks from the push SDK's receiver base class. Alias, mobile number, tag and
 * tag-check results go to PushOperationHandler before the base method runs. A registration updates
 * JPushHelper.registrationId, and custom messages are rebroadcast within the app's own package. An
 * opened notification starts the splash activity with the same routing keys that OpenClickActivity
 * extracts. The other callbacks only log, apart from onNotificationSettingsCheck, which also calls
 * the base method.
 */
package com.garrilix.jiguang.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {

	private static final String TAG = "推送PushMessageReceiver";

	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		// The handler runs before super, so PushOperationHandler sees the result before the base
		// implementation does.
		PushOperationHandler.getInstance().handleAliasResult(context,jPushMessage);
		super.onAliasOperatorResult(context, jPushMessage);
	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		PushOperationHandler.getInstance().handleMobileNumberResult(context,jPushMessage);
		super.onMobileNumberOperatorResult(context, jPushMessage);
	}

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		PushOperationHandler.getInstance().handleTagResult(context,jPushMessage);
		super.onTagOperatorResult(context,jPushMessage);
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		PushOperationHandler.getInstance().handleCheckTagResult(context,jPushMessage);
		super.onCheckTagOperatorResult(context,jPushMessage);
	}

	@Override
	public void onCommandResult(Context context, CmdMessage cmdMessage) {
		Log.e(TAG, "[onCommandResult] " + cmdMessage);
	}

	@Override
	public void onRegister(Context context, String registrationId) {
		// An empty id is ignored, so it cannot replace an id already obtained by JPushHelper.init;
		// the raw value is still logged.
		if (!TextUtils.isEmpty(registrationId)) {
			JPushHelper.registrationId=registrationId;
		}
		Log.e("JlAppApplication", "PushMessageReceiver JPushHelp init  registrationId = " + registrationId);
	}

	@Override
	public void onConnected(Context context, boolean isConnected) {
		Log.e(TAG, "[onConnected] " + isConnected);
	}

	@Override
	public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
		super.onNotificationSettingsCheck(context, isOn, source);
		Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
	}

	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
		Log.e(TAG, "[onMessage] " + customMessage);

		// setPackage limits the broadcast to this app, so only receivers in the same package
		// registered for this action get the message text under "msg".
		Intent msgIntent = new Intent("com.brivalio.yanggtq");
		msgIntent.putExtra("msg", customMessage.message);
		msgIntent.setPackage(context.getPackageName());
		context.sendBroadcast(msgIntent);
	}

	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage message) {
		Log.e(TAG, "[onNotifyMessageOpened] " + message);
		// Handles extras the same way as OpenClickActivity, but starts the activity from the
		// receiver's context, which is why FLAG_ACTIVITY_NEW_TASK is set below.
		try {
			String notificationTitle = message.notificationTitle;
			String notificationExtras = message.notificationExtras;
			// Extras must be a JSON object string; missing extras give an empty object. Malformed
			// extras throw, the exception is printed, and no activity is started.
			JSONObject extrasJson = TextUtils.isEmpty(notificationExtras) ? new JSONObject() : new JSONObject(notificationExtras);
			Bundle pushBundle = new Bundle();
			// Only keys that are present and non-null are copied; JumpPage becomes jumpPage and
			// the others keep their names.
			if (!extrasJson.isNull("JumpPage")) {
				pushBundle.putString("jumpPage", extrasJson.optString("JumpPage"));
			}
			if (!extrasJson.isNull("cityName")) {
				pushBundle.putString("cityName", extrasJson.optString("cityName"));
			}
			if (!extrasJson.isNull("lonlat")) {
				pushBundle.putString("lonlat", extrasJson.optString("lonlat"));
			}
			if (!extrasJson.isNull("url")) {
				pushBundle.putString("url", extrasJson.optString("url"));
			}
			Log.e(TAG, "[onNotifyMessageOpened] title = " + notificationTitle + " extras = " + notificationExtras);

			Intent intent = new Intent();
			intent.setClassName(context, "com.garrilix.splash.activity.HomeSplashActivity");
			intent.putExtras(pushBundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// Any exception from parsing or starting the activity is printed, and the tap has no
			// further effect.
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onMultiActionClicked(Context context, Intent intent) {
		Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
		Bundle bundle = intent.getExtras();
		// Reads the action extra the SDK attaches to a tapped notification button; if it is null,
		// the method logs and returns.
		String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
		Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮 nActionExtra = " + nActionExtra);

		if (nActionExtra == null) {
			Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
			return;
		}

		// Three button ids are recognized, but each branch only logs; any other id is logged as
		// undefined.
		if (nActionExtra.equals("my_extra1")) {
			Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
		} else if (nActionExtra.equals("my_extra2")) {
			Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
		} else if (nActionExtra.equals("my_extra3")) {
			Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
		} else {
			Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
		}
	}

	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage message) {
		Log.e(TAG, "[onNotifyMessageArrived] " + message);
	}

	@Override
	public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
		Log.e(TAG, "[onNotifyMessageDismiss] " + message);
	}
}

/*
 * Handles a tap on a push notification delivered to this activity. It reads the message JSON from
 * the intent's data URI, or failing that from the JMessageExtra extra. It copies up to four
 * routing keys from the n_extras object into a bundle and starts the splash activity with them. It
 * then reports the open with the message id and rom type and finishes. With no content, or when
 * parsing throws, it only logs and the activity stays on its empty TextView.
 */
package com.garrilix.jiguang.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;

public class OpenClickActivity extends Activity {
    private TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = new TextView(this);
        setContentView(contentView);
        handleNotificationClick();
    }

    private void handleNotificationClick() {
        Log.d("推送JLOpenClickActivity", "用户点击打开了通知");
        String msgContent = null;
        if (getIntent().getData() != null) {
            msgContent = getIntent().getData().toString();
        }
        // The extra is read only when the data URI is absent or its string form is empty.
        if (TextUtils.isEmpty(msgContent) && getIntent().getExtras() != null) {
            msgContent = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w("推送JLOpenClickActivity", "msg content is " + msgContent);

        if (!TextUtils.isEmpty(msgContent)) {
            try {
                JSONObject msgJson = new JSONObject(msgContent);
                String msgId = msgJson.optString("msg_id");
                // A missing rom_type gives 0, which getPlatformName maps to "jpush"; the same byte
                // is passed to reportNotificationOpened.
                byte romType = (byte) msgJson.optInt("rom_type");
                String title = msgJson.optString("n_title");
                String content = msgJson.optString("n_content");
                String extras = msgJson.optString("n_extras");

                StringBuilder msg = new StringBuilder();
                msg.append("msgId:").append(String.valueOf(msgId)).append("\n");
                msg.append("title:").append(String.valueOf(title)).append("\n");
                msg.append("content:").append(String.valueOf(content)).append("\n");
                msg.append("extras:").append(String.valueOf(extras)).append("\n");
                msg.append("platform:").append(getPlatformName(romType));

                Bundle pushBundle = new Bundle();
                // n_extras must itself be a JSON object string. If it is missing, optString gives
                // "" and an empty object is used, so no extras are copied.
                JSONObject extrasJson = TextUtils.isEmpty(extras) ? new JSONObject() : new JSONObject(extras);
                // isNull is true both for a missing key and for a JSON null, so only keys with a
                // value are copied. JumpPage is stored as jumpPage; the other keys keep their
                // names.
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
                Log.d("推送JLOpenClickActivity", "jpText extras = " + extras);
                Intent intent = new Intent();
                intent.setClassName(this, "com.garrilix.splash.activity.HomeSplashActivity");
                intent.putExtras(pushBundle);
                // With NEW_TASK plus CLEAR_TOP, if the splash activity is already in the task, the
                // activities above it are cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Runs only if parsing and startActivity did not throw; an earlier exception skips
                // both the report and finish.
                JPushInterface.reportNotificationOpened(OpenClickActivity.this, msgId, romType);
                finish();
            } catch (Exception e) {
                Log.w("推送JLOpenClickActivity", "parse notification error");
            }
        }
    }

    /**
     * Maps the rom type codes listed in the switch to a platform label; any other code, such as 6
     * or 7, keeps the default "jpush".
     */
    private String getPlatformName(byte romType) {
        String platform = "jpush";
        switch (romType) {
            case 0:
                platform = "jpush";
                break;
            case 1:
                platform = "xiaomi";
                break;
            case 2:
                platform = "huawei";
                break;
            case 3:
                platform = "meizu";
                break;
            case 4:
                platform = "oppo";
                break;
            case 5:
                platform = "vivo";
                break;
            case 8:
                platform = "fcm";
                break;
        }
        return platform;
    }
}

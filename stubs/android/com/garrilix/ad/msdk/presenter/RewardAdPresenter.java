// Stand-in for the ad module's reward-video presenter: no video is shown and no reward is granted,
// unless a test sets grantRewardForTests; then the ad id's unlock event is posted as if the video was watched.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.util.Log;

import com.garrilix.common.event.WeatherUnlockEvent;

import org.greenrobot.eventbus.EventBus;

public class RewardAdPresenter {
    /** TEST-ONLY switch: a test sets it to have shown reward ads count as watched. Nothing in the app sets it. */
    public static boolean grantRewardForTests;

    public RewardAdPresenter(Activity activity) { }

    public static RewardAdPresenter getInstance(Activity activity) {
        return new RewardAdPresenter(activity);
    }

    public static RewardAdPresenter obtain(Activity activity) {
        return getInstance(activity);
    }

    public static RewardAdPresenter instance(Activity activity) {
        return getInstance(activity);
    }

    public void show(int id, Activity activity) {
        if (!grantRewardForTests) {
            NoAd.log("reward " + id);
            return;
        }
        NoAd.post(() -> {
            try {
                EventBus.getDefault().post(rewardEvent(id));
            } catch (ReflectiveOperationException e) {
                Log.w("AdSdk", "reward " + id + " has no unlock event", e);
            }
        });
    }

    public void showRewardAd(int id, Activity activity) {
        show(id, activity);
    }

    /** The unlock each reward id leads to: 19200 calendar, 19400 voice; 19300 trend; others (19000, 19100) the days. */
    private static Object rewardEvent(int id) throws ReflectiveOperationException {
        switch (id) {
            case 19200:
            case 19400:
                // The app's CalendarUnlockEvent(true), looked up by name: this stand-in builds before that class exists.
                return Class.forName("com.garrilix.common.event.CalendarUnlockEvent")
                        .getConstructor(boolean.class).newInstance(true);
            case 19300:
                return new WeatherUnlockEvent(WeatherUnlockEvent.Type.UNLOCK_TREND);
            default:
                return new WeatherUnlockEvent(WeatherUnlockEvent.Type.UNLOCK_DAYS);
        }
    }
}

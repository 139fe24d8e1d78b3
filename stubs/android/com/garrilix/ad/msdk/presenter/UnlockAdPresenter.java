// Stand-in for the ad module's unlock (reward-video) presenter: the same as RewardAdPresenter, so no unlock
// unless a test sets RewardAdPresenter.grantRewardForTests.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;

public class UnlockAdPresenter {
    private final RewardAdPresenter reward;

    private UnlockAdPresenter(Activity activity) {
        reward = new RewardAdPresenter(activity);
    }

    public static UnlockAdPresenter getInstance(Activity activity) {
        return new UnlockAdPresenter(activity);
    }

    public void showAd(int id, Activity activity) {
        reward.show(id, activity);
    }
}

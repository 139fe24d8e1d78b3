// Stand-in for the ad module's feed ad presenter: no ad, the container stays empty.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.ViewGroup;

public class FeedAdPresenter {
    private String page = "";

    public FeedAdPresenter(Activity activity) { }

    public void setAdParams(boolean preload, String page, String extra, String adViewId) {
        this.page = page;
    }

    public void loadAd(boolean preload, String page, String extra, String adViewId) {
        this.page = page;
    }

    public void loadAd(Activity activity, ViewGroup container) {
        NoAd.log("feed " + page);
    }

    public void show(Activity activity, ViewGroup container) {
        NoAd.log("feed " + page);
    }

    public void showAd(Activity activity, ViewGroup container) {
        NoAd.log("feed " + page);
    }
}

// Stand-in for the ad module's native ad presenter: no ad, the container stays empty.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.ViewGroup;

public class NativeAdPresenter {
    private String page = "";

    public static NativeAdPresenter getInstance(Activity activity) {
        return new NativeAdPresenter();
    }

    public void setAdConfig(boolean preload, String page, String extra, int width) {
        this.page = page;
    }

    public void showAd(Activity activity, ViewGroup container) {
        NoAd.log("native " + page);
    }
}

// Stand-in for the ad module's small ad presenter: no ad, the container stays empty.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.ViewGroup;

public class SmallAdPresenter {
    private String page = "";

    public static SmallAdPresenter create(Activity activity) {
        return new SmallAdPresenter();
    }

    public void setConfig(boolean preload, String page, String extra, String adViewId) {
        this.page = page;
    }

    public void attachTo(Activity activity, ViewGroup container) {
        NoAd.log("small " + page);
    }
}

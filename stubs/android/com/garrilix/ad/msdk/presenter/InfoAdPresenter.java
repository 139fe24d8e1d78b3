// Stand-in for the ad module's info-flow ad presenter: no ad, the container stays empty.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.ViewGroup;

public class InfoAdPresenter {
    private String page = "";

    public static InfoAdPresenter getInstance(Activity activity) {
        return new InfoAdPresenter();
    }

    public void load(boolean preload, String page, String extra, String adViewId) {
        this.page = page;
    }

    public void show(Activity activity, ViewGroup container) {
        NoAd.log("info " + page);
    }
}

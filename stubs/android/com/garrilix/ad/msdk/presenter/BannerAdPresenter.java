// Stand-in for the ad module's banner presenter: no banner; the listener hears onAdError, and from showAd then onAdClose.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.ViewGroup;

import unnamed.AdListener;

public class BannerAdPresenter {
    private AdListener listener;
    private String page = "";

    public BannerAdPresenter(Activity activity) { }

    public void setAdInfo(int type, String page) {
        this.page = page;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container, Activity activity) {
        NoAd.fail(listener, "banner " + page);
        if (listener != null) NoAd.post(listener::onAdClose);
    }

    public void loadAd(ViewGroup container, Activity activity) {
        NoAd.fail(listener, "banner " + page);
    }
}

// Stand-in for the ad module's interstitial / full-screen presenter: no ad is shown; listeners hear onAdError,
// and the close action of showWithListener is never run (nothing was watched).
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;

import unnamed.AdListener;

public class InterFullSinglePresenter {
    public static final InterFullSinglePresenter INSTANCE = new InterFullSinglePresenter();
    public static final Factory factory = new Factory();

    public static InterFullSinglePresenter getInstance(Activity activity) {
        return INSTANCE;
    }

    public static InterFullSinglePresenter get(Activity activity) {
        return INSTANCE;
    }

    public static final class Factory {
        public InterFullSinglePresenter get(Activity activity) {
            return INSTANCE;
        }
    }

    public static final class Companion {
        public static InterFullSinglePresenter getInstance(Activity activity) {
            return INSTANCE;
        }
    }

    public void show(Activity activity) {
        NoAd.log("interstitial");
    }

    public void show(int id, Activity activity, String adId) {
        NoAd.log("interstitial " + id);
    }

    public void showInterstitial(int id, Activity activity, String adId) {
        NoAd.log("interstitial " + id);
    }

    public void showAd(int id, Activity activity, String adId) {
        NoAd.log("interstitial " + id);
    }

    public void showAd(int id, AdListener listener, Activity activity, String adId) {
        NoAd.fail(listener, "interstitial " + id);
    }

    public void showAdWithListener(int id, AdListener listener, Activity activity, String adId) {
        NoAd.fail(listener, "interstitial " + id);
    }

    public void showWithListener(int id, Runnable onClosed, Activity activity, String adId) {
        NoAd.log("interstitial " + id);
    }

    public void showFullAd(int id, Activity activity, AdListener listener) {
        NoAd.fail(listener, "full screen " + id);
    }

    public void preload(String adId) {
        NoAd.log("preload " + adId);
    }
}

// Stand-in for the ad module's splash ad presenter: start() finds no ad and reports onAdError to the
// listener, so the splash screen goes on with its own countdown.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.AdPresenter;
import unnamed.SplashAdListener;

public class SplashAdPresenter implements AdPresenter {
    /** Error code reported when no splash ad is available. */
    public static final int NO_AD = -1;

    private SplashAdListener listener;

    public SplashAdPresenter(Activity activity, ViewGroup container, SplashAdListener listener, TextView skipView) {
        this.listener = listener;
    }

    @Override
    public void start() {
        NoAd.log("splash");
        NoAd.post(() -> {
            if (listener != null) listener.onAdError(NO_AD, "no splash ad");
        });
    }

    @Override
    public void pause() { }

    @Override
    public void resume() { }

    @Override
    public void stop() { }

    @Override
    public void destroy() {
        listener = null;
    }
}

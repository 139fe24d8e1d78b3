// Stand-in for the ad module's page ad loader: loads nothing, the container stays empty.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdLoader {
    private String page = "";

    public static AdLoader create(Activity activity) {
        return new AdLoader();
    }

    public void load(boolean preload, String page, String extra, String position) {
        this.page = page;
    }

    public void show(Activity activity, ViewGroup container) {
        NoAd.log("page ad " + page);
    }
}

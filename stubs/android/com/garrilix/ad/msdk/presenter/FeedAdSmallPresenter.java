// Stand-in for the ad module's small feed ad presenter: no ad, the container stays empty.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.ViewGroup;

public class FeedAdSmallPresenter {
    private String page = "";

    public FeedAdSmallPresenter(Activity activity) { }

    public void setAdType(int type, String page) {
        this.page = page;
    }

    public void bindAdView(ViewGroup container, Activity activity) {
        NoAd.log("small feed " + page);
    }
}

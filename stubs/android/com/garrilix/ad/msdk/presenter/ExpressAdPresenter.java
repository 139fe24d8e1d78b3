// Stand-in for the ad module's express (template) ad presenter: no ad, the container stays empty.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;
import android.view.ViewGroup;

public class ExpressAdPresenter {
    private String page = "";

    public ExpressAdPresenter(Activity activity) { }

    public void setAdConfig(int type, String page) {
        this.page = page;
    }

    public void setAdPosition(int position, String page) {
        this.page = page;
    }

    public void showAd(ViewGroup container, Activity activity) {
        NoAd.log("express " + page);
    }
}

// Stand-in for the ad module's per-activity initializer: nothing to set up without an ad network.
package com.garrilix.ad.msdk.presenter;

import android.app.Activity;

public final class AdInitializer {
    private AdInitializer() { }

    public static void initAd(Activity activity) {
        NoAd.log("initAd " + activity.getClass().getSimpleName());
    }
}

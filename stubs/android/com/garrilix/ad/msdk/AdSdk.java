// Stand-in for the ad SDK's entry point (com.garrilix.ad.msdk): no ad network here, init only logs the call.
package com.garrilix.ad.msdk;

import android.app.Application;
import android.util.Log;

public final class AdSdk {
    private AdSdk() { }

    public static void init(Application app, boolean isDebug) {
        Log.i("AdSdk", "init (no ad network), debug=" + isDebug);
    }
}

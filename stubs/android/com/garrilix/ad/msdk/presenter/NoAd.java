// Stand-in helper of the ad module (com.garrilix.ad.msdk.presenter): every request ends as "no ad", reported on the main looper.
package com.garrilix.ad.msdk.presenter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import unnamed.AdListener;

final class NoAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoAd() { }

    static void log(String what) {
        Log.i("AdSdk", "no ad: " + what);
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Reports the failed load to the listener, if any. */
    static void fail(AdListener listener, String what) {
        log(what);
        if (listener != null) post(listener::onAdError);
    }
}

// Stand-in for Baidu's location client (com.baidu.location.LocationClient): no location device here.
// The position comes from the Java system property "weather.location", read when start() or
// requestLocation() is called, in the form "lat,lon,province,city,district,street" (e.g.
// "39.98,116.31,北京市,北京市,海淀区,中关村大街"; the address parts may be left empty). The fix is
// delivered to the registered listeners on the main looper. Without the property, with unparsable
// coordinates, or before setAgreePrivacy(true), the listeners get a BDLocation whose locType is 62 (no fix).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    public static final String LOCATION_PROPERTY = "weather.location";

    private static boolean agreePrivacy;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) { }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        // Gives one fix per start or requestLocation call; unlike Baidu's client, no further fixes
        // follow at the scan span while started.
        requestLocation();
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void requestLocation() {
        if (!started) return;
        BDLocation location = agreePrivacy ? BDLocation.fromSetting(System.getProperty(LOCATION_PROPERTY), option)
                : BDLocation.failed();
        handler.post(() -> {
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }
}

// Stand-in for Baidu map's SDK initializer (com.baidu.mapapi.SDKInitializer): nothing to load; the plain map takes coordinates as given.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private SDKInitializer() { }

    public static void initialize(Context context) { }

    public static void setCoordType(CoordType type) { }
}

// Stand-in for Baidu map's gesture settings (com.baidu.mapapi.map.UiSettings): the plain map has no gestures
// besides taps, so these switches have no effect.
package com.baidu.mapapi.map;

public final class UiSettings {
    public void setRotateGesturesEnabled(boolean enabled) { }

    public void setDoubleClickZoomEnabled(boolean enabled) { }

    public void setEnlargeCenterWithDoubleClickEnable(boolean enabled) { }
}

// Stand-in for Baidu map's marker (com.baidu.mapapi.map.Marker), as kept by BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
    final LatLng position;
    final BitmapDescriptor icon;
    final boolean clickable;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        clickable = options.clickable;
    }
}

// Stand-in for Baidu map's marker image (com.baidu.mapapi.map.BitmapDescriptor): a drawable resource.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    Bitmap bitmap(Resources res) {
        if (bitmap == null) bitmap = BitmapFactory.decodeResource(res, resId);
        return bitmap;
    }
}

// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting): one (x, y) point with an optional icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    /**
     * Final; MPAndroidChart's Entry offers setX and setY.
     */
    private final float x, y;
    private Drawable icon;

    public Entry(float x, float y, Drawable icon) {
        this.x = x;
        this.y = y;
        this.icon = icon;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public Drawable getIcon() { return icon; }
    public void setIcon(Drawable icon) { this.icon = icon; }
}

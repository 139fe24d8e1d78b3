// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting): shared enabled flag and text style.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public class ComponentBase {
    protected boolean mEnabled = true;
    /**
     * No 6–24 clamp or dp conversion, unlike MPAndroidChart.
     */
    protected float mTextSize = 10f;
    protected Typeface mTypeface;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public float getTextSize() { return mTextSize; }
    /** In sp. */
    public void setTextSize(float size) { mTextSize = size; }
    public Typeface getTypeface() { return mTypeface; }
    public void setTypeface(Typeface typeface) { mTypeface = typeface; }
    public int getTextColor() { return mTextColor; }
    public void setTextColor(int color) { mTextColor = color; }
}

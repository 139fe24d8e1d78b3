// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting): range, label positions (mEntries),
// grid and axis-line style and the label formatter of one axis.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;
import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    public float[] mEntries = new float[0];
    public int mLabelCount = 6;
    protected boolean mForceLabels;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected float mAxisLineWidth = 1f;
    protected int mGridColor = Color.GRAY;
    protected DashPathEffect mAxisLinePathEffect;
    protected ValueFormatter mValueFormatter;
    protected boolean mCustomMin, mCustomMax;
    protected float mAxisMinimum, mAxisMaximum;

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    /**
     * Kept in pixels as given; MPAndroidChart converts the width from dp.
     */
    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }
    public float getAxisLineWidth() { return mAxisLineWidth; }
    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public DashPathEffect getAxisLinePathEffect() { return mAxisLinePathEffect; }
    public ValueFormatter getValueFormatter() { return mValueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public float getAxisMaximum() { return mAxisMaximum; }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    /** Sets the range (keeping a set minimum/maximum) and the label positions in it. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomMin ? mAxisMinimum : dataMin;
        float max = mCustomMax ? mAxisMaximum : dataMax;
        // A zero or reversed range becomes [min, min + 1] here; MPAndroidChart widens a zero range
        // to [min - 1, max + 1] instead.
        if (max <= min) max = min + 1f;
        mAxisMinimum = min;
        mAxisMaximum = max;
        float range = max - min;
        if (mForceLabels) {
            mEntries = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) mEntries[i] = min + range * i / (mLabelCount - 1);
            return;
        }
        // A round step (1, 2, 5 or 10 times a power of ten) near range / labelCount.
        double raw = range / mLabelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / magnitude;
        double step = (r > 5 ? 10 : r > 2 ? 5 : r > 1 ? 2 : 1) * magnitude;
        // MPAndroidChart computes label positions in its axis renderer, with its own rounding of
        // the step.
        double first = Math.ceil(min / step) * step;
        int n = 0;
        for (double v = first; v <= max + step * 1e-6; v += step) n++;
        mEntries = new float[n];
        for (int i = 0; i < n; i++) mEntries[i] = (float) (first + i * step);
    }

    public String getFormattedLabel(int index) {
        float value = mEntries[index];
        if (mValueFormatter != null) return mValueFormatter.getFormattedValue(value, this);
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}

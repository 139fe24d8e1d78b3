// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting): a vertical axis on the left or right.
package com.github.mikephil.charting.components;

/**
 * Lacks MPAndroidChart's default 10% range padding.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mDependency;

    public YAxis(AxisDependency dependency) {
        mDependency = dependency;
    }

    public AxisDependency getAxisDependency() { return mDependency; }
}

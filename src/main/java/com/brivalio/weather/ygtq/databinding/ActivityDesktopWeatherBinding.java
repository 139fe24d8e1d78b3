/*
 * Holds the desktop weather screen's back button, RecyclerView and step text view as non-null
 * fields. The constructor also receives the title-bar ConstraintLayout and the status-bar
 * FrameLayout, in the order the subclass reads them from its bindings array, but stores only the
 * three views above.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDesktopWeatherBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView rvDesktopWeather;

    @NonNull
    public final AppCompatTextView tvSteps;

    protected ActivityDesktopWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitleBar, FrameLayout flStatusBar, AppCompatImageView ivBack, RecyclerView rvDesktopWeather, AppCompatTextView tvSteps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvDesktopWeather = rvDesktopWeather;
        this.tvSteps = tvSteps;
    }
}

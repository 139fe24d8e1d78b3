/*
 * Exposes the layout's ViewPager2 as a non-null field on top of ViewDataBinding, while the
 * concrete subclass does the view lookup and rebinding.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityAirQualityBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;

    protected ActivityAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
}

/*
 * Abstract binding for one row of the 24-hour air quality list, exposing only its divider line
 * view.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class Item24HoursAirQualityBinding extends ViewDataBinding {
    @NonNull
    public final View lineView;

    /**
     * The two text views are accepted but not stored, so lineView is the only view callers can
     * reach.
     */
    protected Item24HoursAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView airQualityView, AppCompatTextView hourView, View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineView = lineView;
    }
}

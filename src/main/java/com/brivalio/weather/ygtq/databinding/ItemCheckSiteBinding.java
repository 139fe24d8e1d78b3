/*
 * Abstract binding for one check-site list row. It exposes the row's name, distance, index and AQI
 * text views as public fields, each assigned once in the constructor.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCheckSiteBinding extends ViewDataBinding {

    public final AppCompatTextView tvAqi;

    public final AppCompatTextView tvDistance;

    public final AppCompatTextView tvIndex;

    public final AppCompatTextView tvName;

    protected ItemCheckSiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvAqi, AppCompatTextView tvDistance, AppCompatTextView tvIndex, AppCompatTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAqi = tvAqi;
        this.tvDistance = tvDistance;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
    }
}

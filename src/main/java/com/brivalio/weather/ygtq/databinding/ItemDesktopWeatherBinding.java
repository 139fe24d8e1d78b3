/*
 * Abstract binding for a desktop weather item. It exposes an icon, a temperature text and a
 * description text, and the weather bean is its one bindable variable.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.model.bean.DesktopWeatherBean;

public abstract class ItemDesktopWeatherBinding extends ViewDataBinding {
    /**
     * Set only through setWeather; nothing in this class reads it.
     */
    @Bindable
    protected DesktopWeatherBean mWeather;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView temperatureView;

    @NonNull
    public final AppCompatTextView descriptionView;

    protected ItemDesktopWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView, AppCompatTextView temperatureView, AppCompatTextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.temperatureView = temperatureView;
        this.descriptionView = descriptionView;
    }
    /**
     * Abstract, so the subclass decides how a new bean, or null, reaches the three views.
     */
    public abstract void setWeather(@Nullable DesktopWeatherBean weather);
}

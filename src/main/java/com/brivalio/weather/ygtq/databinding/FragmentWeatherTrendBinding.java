/*
 * Declares the binding surface for the weather trend screen: a bindable back-click handler, four
 * exposed views, and abstract setters for that handler and a WeatherTrendModel that a subclass
 * implements.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ui.fragment.WeatherTrendFragment;
import com.brivalio.weather.viewmodel.WeatherTrendModel;

public abstract class FragmentWeatherTrendBinding extends ViewDataBinding {

    @Bindable
    protected WeatherTrendFragment.BackClickHandler mProxyClick;

    // views
    @NonNull
    public final FrameLayout flTranslucent;
    @NonNull
    public final ImageView ivTrendBack;
    @NonNull
    public final TextView tvTrendTitle;
    @NonNull
    public final RecyclerView rvWeatherTrend;

    /**
     * Both setters are abstract, so how setting a value schedules a rebind is left to the
     * subclass.
     */
    public abstract void setProxyClick(@Nullable WeatherTrendFragment.BackClickHandler proxyClick);
    public abstract void setModel(@Nullable WeatherTrendModel model);

    /**
     * _localFieldCount is handed to the base class to size its table of observed fields; the
     * subclass supplies the views in this parameter order.
     */
    protected FragmentWeatherTrendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flTranslucent, ImageView ivTrendBack, TextView tvTrendTitle
        , ConstraintLayout trendLayout, RecyclerView rvWeatherTrend, ConstraintLayout trendTitleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTranslucent = flTranslucent;
        this.ivTrendBack = ivTrendBack;
        this.tvTrendTitle = tvTrendTitle;
        this.rvWeatherTrend = rvWeatherTrend;
    }
}

/*
 * Declares the binding surface for the thirty-days weather screen: the bindable view model and
 * presenter, the views and included layout bindings a subclass hands in through the constructor,
 * and abstract setters that the subclass implements to mark its data dirty.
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

import com.hjq.shape.layout.ShapeFrameLayout;
import com.brivalio.weather.ui.fragment.WeatherDaysFragment;
import com.brivalio.weather.viewmodel.WeatherThirtyDaysViewModel;

public abstract class FragmentWeatherThirtyDaysBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected WeatherThirtyDaysViewModel mViewModel;
    /**
     * Returned by getProxyClick and, in the implementing class, read at click time rather than
     * during binding.
     */
    @Bindable
    protected WeatherDaysFragment.ProxyClick mProxyClick;

    @NonNull
    public final FrameLayout flTranslucent;
    @NonNull
    public final ComponentWeatherLineChartViewBinding lineChartLayout;
    /**
     * Typed as a plain View, so callers get no layout-specific methods from it.
     */
    @NonNull
    public final View weatherDayContentLayout;
    /**
     * Included layouts are exposed as their own binding objects, not as views; the implementing
     * class drives their rebinds.
     */
    @NonNull
    public final ComponentWeatherDaysViewBinding weatherDaysContentView;
    @NonNull
    public final TextView weatherDaysTitleTv;
    @NonNull
    public final FrameLayout adContentLayout;
    @NonNull
    public final AdComponentWeatherTrendBinding adLayoutTrend;
    @NonNull
    public final ComponentWeatherFutureDetailViewBinding futureDetailLayout;

    // getter/setter


    @Nullable
    public WeatherDaysFragment.ProxyClick getProxyClick() {
        return mProxyClick;
    }

    /**
     * BR.state routes to this setter and BR.presenter to setProxyClick through setVariable in the
     * implementing class.
     */
    public abstract void setViewModel(@Nullable WeatherThirtyDaysViewModel viewModel);
    public abstract void setProxyClick(@Nullable WeatherDaysFragment.ProxyClick proxyClick);

    /**
     * _localFieldCount sizes the base class's table of observed fields; the implementing class
     * passes 5, one per included binding plus the day LiveData.
     */
    protected FragmentWeatherThirtyDaysBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeFrameLayout adContentLayout1, FrameLayout flTranslucent, ComponentWeatherLineChartViewBinding lineChartLayout
        , View weatherDayContentLayout, ComponentWeatherDaysViewBinding weatherDaysContentView, ImageView weatherDaysTitleIv
        , ConstraintLayout weatherDaysTitleLayout, TextView weatherDaysTitleTv, FrameLayout adContentLayout
        , AdComponentWeatherTrendBinding adLayoutTrend, ComponentWeatherFutureDetailViewBinding futureDetailLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTranslucent = flTranslucent;
        this.lineChartLayout = lineChartLayout;
        this.weatherDayContentLayout = weatherDayContentLayout;
        this.weatherDaysContentView = weatherDaysContentView;
        this.weatherDaysTitleTv = weatherDaysTitleTv;
        this.adContentLayout = adContentLayout;
        this.adLayoutTrend = adLayoutTrend;
        this.futureDetailLayout = futureDetailLayout;
    }
}

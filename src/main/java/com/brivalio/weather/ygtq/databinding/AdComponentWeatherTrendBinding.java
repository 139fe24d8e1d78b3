/*
 * Typed entry points for the layout. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, and the result is cast to this type. The concrete
 * subclass comes from the merged mapper through the layout id. Overloads without a component pass
 * DataBindingUtil's default one, which stays null unless setDefaultComponent was called.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ygtq.R;

/**
 * Locked trend card of the 30-day screen with its unlock button. The fragment reaches its views by id.
 */
public abstract class AdComponentWeatherTrendBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks; the Impl passes 0.
   */
  protected AdComponentWeatherTrendBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdComponentWeatherTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdComponentWeatherTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdComponentWeatherTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root serves only as the parent for layout parameters unless attachToRoot is true, as with
    // LayoutInflater.
    return ViewDataBinding.<AdComponentWeatherTrendBinding>inflateInternal(inflater, R.layout.ad_component_weather_trend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdComponentWeatherTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the caller adds the returned root view itself.
    return ViewDataBinding.<AdComponentWeatherTrendBinding>inflateInternal(inflater, R.layout.ad_component_weather_trend, null, false, component);
  }

  public static AdComponentWeatherTrendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdComponentWeatherTrendBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the Impl from the layout id, and the result is cast to this type.
    return (AdComponentWeatherTrendBinding)bind(component, view, R.layout.ad_component_weather_trend);
  }
}

/*
 * Declares the typed handle for the future-detail layout, with no view fields. The static entry
 * points only create or attach the binding through the data-binding library, and the protected
 * constructor passes everything on to ViewDataBinding. No member exposes the card's views, so
 * callers reach them from getRoot.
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
 * Day detail and future-trend card of the 30-day screen. The fragment reaches its views by id.
 */
public abstract class ComponentWeatherFutureDetailViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ComponentWeatherFutureDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ComponentWeatherFutureDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates, so every inflate ends in inflateInternal with
    // component_weather_future_detail_view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentWeatherFutureDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentWeatherFutureDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentWeatherFutureDetailViewBinding>inflateInternal(inflater, R.layout.component_weather_future_detail_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComponentWeatherFutureDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ComponentWeatherFutureDetailViewBinding>inflateInternal(inflater, R.layout.component_weather_future_detail_view, null, false, component);
  }

  public static ComponentWeatherFutureDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentWeatherFutureDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of component_weather_future_detail_view.
    return (ComponentWeatherFutureDetailViewBinding)bind(component, view, R.layout.component_weather_future_detail_view);
  }
}

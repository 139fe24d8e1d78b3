/*
 * Declares the typed handle for the weather video layout, with no view fields. The static entry
 * points create or attach the binding through the data-binding library, and callers reach the
 * card's views from getRoot.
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
 * Weather video card.
 */
public abstract class ComponentWeatherVideoBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ComponentWeatherVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ComponentWeatherVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates, so every inflate ends in inflateInternal with
    // component_weather_video.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentWeatherVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentWeatherVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentWeatherVideoBinding>inflateInternal(inflater, R.layout.component_weather_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComponentWeatherVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ComponentWeatherVideoBinding>inflateInternal(inflater, R.layout.component_weather_video, null, false, component);
  }

  public static ComponentWeatherVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentWeatherVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of component_weather_video.
    return (ComponentWeatherVideoBinding)bind(component, view, R.layout.component_weather_video);
  }
}

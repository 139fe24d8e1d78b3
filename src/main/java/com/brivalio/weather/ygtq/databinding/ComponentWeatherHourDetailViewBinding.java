/*
 * Declares the typed handle for the hourly detail layout, exposing only its list view. The static
 * entry points route through the data-binding library, which builds the concrete subclass and
 * passes the mapped list to the protected constructor. The field is set once there, so callers can
 * attach an adapter as soon as inflate or bind returns.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ygtq.R;

/**
 * Hourly detail card of the day screen: sunrise and sunset, the hourly list and its locked
 * state. The fragment reaches the other views by id.
 */
public abstract class ComponentWeatherHourDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0, and the list view
   * comes from slot 1 of its mapping.
   */
  protected ComponentWeatherHourDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ComponentWeatherHourDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates, so every inflate ends in inflateInternal with
    // component_weather_hour_detail_view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentWeatherHourDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentWeatherHourDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentWeatherHourDetailViewBinding>inflateInternal(inflater, R.layout.component_weather_hour_detail_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComponentWeatherHourDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ComponentWeatherHourDetailViewBinding>inflateInternal(inflater, R.layout.component_weather_hour_detail_view, null, false, component);
  }

  public static ComponentWeatherHourDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentWeatherHourDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of component_weather_hour_detail_view.
    return (ComponentWeatherHourDetailViewBinding)bind(component, view, R.layout.component_weather_hour_detail_view);
  }
}

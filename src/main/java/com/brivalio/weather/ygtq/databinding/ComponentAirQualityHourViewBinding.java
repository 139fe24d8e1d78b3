/*
 * Typed entry points for the hourly card's layout. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and casts the result to this
 * type. The merged mapper turns the id into the concrete Impl. The component-free overloads pass
 * DataBindingUtil's default component, null unless setDefaultComponent was called.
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
 * Hourly air-quality card.
 */
public abstract class ComponentAirQualityHourViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields tracked by the subclass; the Impl passes
   * 0.
   */
  protected ComponentAirQualityHourViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ComponentAirQualityHourViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentAirQualityHourViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentAirQualityHourViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout parameters unless attachToRoot is true, as with LayoutInflater.
    return ViewDataBinding.<ComponentAirQualityHourViewBinding>inflateInternal(inflater, R.layout.component_air_quality_hour_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComponentAirQualityHourViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root view.
    return ViewDataBinding.<ComponentAirQualityHourViewBinding>inflateInternal(inflater, R.layout.component_air_quality_hour_view, null, false, component);
  }

  public static ComponentAirQualityHourViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentAirQualityHourViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the Impl through the mapper, and the result is cast to this type.
    return (ComponentAirQualityHourViewBinding)bind(component, view, R.layout.component_air_quality_hour_view);
  }
}

/*
 * Declares the typed handle for the chart card layout, with four final view fields: three text
 * views for the selected day and the chart view. The static entry points go through the
 * data-binding library, which builds the subclass and passes the mapped views to the protected
 * constructor in parameter order. The layout declares no variables, so callers update the text and
 * the chart directly on these fields.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ui.customview.WeatherChartView;
import com.brivalio.weather.ygtq.R;

/**
 * Temperature chart card of the 30-day screen with the selected day's date, weather and
 * temperature.
 */
public abstract class ComponentWeatherLineChartViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView componentWeatherChartDateTv;

  @NonNull
  public final TextView componentWeatherChartTemperatureTv;

  @NonNull
  public final WeatherChartView componentWeatherChartView;

  @NonNull
  public final TextView componentWeatherChartWeatherTv;

  /**
   * The parameters run date, temperature, chart, weather. The subclass must pass its mapped slots
   * in this order, not in slot order.
   */
  protected ComponentWeatherLineChartViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView componentWeatherChartDateTv,
      TextView componentWeatherChartTemperatureTv, WeatherChartView componentWeatherChartView,
      TextView componentWeatherChartWeatherTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentWeatherChartDateTv = componentWeatherChartDateTv;
    this.componentWeatherChartTemperatureTv = componentWeatherChartTemperatureTv;
    this.componentWeatherChartView = componentWeatherChartView;
    this.componentWeatherChartWeatherTv = componentWeatherChartWeatherTv;
  }

  @NonNull
  public static ComponentWeatherLineChartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates, so every inflate ends in inflateInternal with
    // component_weather_line_chart_view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentWeatherLineChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentWeatherLineChartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentWeatherLineChartViewBinding>inflateInternal(inflater, R.layout.component_weather_line_chart_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComponentWeatherLineChartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ComponentWeatherLineChartViewBinding>inflateInternal(inflater, R.layout.component_weather_line_chart_view, null, false, component);
  }

  public static ComponentWeatherLineChartViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentWeatherLineChartViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of component_weather_line_chart_view.
    return (ComponentWeatherLineChartViewBinding)bind(component, view, R.layout.component_weather_line_chart_view);
  }
}

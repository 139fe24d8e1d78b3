/*
 * Declares the abstract binding for the rain-tendency screen. It holds typed, non-null references
 * to the screen's views and two bindable variables, title and adSelected. A subclass finds the
 * views in the inflated layout and passes them to the protected constructor, which keeps some of
 * them as public fields. The setters are abstract, so the subclass decides how a new value is
 * recorded and pushed to the layout on the next binding pass.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.AirQualityViewModel2;
import com.brivalio.weather.ui.customview.TwoHoursCurveView;

/**
 * Views are public final fields, so callers reach them directly without findViewById. Each one is
 * assigned once in the constructor and never reassigned.
 */
public abstract class ActivityRainTendencyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHourWeather;

  @NonNull
  public final AppCompatImageView ivPosition;

  @NonNull
  public final AppCompatImageView ivQuality;

  @NonNull
  public final AppCompatImageView ivWeatherToday;

  @NonNull
  public final AppCompatImageView ivWeatherTomorrow;

  /**
   * Typed as the app's own curve view, so its custom methods can be called on this field without a
   * cast.
   */
  @NonNull
  public final TwoHoursCurveView lineChart;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvHourTemperature;

  @NonNull
  public final AppCompatTextView tvHourTemperatureUnit;

  @NonNull
  public final AppCompatTextView tvHourWeather;

  @NonNull
  public final AppCompatTextView tvQualityNum;

  @NonNull
  public final AppCompatTextView tvQualityTitle;

  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final AppCompatTextView tvToday;

  @NonNull
  public final AppCompatTextView tvTodayWeatherText;

  @NonNull
  public final AppCompatTextView tvTomorrow;

  @NonNull
  public final AppCompatTextView tvTomorrowTemperature;

  @NonNull
  public final AppCompatTextView tvTomorrowWeatherText;

  @NonNull
  public final AppCompatTextView tvWindNum;

  @NonNull
  public final AppCompatTextView tvWindTitle;

  @NonNull
  public final View vLine;

  @Bindable
  protected ApiResult mTitle;

  /**
   * Holds the last value given to setAdSelected, kept the same way as mTitle.
   */
  @Bindable
  protected AirQualityViewModel2 mAdSelected;

  /**
   * Takes the views in a fixed positional order, which must match the subclass's call exactly.
   * clCurveGraph, clHourWeather, clTodayTomorrowWeather, glOne, ivAreaPosition and ivWind are
   * accepted but not kept as fields, so this binding gives no access to them. _localFieldCount
   * goes to the base class as the number of observable local fields it watches.
   */
  protected ActivityRainTendencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCurveGraph, ConstraintLayout clHourWeather,
      ConstraintLayout clTodayTomorrowWeather, FrameLayout flStatusBar, Guideline glOne,
      AppCompatImageView ivAreaPosition, AppCompatImageView ivBack,
      AppCompatImageView ivHourWeather, AppCompatImageView ivPosition,
      AppCompatImageView ivQuality, AppCompatImageView ivWeatherToday,
      AppCompatImageView ivWeatherTomorrow, AppCompatImageView ivWind,
      TwoHoursCurveView lineChart, MapView mapView, AppCompatTextView tvCity,
      AppCompatTextView tvHourTemperature, AppCompatTextView tvHourTemperatureUnit,
      AppCompatTextView tvHourWeather, AppCompatTextView tvQualityNum,
      AppCompatTextView tvQualityTitle, AppCompatTextView tvTemperature,
      AppCompatTextView tvToday, AppCompatTextView tvTodayWeatherText,
      AppCompatTextView tvTomorrow, AppCompatTextView tvTomorrowTemperature,
      AppCompatTextView tvTomorrowWeatherText, AppCompatTextView tvWindNum,
      AppCompatTextView tvWindTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.ivBack = ivBack;
    this.ivHourWeather = ivHourWeather;
    this.ivPosition = ivPosition;
    this.ivQuality = ivQuality;
    this.ivWeatherToday = ivWeatherToday;
    this.ivWeatherTomorrow = ivWeatherTomorrow;
    this.lineChart = lineChart;
    this.mapView = mapView;
    this.tvCity = tvCity;
    this.tvHourTemperature = tvHourTemperature;
    this.tvHourTemperatureUnit = tvHourTemperatureUnit;
    this.tvHourWeather = tvHourWeather;
    this.tvQualityNum = tvQualityNum;
    this.tvQualityTitle = tvQualityTitle;
    this.tvTemperature = tvTemperature;
    this.tvToday = tvToday;
    this.tvTodayWeatherText = tvTodayWeatherText;
    this.tvTomorrow = tvTomorrow;
    this.tvTomorrowTemperature = tvTomorrowTemperature;
    this.tvTomorrowWeatherText = tvTomorrowWeatherText;
    this.tvWindNum = tvWindNum;
    this.tvWindTitle = tvWindTitle;
    this.vLine = vLine;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind instead of updating
   * views at once.
   */
  public abstract void setTitle(@Nullable ApiResult title);

  /**
   * Same contract as setTitle, for the adSelected variable.
   */
  public abstract void setAdSelected(@Nullable AirQualityViewModel2 adSelected);
}

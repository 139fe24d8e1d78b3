/*
 * Abstract base for an air-quality panel. It has no bound variables and only exposes final
 * references to a circular progress bar, an icon, and three text views for the AQI value, level
 * and tip.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.brivalio.weather.ui.customview.CircularProgressBar;

public abstract class LayoutAirPollutionBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A CircularProgressBar from the app's custom views, reached through this binding.
   */
  @NonNull
  public final CircularProgressBar progressBar;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aqiValueText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aqiLevelText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aqiTipText;
  /**
   * ivBg is accepted but not kept as a field. The other views are stored as passed in, after
   * ViewDataBinding receives the root and the field count.
   */
  protected LayoutAirPollutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar progressBar, androidx.appcompat.widget.AppCompatImageView iconView,
      androidx.appcompat.widget.AppCompatImageView ivBg,
      androidx.appcompat.widget.AppCompatTextView aqiValueText,
      androidx.appcompat.widget.AppCompatTextView aqiLevelText,
      androidx.appcompat.widget.AppCompatTextView aqiTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.iconView = iconView;
    this.aqiValueText = aqiValueText;
    this.aqiLevelText = aqiLevelText;
    this.aqiTipText = aqiTipText;
  }
}

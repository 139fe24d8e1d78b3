/*
 * Declares the abstract binding for the web weather screen. It exposes the web view, loading bar,
 * refresh layout, back button and title text as fields, plus one bindable activity variable that a
 * subclass fills through setActivity.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.webview.JLWebView;
import com.brivalio.weather.ui.activity.WeatherWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityWeatherWebBinding extends ViewDataBinding {
  @NonNull
  public final JLWebView jlWebView;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last activity given to setActivity; getActivity returns it as is and gives null
   * until one is set.
   */
  @Bindable
  protected WeatherWebActivity mActivity;

  /**
   * Of the three title-bar arguments only weatherTendTitleTv is kept, stored as tvTitle;
   * weatherDaysTitleLayout and weatherTendTitleIv are not held as fields.
   */
  protected ActivityWeatherWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JLWebView jlWebView, ProgressBar pbLoad, SmartRefreshLayout srl, ImageView ivBack,
      ConstraintLayout weatherDaysTitleLayout, ImageView weatherTendTitleIv,
      TextView weatherTendTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jlWebView = jlWebView;
    this.pbLoad = pbLoad;
    this.srl = srl;
    this.ivBack = ivBack;
    this.tvTitle = weatherTendTitleTv;
  }

  public abstract void setActivity(@Nullable WeatherWebActivity activity);

  @Nullable
  public WeatherWebActivity getActivity() {
    return mActivity;
  }
}

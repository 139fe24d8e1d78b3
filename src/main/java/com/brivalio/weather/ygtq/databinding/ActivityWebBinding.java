/*
 * Declares the abstract binding for a general web page screen. It exposes its containers, the web
 * view, a progress bar and the bindings of two included layouts, plus two bindable variables,
 * adSelected and url, each with an abstract setter and a plain getter.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutBaseTitlebarBinding;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.AirQualityViewModel2;
import com.garrilix.common.webview.JLWebView;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * This is the binding object of the included default-page layout, not a view, so that layout's
   * own views and variables are reached through it.
   */
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  /**
   * Likewise, the binding of the included title bar layout.
   */
  @NonNull
  public final LayoutBaseTitlebarBinding layoutBaseTitlebar;

  @NonNull
  public final JLWebView jlWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Holds the last value given to setAdSelected; getAdSelected returns it and gives null until one
   * is set.
   */
  @Bindable
  protected AirQualityViewModel2 mAdSelected;

  /**
   * Holds the last URL given to setUrl; getUrl returns it exactly as given.
   */
  @Bindable
  protected String mUrl;

  /**
   * flStatusBar is kept as flTranslucent. The other views are stored exactly as passed.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, FrameLayout flContainer, LayoutDefaultPageBinding layoutDefaultPage,
      LayoutBaseTitlebarBinding layoutBaseTitlebar, JLWebView jlWebView, ProgressBar progressBar,
      RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flStatusBar;
    this.flContainer = flContainer;
    this.layoutDefaultPage = layoutDefaultPage;
    this.layoutBaseTitlebar = layoutBaseTitlebar;
    this.jlWebView = jlWebView;
    this.progressBar = progressBar;
    this.rlRoot = rlRoot;
  }

  public abstract void setAdSelected(@Nullable AirQualityViewModel2 Adselected);

  /**
   * Only declared here; the implementation decides how a new url reaches the views.
   */
  public abstract void setUrl(@Nullable String url);

  @Nullable
  public AirQualityViewModel2 getAdSelected() {
    return mAdSelected;
  }

  @Nullable
  public String getUrl() {
    return mUrl;
  }
}

/*
 * Holds the frame that receives the banner ad in the dialog_banner_ad layout and offers the usual
 * ways to obtain a binding for it. Each inflate overload without a component supplies
 * DataBindingUtil's default and ends in inflateInternal with this layout id. bind wraps an already
 * inflated view the same way and casts the result to this type.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ygtq.R;

/**
 * Banner-ad dialog: a frame the ad is placed in.
 */
public abstract class DialogBannerAdBinding extends ViewDataBinding {
  /**
   * Container for the ad view. This binding exposes no variables, so callers add and remove its
   * children directly.
   */
  @NonNull
  public final FrameLayout flAd;

  protected DialogBannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAd) {
    // _localFieldCount is passed through to the base class, which uses it to size its
    // observed-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAd = flAd;
  }

  @NonNull
  public static DialogBannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with root for layout parameters and attaches only when attachToRoot is true.
    return ViewDataBinding.<DialogBannerAdBinding>inflateInternal(inflater, R.layout.dialog_banner_ad, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBannerAdBinding>inflateInternal(inflater, R.layout.dialog_banner_ad, null, false, component);
  }

  public static DialogBannerAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBannerAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mapper returns this layout's binding for the view.
    return (DialogBannerAdBinding)bind(component, view, R.layout.dialog_banner_ad);
  }
}

/*
 * Exposes the page's FrameLayout and message TextView, and stores the title and adSelected
 * variables for a subclass to bind. The static inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with R.layout.layout_default_page. bind does the same for a view
 * that already holds the layout.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.AirQualityViewModel2;
import com.garrilix.common.network.ApiResult;

/**
 * Default page shown over a screen while its data is not there: a message that reloads the
 * screen when tapped.
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDefaultPage;

  @NonNull
  public final TextView tvDefaultPage;

  /**
   * An ApiResult despite the name title. The subclass reads its status to decide whether the page
   * shows.
   */
  @Bindable
  protected ApiResult mTitle;

  /**
   * The object whose reload the subclass calls when the message is tapped. It may be null.
   */
  @Bindable
  protected AirQualityViewModel2 mAdSelected;

  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDefaultPage, TextView tvDefaultPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDefaultPage = flDefaultPage;
    this.tvDefaultPage = tvDefaultPage;
  }

  /**
   * The subclass stores the value and schedules a rebind; getTitle returns what was stored and may
   * return null.
   */
  public abstract void setTitle(@Nullable ApiResult title);

  @Nullable
  public ApiResult getTitle() {
    return mTitle;
  }

  /**
   * Implemented by the subclass. Passing null leaves taps with no effect.
   */
  public abstract void setAdSelected(@Nullable AirQualityViewModel2 adSelected);

  @Nullable
  public AirQualityViewModel2 getAdSelected() {
    return mAdSelected;
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // view is returned unattached.
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, null, false, component);
  }

  public static LayoutDefaultPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDefaultPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view holds layout_default_page.
    return (LayoutDefaultPageBinding)bind(component, view, R.layout.layout_default_page);
  }
}

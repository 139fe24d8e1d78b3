/*
 * Declares the typed view handles for a lunar-calendar card that has a presenter hook. The
 * generated subclass passes ten views, and the constructor keeps only linearLayout, rootLayout and
 * detailText as fields. setProxyClick is left to the subclass, which stores the presenter in
 * mProxyClick and requests a rebind.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.brivalio.weather.ui.fragment.WeatherCalendarFragment;

public abstract class ComponentLunarCalendarViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final TextView detailText;

  @Bindable
  protected WeatherCalendarFragment.ProxyClick mProxyClick;

  /**
   * Parameter order must match the casts in ComponentLunarCalendarViewBindingImpl; the other seven
   * views are accepted but not stored.
   */
  protected ComponentLunarCalendarViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flExpressContainerWidget, LinearLayout linearLayout,
      TextView lunarCalendarDetailTv, TextView lunarCalendarEasyDetailTv,
      ShapeTextView lunarCalendarEasyTv, TextView lunarCalendarHardDetailTv,
      ShapeTextView lunarCalendarHardTv, ShapeConstraintLayout rootLayout,
      TextView lunarCalendarTitleTv, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.rootLayout = rootLayout;
    this.detailText = detailText;
  }

  public abstract void setProxyClick(@Nullable WeatherCalendarFragment.ProxyClick proxyClick);
}

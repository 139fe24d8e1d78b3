/*
 * Exposes the close button, frame and message text of popwindow_rain_info so callers can set the
 * message, attach a close action and animate the frame. The inflate overloads fill in
 * DataBindingUtil's default component when none is given and end in inflateInternal with this
 * layout id. bind wraps a view already inflated from that layout. The views arrive through the
 * constructor from the concrete subclass, which decides which mapped slot each field gets.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ygtq.R;

/**
 * Rain info window shown on the rain map: a message and a close button in a frame that
 * the activity scales for its open and close animation.
 */
public abstract class PopwindowRainInfoBinding extends ViewDataBinding {
  /**
   * No listener is set by the binding; callers attach the close action themselves.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * In the concrete subclass this is the root view itself (slot 0), so scaling it moves the whole
   * window content.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * Text is set by callers; no variable in this binding writes it.
   */
  @NonNull
  public final TextView tvMsg;

  protected PopwindowRainInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, FrameLayout flRoot, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.flRoot = flRoot;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static PopwindowRainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopwindowRainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopwindowRainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<PopwindowRainInfoBinding>inflateInternal(inflater, R.layout.popwindow_rain_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopwindowRainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopwindowRainInfoBinding>inflateInternal(inflater, R.layout.popwindow_rain_info, null, false, component);
  }

  public static PopwindowRainInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopwindowRainInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper builds the binding for this layout id, and the cast narrows it to this type.
    return (PopwindowRainInfoBinding)bind(component, view, R.layout.popwindow_rain_info);
  }
}

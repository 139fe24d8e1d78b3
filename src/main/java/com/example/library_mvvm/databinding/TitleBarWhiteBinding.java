/*
 * Gives typed access to the title_bar_white layout. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind for that one layout id, and the result exposes the
 * TitleBar found there. The short forms fill in DataBindingUtil's default component and delegate
 * to the deprecated forms that take a component.
 */
package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;
import com.hjq.bar.TitleBar;

/**
 * White title bar included at the top of web pages.
 */
public abstract class TitleBarWhiteBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the views the concrete binding mapped, and never reassigned.
   */
  @NonNull
  public final TitleBar tbTitleBar;

  protected TitleBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar tbTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitleBar = tbTitleBar;
  }

  @NonNull
  public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot false supplies layout params without adding the view to it.
    return ViewDataBinding.<TitleBarWhiteBinding>inflateInternal(inflater, R.layout.title_bar_white, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TitleBarWhiteBinding>inflateInternal(inflater, R.layout.title_bar_white, null, false, component);
  }

  public static TitleBarWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from title_bar_white, since the class is
    // picked by layout id.
    return (TitleBarWhiteBinding)bind(component, view, R.layout.title_bar_white);
  }
}

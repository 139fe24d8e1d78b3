/*
 * Holds the toolbar and the title TextView of R.layout.layout_base_titlebar as public final
 * fields. It also offers static inflate and bind entry points. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which do the inflating or
 * binding through ViewDataBinding. The layout declares no variables, so reaching these two views
 * is all the class is for.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

/**
 * Title bar of the web screens: a toolbar with a centred title.
 */
public abstract class LayoutBaseTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tbTitleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass finds the views and hands them in; here they are only stored.
   */
  protected LayoutBaseTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbTitleBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitleBar = tbTitleBar;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root; the returned binding is the
   * same in both cases.
   */
  @NonNull
  public static LayoutBaseTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBaseTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that belongs to it.
    return ViewDataBinding.<LayoutBaseTitlebarBinding>inflateInternal(inflater, R.layout.layout_base_titlebar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBaseTitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBaseTitlebarBinding>inflateInternal(inflater, R.layout.layout_base_titlebar, null, false, component);
  }

  /**
   * For a view that already holds layout_base_titlebar, such as an included layout.
   */
  public static LayoutBaseTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBaseTitlebarBinding)bind(component, view, R.layout.layout_base_titlebar);
  }
}

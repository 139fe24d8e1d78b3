/*
 * Typed entry points for one month page's layout. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and the result is cast to this
 * type. The merged mapper supplies the concrete Impl, which hands in recyclerView. Overloads
 * without a component use DataBindingUtil's default, null unless setDefaultComponent was called.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ygtq.R;

/**
 * One month page of the calendar: a grid of days in a RecyclerView.
 */
public abstract class ComponentCalendarViewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the Impl passes the view mapped to slot 1.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the Impl passes 0.
   */
  protected ComponentCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ComponentCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout parameters unless attachToRoot is true, as with LayoutInflater.
    return ViewDataBinding.<ComponentCalendarViewBinding>inflateInternal(inflater, R.layout.component_calendar_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComponentCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attaching leave adding the returned root to the caller.
    return ViewDataBinding.<ComponentCalendarViewBinding>inflateInternal(inflater, R.layout.component_calendar_view, null, false, component);
  }

  public static ComponentCalendarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentCalendarViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComponentCalendarViewBinding)bind(component, view, R.layout.component_calendar_view);
  }
}

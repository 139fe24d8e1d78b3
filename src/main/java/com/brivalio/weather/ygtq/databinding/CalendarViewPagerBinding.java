/*
 * Typed entry points for the pager layout. All inflate and bind overloads end in ViewDataBinding's
 * inflateInternal or bind with this layout id, and the result is cast to this type. The merged
 * mapper resolves the id to the concrete Impl, which supplies viewPager. Overloads without a
 * component use DataBindingUtil's default one, which is null unless setDefaultComponent was
 * called.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brivalio.weather.ygtq.R;

/**
 * The calendar's month pager, included in fragment_calendar.
 */
public abstract class CalendarViewPagerBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the Impl passes the view mapped to slot 1.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount counts observable fields the subclass tracks; the Impl passes 0.
   */
  protected CalendarViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static CalendarViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is only the parent for layout parameters unless attachToRoot is true, as with
    // LayoutInflater.
    return ViewDataBinding.<CalendarViewPagerBinding>inflateInternal(inflater, R.layout.calendar_view_pager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CalendarViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attaching leave the returned root for the caller to add.
    return ViewDataBinding.<CalendarViewPagerBinding>inflateInternal(inflater, R.layout.calendar_view_pager, null, false, component);
  }

  public static CalendarViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalendarViewPagerBinding)bind(component, view, R.layout.calendar_view_pager);
  }
}

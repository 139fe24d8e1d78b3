/*
 * Declares the typed handle for the holiday card layout. Every static inflate and bind entry point
 * routes into the data-binding library with this layout's resource id. The library builds the
 * concrete subclass and passes the mapped list view to the protected constructor, which stores it
 * once in a final field. The click proxy setter is abstract, so the subclass decides how the proxy
 * is kept, and callers set it after the binding exists because nothing is passed at inflate time.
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
 * Holiday list card of the calendar screen. The fragment fills the list through its id.
 */
public abstract class ComponentHolidayCalendarViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView holidayCalendarContentRecycle;

  protected ComponentHolidayCalendarViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView holidayCalendarContentRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holidayCalendarContentRecycle = holidayCalendarContentRecycle;
  }

  /** The calendar screen's click proxy; a tap on the card opens the festival and solar-term lists. */
  public abstract void setProxyClick(@Nullable com.brivalio.weather.ui.fragment.WeatherCalendarFragment.ProxyClick proxyClick);

  @NonNull
  public static ComponentHolidayCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads add the default binding component and delegate to the
    // deprecated forms, so every inflate ends in inflateInternal with
    // component_holiday_calendar_view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentHolidayCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentHolidayCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentHolidayCalendarViewBinding>inflateInternal(inflater, R.layout.component_holiday_calendar_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComponentHolidayCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ComponentHolidayCalendarViewBinding>inflateInternal(inflater, R.layout.component_holiday_calendar_view, null, false, component);
  }

  public static ComponentHolidayCalendarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentHolidayCalendarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of component_holiday_calendar_view, because
    // the library picks the binding class by that layout id.
    return (ComponentHolidayCalendarViewBinding)bind(component, view, R.layout.component_holiday_calendar_view);
  }
}

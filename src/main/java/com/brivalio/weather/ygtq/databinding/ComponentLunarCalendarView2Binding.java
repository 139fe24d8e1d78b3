/*
 * Declares the typed handle for the lunar date card layout. The inflate and bind entry points go
 * through the data-binding library, which creates the concrete subclass and passes the mapped
 * views to the protected constructor. The constructor receives seven views and keeps five of them
 * as final public fields under new names: the detail text becomes tvGanzhi, the easy detail
 * tvFitting, the hard detail tvTaboo and the title tvLunar. The class declares no variables, so
 * callers set all text directly on these fields.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ygtq.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Lunar date card: the lunar date, the stem-branch line and the fitting and taboo lists.
 */
public abstract class ComponentLunarCalendarView2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvGanzhi;

  @NonNull
  public final TextView tvFitting;

  @NonNull
  public final TextView tvTaboo;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final TextView tvLunar;

  /**
   * The parameter order is fixed by the subclass's call. Swapping two TextView arguments still
   * compiles but puts text in the wrong view.
   */
  protected ComponentLunarCalendarView2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lunarCalendarDetailTv, TextView lunarCalendarEasyDetailTv,
      ShapeTextView lunarCalendarEasyTv, TextView lunarCalendarHardDetailTv,
      ShapeTextView lunarCalendarHardTv, ShapeConstraintLayout rootLayout,
      TextView lunarCalendarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The two ShapeTextView arguments get no field, so those views can't be reached through this
    // binding.
    this.tvGanzhi = lunarCalendarDetailTv;
    this.tvFitting = lunarCalendarEasyDetailTv;
    this.tvTaboo = lunarCalendarHardDetailTv;
    this.rootLayout = rootLayout;
    this.tvLunar = lunarCalendarTitleTv;
  }

  @NonNull
  public static ComponentLunarCalendarView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates, so every inflate ends in inflateInternal with
    // component_lunar_calendar_view2.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentLunarCalendarView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentLunarCalendarView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentLunarCalendarView2Binding>inflateInternal(inflater, R.layout.component_lunar_calendar_view2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComponentLunarCalendarView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and has no parent
    // layout params.
    return ViewDataBinding.<ComponentLunarCalendarView2Binding>inflateInternal(inflater, R.layout.component_lunar_calendar_view2, null, false, component);
  }

  public static ComponentLunarCalendarView2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentLunarCalendarView2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of component_lunar_calendar_view2.
    return (ComponentLunarCalendarView2Binding)bind(component, view, R.layout.component_lunar_calendar_view2);
  }
}

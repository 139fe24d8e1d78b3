/*
 * Holds typed references to the cancel text, the confirm text and the city WheelView of the
 * select-city dialog layout, plus a bindable SelectCityDialog.ClickHandler listener. Instances
 * come from inflate or bind, which resolve R.layout.dialog_select_city to its concrete binding.
 * Callers then call setListener so the subclass can route taps on the two texts to that handler.
 */
package com.weather.appwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.weather.appwidget.R;
import com.weather.appwidget.SelectCityDialog;

public abstract class DialogSelectCityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final WheelView cityWheel;

  /**
   * Written by the subclass's setListener and read on each tap; while it is null, taps do nothing.
   */
  @Bindable
  protected SelectCityDialog.ClickHandler listener;

  /**
   * Views arrive by position from the subclass; the title view is accepted but not kept in a
   * field.
   */
  protected DialogSelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCancel, AppCompatTextView tvConfirm, AppCompatTextView tvTitle,
      WheelView wheelViewSelectCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = tvCancel;
    this.confirmText = tvConfirm;
    this.cityWheel = wheelViewSelectCity;
  }

  public abstract void setListener(@Nullable SelectCityDialog.ClickHandler listener);

  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectCityBinding>inflateInternal(inflater, R.layout.dialog_select_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<DialogSelectCityBinding>inflateInternal(inflater, R.layout.dialog_select_city, null, false, component);
  }

  public static DialogSelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view through the dialog_select_city layout id and casts the result to this
    // type.
    return (DialogSelectCityBinding)bind(component, view, R.layout.dialog_select_city);
  }
}

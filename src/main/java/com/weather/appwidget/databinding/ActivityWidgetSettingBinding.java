/*
 * Declares typed view references and two bindable variables for the widget settings screen layout,
 * plus static factories that inflate or bind that layout through DataBinding. Callers get an
 * instance from inflate or bind, which go through ViewDataBinding to the concrete binding for
 * R.layout.activity_widget_setting. They then call setType and setViewModel so the subclass can
 * push the widget type and the view model's values into the views. Every view field is final and
 * is set once in the constructor.
 */
package com.weather.appwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weather.appwidget.R;
import com.weather.appwidget.WidgetSettingViewModel;
import com.weather.appwidget.WidgetType;

public abstract class ActivityWidgetSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView cityText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final AppCompatImageView wallpaperImage;

  @NonNull
  public final AppCompatSeekBar alphaSeekBar;

  @NonNull
  public final AppCompatTextView percentText;

  @NonNull
  public final AppCompatTextView areaTitle;

  @NonNull
  public final AppCompatTextView secondCityText;

  @NonNull
  public final View divider;

  @NonNull
  public final View secondDivider;

  /**
   * Written by the subclass's setType and read back by getType; it is null until setType is first
   * called.
   */
  @Bindable
  protected WidgetType widgetType;

  @Bindable
  protected WidgetSettingViewModel viewModel;

  /**
   * Subclasses pass the views by position, so this parameter order must match the order the
   * subclass supplies. Some parameter names differ from the fields they fill, for example
   * ivWallpaper goes to wallpaperImage, tvAlphaTitle to percentText and secondLineView to
   * lineView. Only the views assigned below are kept.
   */
  protected ActivityWidgetSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout panelLayout, ConstraintLayout settingLayout, AppCompatImageView backButton,
      AppCompatImageView ivCover, AppCompatImageView ivWallpaper,
      AppCompatSeekBar seekBarTransparency, AppCompatTextView tvAlpha,
      AppCompatTextView tvAlphaTitle, AppCompatTextView tvAreaTitle, AppCompatTextView tvCancel,
      AppCompatTextView tvCity, AppCompatTextView tvConfirm, AppCompatTextView tvSecondAreaTitle,
      AppCompatTextView tvSecondCity, AppCompatTextView tvSelectCityTitle,
      AppCompatTextView tvTitle, View secondLineView, View view, View view2) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // settings implementation passes 1 for its LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.panelLayout = panelLayout;
    this.backButton = backButton;
    this.wallpaperImage = ivWallpaper;
    this.alphaSeekBar = seekBarTransparency;
    this.percentText = tvAlphaTitle;
    this.areaTitle = tvAreaTitle;
    this.cancelText = tvCancel;
    this.cityText = tvCity;
    this.confirmText = tvConfirm;
    this.secondCityText = tvSecondCity;
    this.lineView = secondLineView;
    this.divider = view;
    this.secondDivider = view2;
  }

  public abstract void setType(@Nullable WidgetType type);

  public abstract void setViewModel(@Nullable WidgetSettingViewModel viewModel);

  /**
   * Returns whatever setType last stored, or null if it was never called.
   */
  @Nullable
  public WidgetType getType() {
    return widgetType;
  }

  @NonNull
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetSettingBinding>inflateInternal(inflater, R.layout.activity_widget_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityWidgetSettingBinding>inflateInternal(inflater, R.layout.activity_widget_setting, null, false, component);
  }

  public static ActivityWidgetSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view by resolving the activity_widget_setting layout id, then
    // casts the result to this type.
    return (ActivityWidgetSettingBinding)bind(component, view, R.layout.activity_widget_setting);
  }
}

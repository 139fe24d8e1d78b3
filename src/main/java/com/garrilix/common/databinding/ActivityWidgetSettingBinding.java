/*
 * Gives typed access to the widget setting layout. The constructor receives the mapped views from
 * the concrete binding and stores them under this class's field names, while the bindable vm and
 * type fields hold the variables the concrete class binds. Every static inflate and bind method
 * resolves to the activity_widget_setting layout id, and the short forms add DataBindingUtil's
 * default component.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.appwidget.WidgetSettingViewModel;

/**
 * Widget setting screen: preview, background alpha seek bar and one or two city choices.
 * The city text doubles as the tap target of its row.
 */
public abstract class ActivityWidgetSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPreviewBackground;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatImageView ibBack;

  @NonNull
  public final AppCompatTextView ivClose;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvPrimaryCity;

  @NonNull
  public final AppCompatTextView tvSecondaryCity;

  @NonNull
  public final View clPrimaryCity;

  @NonNull
  public final View clSecondaryCity;

  /**
   * Written by the concrete setVm; getVm returns whatever was set last, and null before that.
   */
  @Bindable
  protected WidgetSettingViewModel mVm;

  /**
   * A boxed Integer, so an unset type stays null instead of 0.
   */
  @Bindable
  protected Integer mType;

  /**
   * Parameter names differ from the fields: ivCover becomes ivPreviewBackground, ivBack becomes
   * ibBack, tvCancel becomes ivClose and tvConfirm becomes tvSave.
   */
  protected ActivityWidgetSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCover, AppCompatSeekBar seekBar, AppCompatImageView ivBack,
      AppCompatTextView tvCancel, AppCompatTextView tvConfirm, AppCompatTextView tvCity,
      AppCompatTextView tvSecondCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreviewBackground = ivCover;
    this.seekBar = seekBar;
    this.ibBack = ivBack;
    this.ivClose = tvCancel;
    this.tvSave = tvConfirm;
    this.tvPrimaryCity = tvCity;
    this.tvSecondaryCity = tvSecondCity;
    // Each row field refers to the same object as its city text field, so clPrimaryCity ==
    // tvPrimaryCity holds.
    this.clPrimaryCity = tvCity;
    this.clSecondaryCity = tvSecondCity;
  }

  /**
   * Left abstract, so the concrete binding supplies how a new view model is stored and applied.
   */
  public abstract void setVm(@Nullable WidgetSettingViewModel vm);

  @Nullable
  public WidgetSettingViewModel getVm() {
    return mVm;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot false supplies layout params without adding the view to it.
    return ViewDataBinding.<ActivityWidgetSettingBinding>inflateInternal(inflater, R.layout.activity_widget_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from one.
    return ViewDataBinding.<ActivityWidgetSettingBinding>inflateInternal(inflater, R.layout.activity_widget_setting, null, false, component);
  }

  public static ActivityWidgetSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that is already inflated; the cast holds only when the view
    // came from activity_widget_setting.
    return (ActivityWidgetSettingBinding)bind(component, view, R.layout.activity_widget_setting);
  }
}

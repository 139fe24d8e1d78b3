/*
 * Exposes the four views of R.layout.dialog_select_city and the listener variable that a subclass
 * binds. The static inflate overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads. Those call ViewDataBinding.inflateInternal, which inflates the
 * layout and returns its binding. bind does the same for a view that already holds that layout.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.appwidget.SelectCityDialog.DialogActions;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * City picker dialog: a wheel of city names with cancel and confirm buttons that call the
 * listener.
 */
public abstract class DialogSelectCityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WheelView wheelView;

  /**
   * Set only through a subclass's setListener; getListener returns it unchanged and may return
   * null.
   */
  @Bindable
  protected DialogActions mListener;

  /**
   * The subclass looks up the views and passes them in, along with how many observable fields it
   * watches.
   */
  protected DialogSelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCancel, AppCompatTextView tvConfirm, AppCompatTextView tvTitle,
      WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  public abstract void setListener(@Nullable DialogActions listener);

  @Nullable
  public DialogActions getListener() {
    return mListener;
  }

  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Whether the new root is added to root depends on attachToRoot. Either way the binding is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectCityBinding>inflateInternal(inflater, R.layout.dialog_select_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view's layout parameters are not resolved against any container,
    // and the view is not attached.
    return ViewDataBinding.<DialogSelectCityBinding>inflateInternal(inflater, R.layout.dialog_select_city, null, false, component);
  }

  public static DialogSelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from dialog_select_city. bind passes that layout id so the
    // matching binding class is chosen.
    return (DialogSelectCityBinding)bind(component, view, R.layout.dialog_select_city);
  }
}

/*
 * Declares the typed view handles for the dialog_add_screen layout and the entry points that
 * create a binding from it. The inflate overloads without a component fill in DataBindingUtil's
 * default component and end in inflateInternal with R.layout.dialog_add_screen. bind does the same
 * for a view that is already inflated and casts the mapper's result back to this type. The
 * concrete subclass supplies the views through the constructor and implements setClickListener, so
 * the handler field lives here while the rebind logic lives there.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ui.dialog.AddScreenDialog.ScreenDialogClickHandler;
import com.brivalio.weather.ygtq.R;

/**
 * Add-to-home-screen dialog: a title, a message and cancel and confirm buttons that call the
 * click handler.
 */
public abstract class DialogAddScreenBinding extends ViewDataBinding {
  /**
   * Cancel button; the concrete binding gives it a click listener that forwards to the handler's
   * onCancelClick.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @Bindable
  protected ScreenDialogClickHandler mClickListener;

  /**
   * The view arguments come from the subclass's mapped bindings array. _localFieldCount is the
   * number of observable fields the base class tracks, and it is zero for this layout.
   */
  protected DialogAddScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCancel, AppCompatTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setClickListener(@Nullable ScreenDialogClickHandler clickListener);

  @Nullable
  public ScreenDialogClickHandler getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogAddScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogAddScreenBinding>inflateInternal(inflater, R.layout.dialog_add_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAddScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAddScreenBinding>inflateInternal(inflater, R.layout.dialog_add_screen, null, false, component);
  }

  public static DialogAddScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the mapper using this layout id, then narrows it to this type.
    return (DialogAddScreenBinding)bind(component, view, R.layout.dialog_add_screen);
  }
}

/*
 * Declares the public view fields and the bindable action holder for a dialog with an ad container
 * and two buttons; the implementing class supplies the views from the inflated layout and
 * implements setData.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ui.dialog.ad.WebBackADDialog;

public abstract class DialogWebBackAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameAd;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final AppCompatTextView rightButton;

  /**
   * Read at click time by the implementing class, so replacing it changes what the buttons do
   * without reattaching their listeners.
   */
  @Bindable
  protected WebBackADDialog.DialogActions mData;

  protected DialogWebBackAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameAd, AppCompatTextView leftButton, AppCompatTextView rightButton,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameAd = frameAd;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  public abstract void setData(@Nullable WebBackADDialog.DialogActions data);
}

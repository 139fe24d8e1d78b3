/*
 * Declares the typeface settings screen binding. It keeps five of the inflated views as public
 * fields, along with two bindable variables, a click proxy and a settings view model. A concrete
 * subclass implements the setters to store each value and schedule a rebind.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ui.fragment.SettingTypefaceFragment;
import com.brivalio.weather.viewmodel.SettingViewModel;

public abstract class FragmentTypefaceSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TextView tvTypefaceSmall;

  @NonNull
  public final ImageView ivTypefacePreview;

  @NonNull
  public final TextView tvTypefaceBig;

  /**
   * The subclass reads this at click time, so a tap goes to whatever proxy is set when it happens.
   */
  @Bindable
  protected SettingTypefaceFragment.ProxyClick mProxyClick;

  /**
   * The bigTypeface LiveData exposed by this view model drives the preview image and which buttons
   * are enabled.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  protected FragmentTypefaceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, FrameLayout flTranslucent, TextView inputEt,
      ConstraintLayout topLay, TextView tvTypefaceSmall, ImageView ivTypefacePreview,
      LinearLayout typefaceSettingContentLayout, TextView tvTypefaceBig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.flTranslucent = flTranslucent;
    this.tvTypefaceSmall = tvTypefaceSmall;
    this.ivTypefacePreview = ivTypefacePreview;
    this.tvTypefaceBig = tvTypefaceBig;
  }

  public abstract void setProxyClick(@Nullable SettingTypefaceFragment.ProxyClick proxyClick);

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);
}

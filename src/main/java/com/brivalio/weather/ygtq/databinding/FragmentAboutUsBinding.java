/*
 * Declares the public view fields and two bindable variables for the about-us screen layout: a
 * SettingViewModel and an AboutUsFragment.ProxyClick. The implementing class passes all mapped
 * views to the constructor. The constructor keeps eight of them as public fields: four item rows,
 * the version description text, the withdraw icon and title, and a translucent FrameLayout. The
 * abstract setters store the variables, while row click handling and visibility logic live in the
 * implementing class.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ui.fragment.AboutUsFragment;
import com.brivalio.weather.viewmodel.SettingViewModel;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutFirstItem;

  @NonNull
  public final ConstraintLayout layoutSecondItem;

  @NonNull
  public final ConstraintLayout layoutThirdItem;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final ConstraintLayout layoutFourthItem;

  @NonNull
  public final ImageView imageWithdraw;

  @NonNull
  public final TextView textWithdrawTitle;

  @NonNull
  public final FrameLayout frameTranslucent;

  /**
   * Read by the implementing class both when binding and at click time, alongside mProxyClick.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  @Bindable
  protected AboutUsFragment.ProxyClick mProxyClick;

  /**
   * Parameter order must match the casts in the implementing class's super call; aboutPrivacy,
   * aboutTest, aboutUserPrivacy and aboutWithdrawPrivacy become the first to fourth item rows in
   * that order.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutLogoutIv, ConstraintLayout aboutPrivacy, TextView aboutLogoutTitleTv,
      ImageView aboutPrivacyIv, ConstraintLayout aboutTest, TextView aboutPrivacyTitleTv,
      ImageView aboutUsTopIcon, ConstraintLayout aboutUsTopLayout, ImageView aboutUserIv,
      ConstraintLayout aboutUserPrivacy, TextView aboutUserTitleTv, TextView aboutVersionDescriptionTv,
      ConstraintLayout aboutVersionLayout, TextView aboutVersionTitleTv,
      ImageView aboutWithdrawIv, ConstraintLayout aboutWithdrawPrivacy,
      TextView aboutWithdrawTitleTv, ImageView imageWithdraw, TextView textWithdrawTitle,
      FrameLayout frameTranslucent, TextView inputEt, ConstraintLayout topLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFirstItem = aboutPrivacy;
    this.layoutSecondItem = aboutTest;
    this.layoutThirdItem = aboutUserPrivacy;
    this.textDescription = aboutVersionDescriptionTv;
    this.layoutFourthItem = aboutWithdrawPrivacy;
    this.imageWithdraw = imageWithdraw;
    this.textWithdrawTitle = textWithdrawTitle;
    this.frameTranslucent = frameTranslucent;
  }

  public abstract void setProxyClick(@Nullable AboutUsFragment.ProxyClick proxyClick);

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);
}

/*
 * Declares an abstract binding for a reminder setting screen with sound and vibrate switches. It
 * holds view references as public fields and two bindable variables, a SettingViewModel and a
 * SettingReminderFragment.ProxyClick, which a concrete subclass assigns through the two abstract
 * setters.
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

import com.brivalio.weather.ui.customview.SmallTrackSwitch;
import com.brivalio.weather.ui.fragment.SettingReminderFragment;
import com.brivalio.weather.viewmodel.SettingViewModel;

public abstract class FragmentWeatherReminderSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final SmallTrackSwitch switchSound;

  @NonNull
  public final ConstraintLayout layoutSound;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final SmallTrackSwitch switchVibrate;

  @NonNull
  public final ConstraintLayout layoutVibrate;

  @NonNull
  public final TextView tvVibrate;

  /**
   * Protected and non-final, so the subclass setters can replace the view model and click handler
   * after construction.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  @Bindable
  protected SettingReminderFragment.ProxyClick mProxyClick;

  /**
   * Only eight of the views passed in become fields. _localFieldCount is handed to the base class
   * as the number of observed local fields.
   */
  protected FragmentWeatherReminderSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, FrameLayout flContainer, TextView tvTitle,
      ConstraintLayout layoutTitle, TextView tvTitleHint, SmallTrackSwitch switchSound,
      ImageView ivSound, ConstraintLayout layoutSound, TextView tvSound, TextView tvSoundHint,
      TextView tvSoundSub, ConstraintLayout layoutSoundSub, TextView tvVibrateLabel,
      SmallTrackSwitch switchVibrate, ImageView ivVibrate, ConstraintLayout layoutVibrate,
      TextView tvVibrate, TextView tvVibrateHint, TextView tvVibrateSub,
      ConstraintLayout layoutVibrateSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.flContainer = flContainer;
    this.switchSound = switchSound;
    this.layoutSound = layoutSound;
    this.tvSound = tvSound;
    this.switchVibrate = switchVibrate;
    this.layoutVibrate = layoutVibrate;
    this.tvVibrate = tvVibrate;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  public abstract void setProxyClick(@Nullable SettingReminderFragment.ProxyClick proxyClick);
}

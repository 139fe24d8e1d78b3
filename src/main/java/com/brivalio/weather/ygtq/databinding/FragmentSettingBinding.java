/*
 * Holds the settings fragment views that callers use, plus two bindable variables, a
 * SettingViewModel and a SettingFragment.ProxyClick handler, which FragmentSettingBindingImpl
 * assigns through the abstract setters. The constructor receives 28 mapped views in a fixed
 * parameter order but keeps only eleven of them as public fields. The others are accepted and
 * dropped.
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

import com.hjq.shape.view.ShapeView;
import com.brivalio.weather.ui.customview.SmallTrackSwitch;
import com.brivalio.weather.ui.fragment.SettingFragment;
import com.brivalio.weather.viewmodel.SettingViewModel;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final SmallTrackSwitch notificationSwitch;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final SmallTrackSwitch alarmSwitch;

  @NonNull
  public final ConstraintLayout clAlarm;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final ConstraintLayout clWarn;

  @NonNull
  public final ShapeView spotUpdate;

  @NonNull
  public final ConstraintLayout clOther;

  /**
   * Assigned through setViewModel in the subclass, which also marks it dirty; writing the field
   * directly would skip the rebind.
   */
  @Bindable
  protected SettingViewModel viewModel;

  /**
   * Receives the click and toggle callbacks that the subclass dispatches; while it is null those
   * events are dropped.
   */
  @Bindable
  protected SettingFragment.ProxyClick proxyClick;

  /**
   * The subclass passes views by position, so this parameter order must match its casts exactly.
   * Inserting or reordering a parameter shifts which view each field receives, with no compile
   * error when the types agree.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, FrameLayout flTranslucent, TextView inputEt,
      ConstraintLayout settingAlarmLayout, SmallTrackSwitch notificationSwitch,
      TextView settingAlarmTitle, ImageView settingContactIv,
      ConstraintLayout settingContactLayout, TextView settingContactTitle,
      ConstraintLayout settingNotificationLayout, TextView settingNotificationSubtitle,
      SmallTrackSwitch settingNotificationSwitch, TextView settingNotificationTitle,
      ImageView settingOtherIv, ConstraintLayout settingOtherLayout, TextView settingOtherTitle,
      TextView settingRemindSubTitleTv, ImageView settingTypefaceIv,
      ConstraintLayout settingTypefaceLayout, TextView settingTypefaceTitle,
      ImageView settingUpdateIv, ConstraintLayout settingUpdateLayout, ShapeView settingUpdateSpot,
      TextView settingUpdateTitle, ImageView settingWarnIv, ConstraintLayout settingWarnLayout,
      TextView settingWarnTitle, ConstraintLayout topLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.flTranslucent = flTranslucent;
    this.notificationSwitch = notificationSwitch;
    // Fields are assigned by position, not by matching name. clNotification takes the view passed
    // as settingContactLayout, alarmSwitch the one passed as settingNotificationSwitch, and
    // tvInput the one passed as settingRemindSubTitleTv, so a field's view is fixed by the
    // subclass's bindings index and not by these parameter names.
    this.clNotification = settingContactLayout;
    this.alarmSwitch = settingNotificationSwitch;
    this.clAlarm = settingOtherLayout;
    this.tvInput = settingRemindSubTitleTv;
    this.clUpdate = settingTypefaceLayout;
    this.clWarn = settingUpdateLayout;
    this.spotUpdate = settingUpdateSpot;
    this.clOther = settingWarnLayout;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  public abstract void setProxyClick(@Nullable SettingFragment.ProxyClick proxyClick);
}

/*
 * Declares the views of the main weather screen that callers reach directly, plus two bindable
 * variables: a click handler from MainWeatherFragment and a MainWeatherViewModel. A subclass
 * resolves the views from the inflated layout and passes them to the constructor, which stores
 * them in final fields. The subclass also implements the two setters that push new variables into
 * the binding and schedule a refresh.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.brivalio.weather.ui.fragment.MainWeatherFragment;
import com.brivalio.weather.viewmodel.MainWeatherViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMainWeatherBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flWeatherTop;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final ImageView ivAddCity;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivRefreshStatus;

  @NonNull
  public final AppCompatImageView ivWeatherBg;

  @NonNull
  public final AppCompatImageView ivWeatherBg2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeLinearLayout slAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 vpWeather;

  /**
   * FragmentMainWeatherBindingImpl reads this field only when a click arrives and ignores the
   * click while it is null, so it can be set before or after the first binding pass.
   */
  @Bindable
  protected MainWeatherFragment.ClickHandler clickProxy;

  /**
   * Source of the LiveData values that drive visibilities and texts; when it is null the
   * implementation treats every flag as false and every text as null.
   */
  @Bindable
  protected MainWeatherViewModel viewModel;

  protected FragmentMainWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWeatherTop, FrameLayout flTranslucent, ImageView ivWeatherIcon,
      ImageView ivAddCity, ImageView ivLocation, AppCompatImageView ivRefreshStatus,
      AppCompatImageView ivWeatherBg, AppCompatImageView ivWeatherBg2, LinearLayout llAddress,
      LinearLayout llContent, LottieAnimationView lottieLoading, MagicIndicator magicIndicator,
      SmartRefreshLayout refreshLayout, ShapeLinearLayout slAddress, TextView tvTitle,
      View viewDivider, ViewPager2 vpWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWeatherTop = flWeatherTop;
    this.flTranslucent = flTranslucent;
    this.ivWeatherIcon = ivWeatherIcon;
    this.ivAddCity = ivAddCity;
    this.ivLocation = ivLocation;
    this.ivRefreshStatus = ivRefreshStatus;
    this.ivWeatherBg = ivWeatherBg;
    this.ivWeatherBg2 = ivWeatherBg2;
    this.llContent = llContent;
    this.lottieLoading = lottieLoading;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.slAddress = slAddress;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.vpWeather = vpWeather;
  }

  /**
   * Null is accepted; the implementation marks its own dirty bit and requests a rebind rather than
   * updating views at once.
   */
  public abstract void setClickProxy(@Nullable MainWeatherFragment.ClickHandler clickProxy);

  public abstract void setViewModel(@Nullable MainWeatherViewModel viewModel);
}

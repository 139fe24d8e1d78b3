/*
 * Declares the typed binding for the weather detail layout. Public final fields expose its views,
 * among them an app bar with a collapsing toolbar, a lockable nested scroll view, a Lottie
 * animation, a marquee text view and one nested include binding. Two @Bindable fields hold a click
 * handler and the view model. A subclass passes the views in order to the constructor and
 * implements both setters; the getters return whatever was last stored.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.mvvm.magic.LockableNestedScrollView;
import com.garrilix.mvvm.widget.XCollapsingToolbarLayout;
import com.garrilix.mvvm.widget.marquenn.MarqueeTextView;
import com.brivalio.weather.ui.fragment.WeatherDetailFragment;
import com.brivalio.weather.viewmodel.WeatherDetailViewModel;

/**
 * 详细天气
 */
public abstract class FragmentWeatherDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTopLeft;

  @NonNull
  public final AppCompatImageView ivTopRight;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final XCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ShapeFrameLayout sflHeader;

  @NonNull
  public final ShapeFrameLayout sflContent;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A nested binding for an included layout, not a View; its own views are reached through its
   * fields.
   */
  @NonNull
  public final IncludeMainWeatherBinding includeMainWeather;

  @NonNull
  public final ImageView ivWeatherBg;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final MarqueeTextView tvMarquee;

  @NonNull
  public final LockableNestedScrollView nestedScrollView;

  @NonNull
  public final ShapeLinearLayout sllTop;

  @NonNull
  public final ShapeLinearLayout sllBottom;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final View statusBarView;

  @Bindable
  protected WeatherDetailFragment.ClickHandler proxyClick;

  @Bindable
  protected WeatherDetailViewModel viewModel;

  /**
   * Arguments arrive in order, and four fields take parameters under other names: ivLocation from
   * lvSpreadDown, llContent from llWrap, tvMarquee from marqueeTextView and statusBarView from
   * viewStatusBar. Several neighbours share a type, such as lvCalenderDown and lvSpreadDown, so a
   * change in parameter order would compile and silently point a field at a different view.
   */
  protected FragmentWeatherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomContent, AppCompatImageView ivTopLeft, AppCompatImageView ivTopRight,
      AppBarLayout appBarLayout, XCollapsingToolbarLayout collapsingToolbarLayout,
      ConstraintLayout clRoot, ShapeFrameLayout sflHeader, ShapeFrameLayout sflContent,
      FrameLayout flContainer, Guideline glTitleBar, IncludeMainWeatherBinding includeMainWeather,
      ImageView ivWeatherBg, ImageView lvCalenderDown, ImageView lvSpreadDown,
      LinearLayout llTitleFun, LinearLayout llWrap, LottieAnimationView lottieAnimation,
      MarqueeTextView marqueeTextView, LockableNestedScrollView nestedScrollView,
      ShapeLinearLayout sllTop, ShapeLinearLayout sllBottom, TextView tvCity, TextView tvTemperature,
      TextView tvWeatherDesc, Toolbar toolbar, View viewStatusBar) {
    // The base constructor gets the root and the local field count, which sets the range of
    // observed-field ids the subclass can handle.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.sflHeader = sflHeader;
    this.sflContent = sflContent;
    this.flContainer = flContainer;
    this.includeMainWeather = includeMainWeather;
    this.ivWeatherBg = ivWeatherBg;
    this.ivLocation = lvSpreadDown;
    this.llContent = llWrap;
    this.lottieAnimation = lottieAnimation;
    this.tvMarquee = marqueeTextView;
    this.nestedScrollView = nestedScrollView;
    this.sllTop = sllTop;
    this.sllBottom = sllBottom;
    this.tvCity = tvCity;
    this.tvTemperature = tvTemperature;
    this.tvWeatherDesc = tvWeatherDesc;
    this.statusBarView = viewStatusBar;
  }

  /**
   * Abstract; the subclass decides how a new handler or view model reaches the views.
   */
  public abstract void setProxyClick(@Nullable WeatherDetailFragment.ClickHandler proxyClick);

  public abstract void setViewModel(@Nullable WeatherDetailViewModel viewModel);

  @Nullable
  public WeatherDetailFragment.ClickHandler getProxyClick() {
    return proxyClick;
  }

  @Nullable
  public WeatherDetailViewModel getViewModel() {
    return viewModel;
  }
}

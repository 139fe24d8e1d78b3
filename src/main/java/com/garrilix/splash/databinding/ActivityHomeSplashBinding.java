/*
 * Abstract data binding for the activity_home_splash layout. It holds the layout's views as final
 * fields, plus the HomeSplashViewModel variable whose title and subtitle the layout shows. The
 * generated subclass does the view lookup and the expression evaluation. The static inflate and
 * bind methods create a binding for a new view or attach one to an existing view, and setViewModel
 * supplies the data.
 */
package com.garrilix.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.splash.R;
import com.garrilix.splash.viewmodel.HomeSplashViewModel;

public abstract class ActivityHomeSplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adSplashContent;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final StripeProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Bindable, so assigning it through setViewModel notifies observers of BR.viewModel and
   * schedules a rebind.
   */
  @Bindable
  protected HomeSplashViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; it passes 2 here,
   * one each for the title and subtitle LiveData.
   */
  protected ActivityHomeSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout desLay, FrameLayout adSplashContent, ImageView ivSplashBg,
      TextView progressTv, RelativeLayout rootLayout, RelativeLayout progressLayout,
      StripeProgressBar progressBar, TextView titleText, TextView skipText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adSplashContent = adSplashContent;
    this.rootLayout = rootLayout;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.skipText = skipText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable HomeSplashViewModel viewModel);

  @NonNull
  public static ActivityHomeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned without being added to it.
    return ViewDataBinding.<ActivityHomeSplashBinding>inflateInternal(inflater, R.layout.activity_home_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityHomeSplashBinding>inflateInternal(inflater, R.layout.activity_home_splash, null, false, component);
  }

  public static ActivityHomeSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view by the layout id and casts it to this type.
    return (ActivityHomeSplashBinding)bind(component, view, R.layout.activity_home_splash);
  }
}

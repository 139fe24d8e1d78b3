/*
 * Abstract binding for the city management screen: it keeps the layout's views as public final
 * fields and a bindable fragment reference, while FragmentCityManageBindingImpl supplies the
 * setters and the click wiring. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding before storing the views.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ui.fragment.CityManageFragment;
import com.brivalio.weather.viewmodel.CityManageViewModel;

public abstract class FragmentCityManageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final FrameLayout bannerAdLayout;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final ImageView locateIv;

  /**
   * Written by setFragment in the subclass and read by the click listeners when an icon is
   * clicked, so it may be null until set.
   */
  @Bindable
  protected CityManageFragment fragment;

  protected FragmentCityManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ImageView addIv, FrameLayout bannerAdLayout, RecyclerView cityRv,
      ImageView locateIv, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.addIv = addIv;
    this.bannerAdLayout = bannerAdLayout;
    this.cityRv = cityRv;
    this.locateIv = locateIv;
  }

  public abstract void setFragment(@Nullable CityManageFragment fragment);

  public abstract void setViewModel(@Nullable CityManageViewModel viewModel);
}

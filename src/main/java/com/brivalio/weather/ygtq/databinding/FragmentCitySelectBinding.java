/*
 * Abstract binding for the city selection screen that keeps the back icon, city list and
 * selected-city label as public final fields plus a bindable fragment reference. The concrete
 * subclass fills the fields through this constructor and implements both setters.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ui.fragment.CitySelectFragment;
import com.brivalio.weather.viewmodel.CitySelectViewModel;

public abstract class FragmentCitySelectBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView cityListRv;

  @NonNull
  public final TextView selectCityTv;

  /**
   * Set by setFragment in the subclass and read when the back icon is clicked; null until set.
   */
  @Bindable
  protected CitySelectFragment fragment;

  protected FragmentCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView inputEt, RecyclerView cityListRv, TextView selectCityTv,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.cityListRv = cityListRv;
    this.selectCityTv = selectCityTv;
  }

  public abstract void setFragment(@Nullable CitySelectFragment fragment);

  public abstract void setViewModel(@Nullable CitySelectViewModel viewModel);
}

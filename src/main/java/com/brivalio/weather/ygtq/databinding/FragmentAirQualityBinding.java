/*
 * Declares the view fields and two bindable variables for the air-quality screen layout: an
 * ApiResult held as the click proxy and an AirQualityViewModel2. The implementing class passes the
 * inflated views to the constructor. The constructor keeps fourteen of them as public fields,
 * including the included air-pollution layout's binding, two RecyclerViews, a SmartRefreshLayout
 * and a Toolbar. Both setters are abstract and accept null, leaving storage and rebinding to the
 * implementing class.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.AirQualityViewModel2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAirQualityBinding extends ViewDataBinding {
  /**
   * The included layout is exposed as its own binding object, so its inner views are reached
   * through this field rather than directly.
   */
  @NonNull
  public final LayoutAirPollutionBinding layoutAirPollution;

  @NonNull
  public final FrameLayout frameContent1;

  @NonNull
  public final FrameLayout frameContent2;

  @NonNull
  public final FrameLayout frameContent3;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final RecyclerView recyclerHourly;

  @NonNull
  public final RecyclerView recyclerDaily;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textAqiValue;

  @NonNull
  public final AppCompatTextView textUpdateTime;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected ApiResult mClickProxy;

  @Bindable
  protected AirQualityViewModel2 mAirQualityViewModel;

  /**
   * Parameters arrive in layout order; textTitle, textAqiValue, textUpdateTime and viewDivider are
   * taken from tvAirPollution, tvAqiValue, tvAqiValue1 and vHeaderDivider respectively.
   */
  protected FragmentAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAirPollutionBinding layoutAirPollution, FrameLayout frameContent1,
      FrameLayout frameContent2, FrameLayout frameContent3, AppCompatImageView imageBack,
      LinearLayoutCompat layoutContent, RecyclerView recyclerHourly, RecyclerView recyclerDaily,
      SmartRefreshLayout refreshLayout, Toolbar toolbar, AppCompatTextView tvAirPollution,
      AppCompatTextView tvAqiValue, AppCompatTextView tvAqiValue1, AppCompatTextView tvHourly,
      AppCompatTextView tvSwipeHint, AppCompatTextView tvTitle, AppCompatTextView tvUpdateTime,
      View vHeaderDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAirPollution = layoutAirPollution;
    this.frameContent1 = frameContent1;
    this.frameContent2 = frameContent2;
    this.frameContent3 = frameContent3;
    this.imageBack = imageBack;
    this.layoutContent = layoutContent;
    this.recyclerHourly = recyclerHourly;
    this.recyclerDaily = recyclerDaily;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.textTitle = tvAirPollution;
    this.textAqiValue = tvAqiValue;
    this.textUpdateTime = tvAqiValue1;
    this.viewDivider = vHeaderDivider;
  }

  public abstract void setClickProxy(@Nullable ApiResult clickProxy);

  public abstract void setAirQualityViewModel(@Nullable AirQualityViewModel2 airQualityViewModel);
}

/*
 * Declares the typed binding handle for a layout with a days list, a header, a detail toggle and
 * four included component layouts. Public final fields give direct access to the views and to four
 * nested include bindings. Three @Bindable fields hold the view model, the fragment and its click
 * proxy. A subclass finds the views, passes them in order to the protected constructor and
 * implements the abstract setters, which store the value and schedule a rebind. Callers set the
 * variables through those setters; only the click proxy has a getter here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.brivalio.weather.ui.customview.CustomNestedScrollView;
import com.brivalio.weather.ui.fragment.WeatherDaysFragment2;
import com.brivalio.weather.viewmodel.WeatherThirtyDaysViewModel;

/**
 * Holds no binding logic of its own: change tracking, LiveData observation and click dispatch all
 * live in the subclass that implements the setters.
 */
public abstract class FragmentWeatherDaysBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout adContentLayout2;

  @NonNull
  public final ShapeFrameLayout adContentLayout3;

  @NonNull
  public final CustomNestedScrollView bottomNestedScrollView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final FrameLayout llNews;

  @NonNull
  public final ShapeFrameLayout llNewsLayout;

  @NonNull
  public final ShapeLinearLayout llNewsLayout2;

  @NonNull
  public final ShapeLinearLayout llDetailToggle;

  @NonNull
  public final ConstraintLayout titleWeatherBarLayout;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout weatherAdContentLayout;

  @NonNull
  public final ConstraintLayout clHeaderTop;

  @NonNull
  public final ConstraintLayout clHeaderBottom;

  @NonNull
  public final ConstraintLayout weatherComponentLayout2;

  /**
   * A nested binding for an included layout, not a View, so it has its own fields and variables;
   * the subclass invalidates it, runs it and gives it the lifecycle owner along with this binding.
   */
  @NonNull
  public final ComponentWeatherDayDetailView2Binding includeDayDetail;

  @NonNull
  public final RecyclerView weatherDaysRecycleView;

  @NonNull
  public final FrameLayout flExtraLayout1;

  @NonNull
  public final FrameLayout flExtraLayout2;

  @NonNull
  public final ComponentWeatherHourDetailViewBinding includeHourDetail;

  @NonNull
  public final ComponentLunarCalendarView2Binding includeLunarCalendar;

  @NonNull
  public final ComponentWeatherFutureDetailView2Binding includeFutureDetail;

  @Bindable
  protected WeatherThirtyDaysViewModel viewModel;

  @Bindable
  protected WeatherDaysFragment2 fragment;

  @Bindable
  protected WeatherDaysFragment2.ProxyClick proxyClick;

  /**
   * Views arrive in order, so the parameter order must match the order in which the subclass casts
   * its bindings array; several neighbouring parameters share a type, so a swap would compile and
   * silently point a field at the wrong view.
   */
  protected FragmentWeatherDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout adContentLayout1, ShapeFrameLayout adContentLayout2, ShapeFrameLayout adContentLayout3,
      CustomNestedScrollView bottomNestedScrollView, FrameLayout adContentFrame,
      FrameLayout flTranslucent, FrameLayout llNews, ShapeFrameLayout llNewsLayout,
      ShapeLinearLayout llNewsLayout2, ShapeLinearLayout llDetailToggle,
      ConstraintLayout titleWeatherBarLayout, ImageView ivWeatherIcon, ImageView toolbarWeatherDaysTitleIv,
      TextView tvTitle, FrameLayout weatherAdContentLayout, ConstraintLayout clHeaderTop,
      ConstraintLayout clHeaderBottom, ConstraintLayout weatherComponentLayout2,
      ConstraintLayout weatherComponentLayout3,
      ComponentWeatherDayDetailView2Binding includeDayDetail, RecyclerView weatherDaysRecycleView,
      FrameLayout flExtraLayout1, FrameLayout flExtraLayout2,
      ComponentWeatherHourDetailViewBinding includeHourDetail,
      ComponentLunarCalendarView2Binding includeLunarCalendar, ConstraintLayout weatherTopLayout,
      ComponentWeatherFutureDetailView2Binding includeFutureDetail) {
    // The base constructor receives the root view and the count of locally observed fields, which
    // sets the range of localFieldId values that the subclass handles in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and set once here, so it keeps pointing at the same view for the life of
    // the binding.
    this.adContentLayout2 = adContentLayout2;
    this.adContentLayout3 = adContentLayout3;
    this.bottomNestedScrollView = bottomNestedScrollView;
    this.adContentFrame = adContentFrame;
    this.flTranslucent = flTranslucent;
    this.llNews = llNews;
    this.llNewsLayout = llNewsLayout;
    this.llNewsLayout2 = llNewsLayout2;
    this.llDetailToggle = llDetailToggle;
    this.titleWeatherBarLayout = titleWeatherBarLayout;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvTitle = tvTitle;
    this.weatherAdContentLayout = weatherAdContentLayout;
    this.clHeaderTop = clHeaderTop;
    this.clHeaderBottom = clHeaderBottom;
    this.weatherComponentLayout2 = weatherComponentLayout2;
    this.includeDayDetail = includeDayDetail;
    this.weatherDaysRecycleView = weatherDaysRecycleView;
    this.flExtraLayout1 = flExtraLayout1;
    this.flExtraLayout2 = flExtraLayout2;
    this.includeHourDetail = includeHourDetail;
    this.includeLunarCalendar = includeLunarCalendar;
    this.includeFutureDetail = includeFutureDetail;
  }

  /**
   * Each setter accepts null; in the implementation it stores the value, marks its dirty bit and
   * requests a rebind rather than updating views at once.
   */
  public abstract void setViewModel(@Nullable WeatherThirtyDaysViewModel viewModel);

  public abstract void setFragment(@Nullable WeatherDaysFragment2 fragment);

  public abstract void setProxyClick(@Nullable WeatherDaysFragment2.ProxyClick proxyClick);

  /**
   * Returns the value last passed to setProxyClick, or null before any call.
   */
  @Nullable
  public WeatherDaysFragment2.ProxyClick getProxyClick() {
    return proxyClick;
  }
}

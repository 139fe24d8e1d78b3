/*
 * Declares the views and variables of the calendar fragment layout that a generated subclass fills
 * in. The subclass passes views and include bindings into the constructor by position, and the
 * constructor stores them in public final fields. The three variables live in protected @Bindable
 * fields that the subclass's setters assign.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.brivalio.weather.ui.customview.CustomNestedScrollView;
import com.brivalio.weather.ui.fragment.WeatherCalendarFragment;
import com.brivalio.weather.viewmodel.WeatherCalendarViewModel;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout adContentLayout1;

  @NonNull
  public final CalendarViewPagerBinding calendarViewPager;

  @NonNull
  public final ComponentLunarCalendarViewBinding lunarCalendarView;

  @NonNull
  public final CustomNestedScrollView calendarNestedScrollView;

  @NonNull
  public final ConstraintLayout lunarCalendarContainer;

  @NonNull
  public final TextView calendarTitleText;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final FrameLayout adContentLayout2;

  @NonNull
  public final ComponentHolidayCalendarViewBinding holidayCalendarView;

  /**
   * Assigned by setViewModel. The subclass reads its loading LiveData when it rebinds the reset
   * text's visibility.
   */
  @Bindable
  protected WeatherCalendarViewModel mViewModel;

  /**
   * Assigned by setFragment. The subclass reads its LiveData to decide whether flTranslucent is
   * shown.
   */
  @Bindable
  protected WeatherCalendarFragment mFragment;

  /**
   * Read back by getProxyClick and by the subclass's click dispatch, where a null value turns
   * every click into a no-op.
   */
  @Bindable
  protected WeatherCalendarFragment.ProxyClick mProxyClick;

  /**
   * Parameters are matched by position, so a subclass must pass the cast views in exactly this
   * order for each field to receive the intended view.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout adContentLayout1, ShapeFrameLayout secondAdLayout,
      CalendarViewPagerBinding calendarViewPager, ComponentLunarCalendarViewBinding lunarCalendarView,
      CustomNestedScrollView calendarNestedScrollView, ConstraintLayout titleLayout,
      TextView calendarTitleText, FrameLayout flTranslucent, FrameLayout adContentLayout2,
      ComponentHolidayCalendarViewBinding holidayCalendarView,
      ConstraintLayout lunarCalendarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContentLayout1 = adContentLayout1;
    this.calendarViewPager = calendarViewPager;
    this.lunarCalendarView = lunarCalendarView;
    this.calendarNestedScrollView = calendarNestedScrollView;
    this.lunarCalendarContainer = lunarCalendarContainer;
    this.calendarTitleText = calendarTitleText;
    this.flTranslucent = flTranslucent;
    this.adContentLayout2 = adContentLayout2;
    this.holidayCalendarView = holidayCalendarView;
  }

  public abstract void setViewModel(@Nullable WeatherCalendarViewModel viewModel);

  public abstract void setFragment(@Nullable WeatherCalendarFragment fragment);

  public abstract void setProxyClick(@Nullable WeatherCalendarFragment.ProxyClick proxyClick);

  @Nullable
  public WeatherCalendarFragment.ProxyClick getProxyClick() {
    return mProxyClick;
  }
}

/*
 * Declares the typed view handles for a future-weather detail card that has no bound variables or
 * setters. The constructor receives twenty-one views and stores seventeen of them in fields: the
 * root, five LinearLayout sections and eleven TextViews. titleContainer, weatherFutureLayout1,
 * weatherFutureLayout2 and weatherFutureTv are accepted but not kept.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class ComponentWeatherFutureDetailView2Binding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final LinearLayout hourLayout;

  /**
   * Filled from the parameter weatherFutureDetailLayout.
   */
  @NonNull
  public final LinearLayout windLayout;

  /**
   * Filled from the parameter weatherFutureDetailRhLayout.
   */
  @NonNull
  public final LinearLayout humidityLayout;

  @NonNull
  public final LinearLayout uvLayout;

  @NonNull
  public final TextView tempTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView feelTv;

  @NonNull
  public final TextView hpaTv;

  @NonNull
  public final TextView maxRhTv;

  @NonNull
  public final TextView windTv;

  @NonNull
  public final TextView windLevelTv;

  @NonNull
  public final TextView uvTv;

  @NonNull
  public final TextView visTv;

  /**
   * Filled from weatherFutureTitle, a different view from weatherFutureTv, which is not stored.
   */
  @NonNull
  public final TextView futureTitleTv;

  /**
   * Filled from the parameter weatherFutureDesc.
   */
  @NonNull
  public final TextView futureDescTv;

  /**
   * Parameter order must match the casts in whichever subclass constructs this. Many parameters
   * share a type, so swapping two of them still compiles but silently changes which view a field
   * holds.
   */
  protected ComponentWeatherFutureDetailView2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout rootLayout, FrameLayout titleContainer,
      LinearLayout weatherFutureDetailDayLayout, LinearLayout weatherFutureDetailHourLayout,
      LinearLayout weatherFutureDetailLayout, LinearLayout weatherFutureDetailRhLayout,
      LinearLayout weatherFutureDetailUvLayout, LinearLayout weatherFutureLayout1,
      LinearLayout weatherFutureLayout2, TextView weatherFutureTv,
      TextView weatherFutureDetailTemTv, TextView weatherFutureDetailDescTv,
      TextView weatherFutureDetailFeelTv, TextView weatherFutureDetailHpaTv,
      TextView weatherFutureDetailMaxRhTv, TextView weatherFutureDetailWindTv,
      TextView weatherFutureDetailWindLevelTv, TextView weatherFutureDetailUvTv,
      TextView weatherFutureDetailVisTv, TextView weatherFutureTitle, TextView weatherFutureDesc) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dayLayout = weatherFutureDetailDayLayout;
    this.hourLayout = weatherFutureDetailHourLayout;
    this.windLayout = weatherFutureDetailLayout;
    this.humidityLayout = weatherFutureDetailRhLayout;
    this.uvLayout = weatherFutureDetailUvLayout;
    this.tempTv = weatherFutureDetailTemTv;
    this.descTv = weatherFutureDetailDescTv;
    this.feelTv = weatherFutureDetailFeelTv;
    this.hpaTv = weatherFutureDetailHpaTv;
    this.maxRhTv = weatherFutureDetailMaxRhTv;
    this.windTv = weatherFutureDetailWindTv;
    this.windLevelTv = weatherFutureDetailWindLevelTv;
    this.uvTv = weatherFutureDetailUvTv;
    this.visTv = weatherFutureDetailVisTv;
    this.futureTitleTv = weatherFutureTitle;
    this.futureDescTv = weatherFutureDesc;
  }
}

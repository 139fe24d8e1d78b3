/*
 * Abstract base for one day in a seven-day air-quality list. It keeps two bound values, an
 * Aqi_daily_fcsts day forecast and a boxed selection flag, plus final references to the root
 * layout and three text views. Subclasses implement both setters.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.garrilix.common.model.bean.MainPollutionBean;

public abstract class ItemSevenWeatherBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Boxed so null is allowed. The bind logic unboxes null to false.
   */
  @Bindable
  protected Boolean mSelected;
  /**
   * Holds the day's forecast. It is null until setAqiDaily is called.
   */
  @Bindable
  protected MainPollutionBean.Result.Air.Aqi_daily_fcsts mAqiDaily;
  /**
   * Slot 0 of the layout, which is the root view itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView weekText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dateText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView aqiLevelText;
  /**
   * The views arrive already found, and this constructor only stores them.
   */
  protected ItemSevenWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.AppCompatTextView weekText,
      androidx.appcompat.widget.AppCompatTextView dateText,
      androidx.appcompat.widget.AppCompatTextView aqiLevelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.weekText = weekText;
    this.dateText = dateText;
    this.aqiLevelText = aqiLevelText;
  }
  /**
   * Implementations store the flag and schedule a rebind of the colours and background.
   */
  public abstract void setSelected(@Nullable Boolean selected);
  /**
   * Implementations store the forecast and schedule a rebind of the texts.
   */
  public abstract void setAqiDaily(@Nullable MainPollutionBean.Result.Air.Aqi_daily_fcsts aqiDaily);
  /**
   * Returns the last value set, which may be null.
   */
  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }
}

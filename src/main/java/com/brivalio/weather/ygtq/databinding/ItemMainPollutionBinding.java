/*
 * Abstract base for a pollution row. It keeps the bound PollutionBean and final references to two
 * text views and two divider views, and leaves setPollution to a subclass that stores the bean and
 * schedules a rebind.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.brivalio.weather.model.bean.PollutionBean;

public abstract class ItemMainPollutionBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Holds the last bean passed to setPollution. It is null until then.
   */
  @Bindable
  protected PollutionBean mPollution;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView amountText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameText;
  @NonNull
  public final View vLine;
  @NonNull
  public final View vLineTwo;
  /**
   * The views arrive already found; _localFieldCount goes to ViewDataBinding, which sizes its
   * observed-field tracking from it.
   */
  protected ItemMainPollutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView amountText,
      androidx.appcompat.widget.AppCompatTextView nameText, View vLine, View vLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.nameText = nameText;
    this.vLine = vLine;
    this.vLineTwo = vLineTwo;
  }
  /**
   * Implementations store the bean and schedule a rebind, and they accept null.
   */
  public abstract void setPollution(@Nullable PollutionBean pollution);
}

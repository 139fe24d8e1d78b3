/*
 * Declares the typed view handles for a month-view weather card with no bound variables. The
 * constructor receives nine views in the order the generated subclass casts them but stores only
 * weatherRoot. The other eight views, including the RecyclerView, are not held by this class.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class ComponentWeatherDaysViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout weatherRoot;

  /**
   * Parameter order must match the casts in ComponentWeatherDaysViewBindingImpl; all parameters
   * except weatherRoot are accepted and discarded.
   */
  protected ComponentWeatherDaysViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout weatherBottomIndex, TextView weatherDateTv,
      ShapeConstraintLayout weatherRoot, ImageView weatherLeftArrow,
      RecyclerView weatherMonthRecyclerView, TextView weatherMonthTv,
      ImageView weatherRightArrow, LinearLayout weatherTopLinear, TextView weatherYearTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherRoot = weatherRoot;
  }
}

/*
 * Holds the views of the lunar calendar interpretation layout for a generated subclass. The
 * subclass passes the views into the constructor by position and implements the two abstract
 * setters. The click handler variable lives in a protected @Bindable field that setClickProxy is
 * meant to assign.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.brivalio.weather.ui.customview.VerticalDoubleTextView;
import com.brivalio.weather.ui.fragment.CalendarLunarInterpretFragment;
import com.brivalio.weather.viewmodel.WeatherCalendarViewModel;

public abstract class FragmentCalendarLunarInterpretBinding extends ViewDataBinding {
  @NonNull
  public final VerticalDoubleTextView tvSolarTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final VerticalDoubleTextView tvSolarBottom;

  @NonNull
  public final VerticalDoubleTextView tvLunarTop;

  @NonNull
  public final VerticalDoubleTextView tvLunarBottom;

  @NonNull
  public final VerticalDoubleTextView tvYiTop;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvLunarDate;

  @NonNull
  public final VerticalDoubleTextView tvJiTop;

  @NonNull
  public final VerticalDoubleTextView tvYiBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerticalDoubleTextView tvJiBottom;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLunarYear;

  @NonNull
  public final VerticalDoubleTextView tvExtra;

  @NonNull
  public final VerticalDoubleTextView tvWeekTop;

  /**
   * Assigned by the subclass's setClickProxy; this class declares no getter for it.
   */
  @Bindable
  protected CalendarLunarInterpretFragment.ActionHandler clickProxy;

  /**
   * Each *Next parameter is stored in the matching *Top field and each *Prev parameter in the
   * matching *Bottom field; for example, tvWeekNext goes to tvWeekTop. A subclass must therefore
   * pass views in this parameter order for each field to get the intended view.
   */
  protected FragmentCalendarLunarInterpretBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalDoubleTextView tvSolarNext, VerticalDoubleTextView tvSolarPrev,
      VerticalDoubleTextView tvLunarNext, VerticalDoubleTextView tvLunarPrev,
      VerticalDoubleTextView tvYiNext, FrameLayout flContent, VerticalDoubleTextView tvJiNext,
      TextView tvTitle, ShapeTextView shapeText2, TextView tvDate, ShapeTextView shapeText,
      ConstraintLayout dateLayout, TextView tvWeek, TextView tvLunarDate, ConstraintLayout weekLayout,
      TextView tvLunarYear, VerticalDoubleTextView tvExtra, VerticalDoubleTextView tvYiPrev,
      VerticalDoubleTextView tvJiPrev, ConstraintLayout weatherDetailsLayout,
      ImageView ivIcon, LinearLayout linearLayout, VerticalDoubleTextView tvWeekNext, TextView tvSpare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSolarTop = tvSolarNext;
    this.tvDate = tvDate;
    this.tvSolarBottom = tvSolarPrev;
    this.tvLunarTop = tvLunarNext;
    this.tvLunarBottom = tvLunarPrev;
    this.tvYiTop = tvYiNext;
    this.flContent = flContent;
    this.tvWeek = tvWeek;
    this.tvLunarDate = tvLunarDate;
    this.tvJiTop = tvJiNext;
    this.tvYiBottom = tvYiPrev;
    this.tvTitle = tvTitle;
    this.tvJiBottom = tvJiPrev;
    this.ivIcon = ivIcon;
    this.tvLunarYear = tvLunarYear;
    this.tvExtra = tvExtra;
    this.tvWeekTop = tvWeekNext;
  }

  /**
   * The subclass decides how the view model is stored and bound, because this class declares no
   * field for it.
   */
  public abstract void setViewModel(@Nullable WeatherCalendarViewModel viewModel);

  /**
   * Expected to assign clickProxy and request a rebind in the subclass, in the same way as the
   * setters of the other bindings.
   */
  public abstract void setClickProxy(@Nullable CalendarLunarInterpretFragment.ActionHandler clickProxy);
}

/*
 * Declares the typed view handles for a day-detail weather card that has a
 * WeatherDaysFragment2.ProxyClick presenter hook. The generated subclass passes fourteen views in
 * a fixed parameter order. The constructor stores ten of them in fields and drops dividingLine,
 * both LinearLayouts and the parameter named weatherDayDetailHpaTv. setProxyClick is left to the
 * subclass.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.brivalio.weather.ui.fragment.WeatherDaysFragment2;

public abstract class ComponentWeatherDayDetailView2Binding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView temperatureTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView feelTv;

  @NonNull
  public final ImageView iconIv;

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

  @NonNull
  public final TextView pressureTv;

  @Bindable
  protected WeatherDaysFragment2.ProxyClick mProxyClick;

  /**
   * Which view a field holds is set by the parameter on the right of its assignment, together with
   * the slot the subclass casts into that parameter, not by the field name; keep both in step when
   * editing.
   */
  protected ComponentWeatherDayDetailView2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeImageView dividingLine, ShapeTextView temperatureTv,
      TextView weatherDayDetailDescTv, TextView weatherDayDetailHpaTv, TextView feelTv,
      ImageView weatherDayDetailIconIv, LinearLayout linearLayout,
      LinearLayout weatherDayDetailLinear2, TextView weatherDayDetailMaxrhTv,
      TextView weatherDayDetailTemperatureTv, TextView weatherDayDetailUvTv,
      TextView weatherDayDetailVisTv, TextView weatherDayDetailWindLevelTv,
      TextView weatherDayDetailWindTv) {
    // The 0 passed by the subclass as _localFieldCount means no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.temperatureTv = temperatureTv;
    this.descTv = weatherDayDetailDescTv;
    this.feelTv = feelTv;
    this.iconIv = weatherDayDetailIconIv;
    this.maxRhTv = weatherDayDetailMaxrhTv;
    this.windTv = weatherDayDetailTemperatureTv;
    this.windLevelTv = weatherDayDetailUvTv;
    this.uvTv = weatherDayDetailVisTv;
    this.visTv = weatherDayDetailWindLevelTv;
    this.pressureTv = weatherDayDetailWindTv;
  }

  public abstract void setProxyClick(@Nullable WeatherDaysFragment2.ProxyClick proxyClick);
}

/*
 * Abstract base for a settings tool item. It keeps the bound Tool_sz and final references to an ad
 * view and an indicator image view, and leaves setTool to a subclass.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.garrilix.common.model.bean.CommonFunctionBean;
import com.brivalio.weather.ui.customview.TuiAAdView;

public abstract class ItemOthersSettingBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Holds the last value passed to setTool. It is null until then.
   */
  @Bindable
  protected CommonFunctionBean.Result.Tool_sz mTool;
  @NonNull
  public final TuiAAdView adView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView indicatorDot;
  /**
   * Only adView and indicatorDot are kept as fields. The rest goes to ViewDataBinding.
   */
  protected ItemOthersSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TuiAAdView adView, FrameLayout flIvs,
      androidx.appcompat.widget.AppCompatImageView indicatorDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.indicatorDot = indicatorDot;
  }
  /**
   * Implementations store the tool and schedule a rebind.
   */
  public abstract void setTool(@Nullable CommonFunctionBean.Result.Tool_sz tool);
}

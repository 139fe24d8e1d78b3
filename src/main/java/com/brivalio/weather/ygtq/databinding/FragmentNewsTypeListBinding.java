/*
 * Abstract binding that exposes the news list layout's refreshSlideLayout view, stored from the
 * constructor argument.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrilix.mvvm.magic.RefreshSlideBaiDuNewsLayout;

public abstract class FragmentNewsTypeListBinding extends ViewDataBinding {

  /**
   * Set once by the constructor and marked as never null.
   */
  @NonNull
  public final RefreshSlideBaiDuNewsLayout refreshSlideLayout;

  protected FragmentNewsTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshSlideBaiDuNewsLayout refreshSlideLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshSlideLayout = refreshSlideLayout;
  }
}

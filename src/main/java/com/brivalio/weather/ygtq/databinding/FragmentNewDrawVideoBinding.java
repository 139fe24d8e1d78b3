/*
 * Abstract binding whose constructor passes only the component, root and observed-field count to
 * ViewDataBinding.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNewDrawVideoBinding extends ViewDataBinding {

  protected FragmentNewDrawVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDpWidget) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Abstract binding for a common-function list item. It holds the bound tool entry and exposes the
 * ad view.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.model.bean.CommonFunctionBean;
import com.brivalio.weather.ui.customview.TuiAAdView;

public abstract class ItemCommonFunctionBinding extends ViewDataBinding {
    /**
     * Set only through setTool; the subclass reads it when bindings run.
     */
    @Bindable
    protected CommonFunctionBean.Result.Tool_list mTool;

    @NonNull
    public final TuiAAdView adView;

    protected ItemCommonFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TuiAAdView adView, FrameLayout flIvs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
    }
    public abstract void setTool(@Nullable CommonFunctionBean.Result.Tool_list tool);
}

/*
 * Abstract base for the check-site header binding; it declares no views or variables beyond the
 * root passed to ViewDataBinding.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderCheckSiteBinding extends ViewDataBinding {

    protected HeaderCheckSiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

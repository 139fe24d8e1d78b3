/*
 * Declares the life web screen's views (an ad frame, a JLWebView, a load ProgressBar and a
 * SmartRefreshLayout) plus a bindable presenter of type WebLifeActivity.WebCloseBridge. The
 * subclass implements setPresenter to store that handler, and its click path reads the protected
 * field when the back button is pressed.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.webview.JLWebView;
import com.brivalio.weather.ui.activity.WebLifeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityLifeWebBinding extends ViewDataBinding {

    @Bindable
    protected WebLifeActivity.WebCloseBridge presenter;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final JLWebView webView;

    @NonNull
    public final ProgressBar loadProgress;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public abstract void setPresenter(@Nullable WebLifeActivity.WebCloseBridge handler);

    protected ActivityLifeWebBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAd, JLWebView webView, ProgressBar loadProgress, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAd = flAd;
        this.webView = webView;
        this.loadProgress = loadProgress;
        this.refreshLayout = refreshLayout;
    }
}

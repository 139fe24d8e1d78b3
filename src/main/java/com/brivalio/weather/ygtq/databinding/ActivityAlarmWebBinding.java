/*
 * Declares the alarm web screen's views: an included white title-bar binding, a JLWebView, a
 * ProgressBar and a SmartRefreshLayout, all set once in the constructor. setPresenter is the
 * variable hook that the subclass implements and that its setVariable calls for the presenter id.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.common.webview.JLWebView;
import com.brivalio.weather.ui.activity.WebAlarmActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAlarmWebBinding extends ViewDataBinding {

    @NonNull
    public final TitleBarWhiteBinding titleBar;

    @NonNull
    public final JLWebView webView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * What happens to the handler is up to the subclass; the implementation shown accepts it and
     * keeps nothing.
     */
    public abstract void setPresenter(@Nullable WebAlarmActivity.PlaceholderHandler handler);

    protected ActivityAlarmWebBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBarWhiteBinding titleBar,
                                      JLWebView webView, ProgressBar progressBar, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }
}

/*
 * Abstract binding for the log-out screen: it holds the layout's views, the included title bar's
 * own binding and a web view as public final fields, plus bindable click-handler and view-model
 * references. FragmentLogOutBindingImpl supplies the setters, the LiveData observation and the
 * click routing.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarBinding;
import com.garrilix.common.webview.JLWebView;
import com.brivalio.weather.ui.fragment.LogOutFragment;
import com.brivalio.weather.viewmodel.LogOutViewModel;

public abstract class FragmentLogOutBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout translucentLayout;

  /**
   * Binding of the included title bar layout rather than a plain view; the subclass forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView logOutBtn;

  @NonNull
  public final JLWebView webView;

  /**
   * Receiver of the log-out and cancel button clicks; when null, clicks do nothing.
   */
  @Bindable
  protected LogOutFragment.ProxyClick proxyClick;

  @Bindable
  protected LogOutViewModel viewModel;

  protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout translucentLayout, TitleBarBinding titleBar, LinearLayout contentLayout,
      FrameLayout bottomLayout, TextView logOutBtn, JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.translucentLayout = translucentLayout;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.logOutBtn = logOutBtn;
    this.webView = webView;
  }

  public abstract void setProxyClick(@Nullable LogOutFragment.ProxyClick proxyClick);

  public abstract void setViewModel(@Nullable LogOutViewModel viewModel);
}

/*
 * Declares the voice list screen binding. It holds the ad container frame, the included title bar
 * binding and the voice RecyclerView as public fields. It also declares abstract setters for a
 * click proxy and a view model, which the concrete subclass implements.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.databinding.TitleBarBinding;
import com.brivalio.weather.ui.fragment.VoiceListFragment;
import com.brivalio.weather.viewmodel.VoiceListViewModel;

public abstract class FragmentVoiceListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flExpressContainer;

  /**
   * This field is a nested binding rather than a view. The subclass registers it as a contained
   * binding and forwards the lifecycle owner and invalidation to it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final RecyclerView rvVoice;

  protected FragmentVoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flExpressContainer, TitleBarBinding titleBar, RecyclerView rvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flExpressContainer = flExpressContainer;
    this.titleBar = titleBar;
    this.rvVoice = rvVoice;
  }

  public abstract void setClickProxy(@Nullable VoiceListFragment.ProxyClick clickProxy);

  public abstract void setViewModel(@Nullable VoiceListViewModel viewModel);
}

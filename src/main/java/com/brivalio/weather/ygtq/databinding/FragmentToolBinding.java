/*
 * Declares the tool fragment layout's binding: seven views kept as public fields and three
 * bindable variables, an AirQualityViewModel2, a ToolFragment.ToolFragmentActions handler and an
 * ApiResult, each with an abstract setter. The constructor takes fifteen views by position and
 * stores only seven, so the caller's argument order decides which view each field holds.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.AirQualityViewModel2;
import com.brivalio.weather.ui.fragment.ToolFragment;

public abstract class FragmentToolBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flOther;

  @NonNull
  public final Group groupA;

  @NonNull
  public final Group groupB;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final RecyclerView recyclerBottom;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The bindable fields are protected, so callers change them through the abstract setters rather
   * than by assignment.
   */
  @Bindable
  protected AirQualityViewModel2 toolViewModel;

  @Bindable
  protected ToolFragment.ToolFragmentActions proxyClick;

  @Bindable
  protected ApiResult dataModel;

  /**
   * clRoot, nestedScroll, rlTop, rlBottom, shapeImage, tvOne, tvTwo and tvThree are accepted but
   * not kept, so this class does not expose those views.
   */
  protected FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout flContainer, FrameLayout flOther, Group groupA,
      Group groupB, NestedScrollView nestedScroll, RelativeLayout rlTop, RelativeLayout rlBottom,
      RecyclerView recyclerTop, RecyclerView recyclerBottom, ShapeableImageView shapeImage,
      AppCompatTextView tvOne, AppCompatTextView tvTwo, AppCompatTextView tvTitle,
      AppCompatTextView tvThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flOther = flOther;
    this.groupA = groupA;
    this.groupB = groupB;
    this.recyclerTop = recyclerTop;
    this.recyclerBottom = recyclerBottom;
    this.tvTitle = tvTitle;
  }

  public abstract void setToolViewModel(@Nullable AirQualityViewModel2 toolViewModel);

  public abstract void setProxyClick(@Nullable ToolFragment.ToolFragmentActions proxyClick);

  /**
   * Only the handler has a getter here. It returns whatever was last stored, which may be null.
   */
  @Nullable
  public ToolFragment.ToolFragmentActions getProxyClick() {
    return proxyClick;
  }

  public abstract void setDataModel(@Nullable ApiResult dataModel);
}

/*
 * Keeps the splash title and subtitle text in step with the view model's LiveData and maps the
 * layout's views into the binding. Each change source sets a bit in mDirtyFlags: a new view model,
 * a title or subtitle LiveData update, or invalidateAll. requestRebind then schedules
 * executeBindings. That method takes and clears the flags under the lock, re-reads only the
 * LiveData whose bits are set, and re-registers observers on them. It then writes their values
 * into the two text views.
 */
package com.garrilix.splash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.splash.BR;
import com.garrilix.splash.R;

public class ActivityHomeSplashBindingImpl extends ActivityHomeSplashBinding {

  /**
   * The layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 3 to 9 of the bindings array. Slots 0 to 2 hold the root and the two
   * text views with expressions, which are found by their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivSplashBg, 3);
    sViewsWithIds.put(R.id.flAdSplashContent, 4);
    sViewsWithIds.put(R.id.tvSplashSkip, 5);
    sViewsWithIds.put(R.id.rlSplashProgressLay, 6);
    sViewsWithIds.put(R.id.desLay, 7);
    sViewsWithIds.put(R.id.splashProgress, 8);
    sViewsWithIds.put(R.id.progressTv, 9);
  }

  public ActivityHomeSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the bindings array size, slots 0 through 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityHomeSplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observable local fields: slot 0 tracks the title LiveData, slot 1 the
    // subtitle.
    super(bindingComponent, root, 2
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[9]
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.RelativeLayout) bindings[6]
      , (com.garrilix.common.widget.bar.StripeProgressBar) bindings[8]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[2]
      );
    // These three views were located by their binding tags during mapBindings; the tags are reset
    // to null once the views are held in fields.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    // Stores this binding on the root view so DataBindingUtil can find it from that view later.
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x8, which matches both the 0xd and 0xe masks, so
    // the first executeBindings reads and sets both texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: other pending bits can be dropped because 0x8 alone forces
        // every binding to refresh.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // viewModel is the only variable this layout declares; any other id returns false, so the
    // caller knows it was not taken.
    if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.splash.viewmodel.HomeSplashViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.splash.viewmodel.HomeSplashViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in both 0xd and 0xe, so a new view model refreshes the title and subtitle and
      // moves observers to its LiveData.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot ids match the updateLiveDataRegistration indexes used in executeBindings.
        return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
    // A LiveData value change arrives as BR._all; only that marks the title dirty, and returning
    // true tells the base class to rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting in one locked step means changes arriving during binding set fresh
      // bits for the next pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleGet = null;
    com.garrilix.splash.viewmodel.HomeSplashViewModel viewModel = this.viewModel;
    java.lang.String viewModelSubtitleGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd is 0x8 | 0x4 | 0x1: invalidation, a new view model, or a title change. For example,
        // a subtitle-only change leaves dirtyFlags at 0x2, which fails this test but passes the
        // 0xe test.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.title
            viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
            // Points observer slot 0 at the current view model's title, or clears it when there is
            // none, so later title changes set bit 0x1.
            updateLiveDataRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGet = viewModelTitle.getValue();
            }
        }
        // 0xe is 0x8 | 0x4 | 0x2, the subtitle counterpart of the title mask.
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.subtitle
            viewModelSubtitle = viewModel != null ? viewModel.getSubtitle() : null;
            updateLiveDataRegistration(1, viewModelSubtitle);


            if (viewModelSubtitle != null) {
                // read viewModel.subtitle.getValue()
                viewModelSubtitleGet = viewModelSubtitle.getValue();
            }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Same mask as the read above, so the text is written exactly when the title was re-read;
        // no view model or no value gives null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel.subtitle
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}

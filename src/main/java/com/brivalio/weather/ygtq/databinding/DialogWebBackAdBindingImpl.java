/*
 * Wires the two buttons of the web-back ad dialog to a DialogActions object: the right button
 * calls confirmExit and the left button calls close. The constructor maps five views from the
 * layout, creates one ClickHandler per button with source ids 1 and 2, and calls invalidateAll.
 * Flag 0x2 from invalidateAll makes the first executeBindings attach those handlers. setData
 * stores the actions and marks flag 0x1, but onClick reads mData at click time, so a later setData
 * takes effect without reattaching listeners.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ui.dialog.ad.WebBackADDialog;
import com.brivalio.weather.ygtq.R;
import com.brivalio.weather.ygtq.BindingIds;

import unnamed.ClickHandler;

public class DialogWebBackAdBindingImpl extends DialogWebBackAdBinding implements ClickHandler.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.fl_ad, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @Nullable
  private final View.OnClickListener rightClickListener;
  @Nullable
  private final View.OnClickListener leftClickListener;

  public DialogWebBackAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 the root ConstraintLayout, 1 the right button, 2 the left button, 3 tv_title
    // and 4 fl_ad, the last two found through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogWebBackAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.leftButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rightButton.setTag(null);
    setRootTag(root);
    // listeners
    rightClickListener = new ClickHandler(this, 1);
    leftClickListener = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 0x2 is the only bit executeBindings acts on; this assignment replaces, rather than
      // ORs into, the pending flags.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A value of the wrong type for BindingIds.listener throws ClassCastException at the cast; any
    // other id returns false and leaves state untouched.
    if (BindingIds.listener == variableId) {
      setData((WebBackADDialog.DialogActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable WebBackADDialog.DialogActions Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the same lock means a setData arriving during this
      // pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.leftButton.setOnClickListener(leftClickListener);
      this.rightButton.setOnClickListener(rightClickListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // data
        WebBackADDialog.DialogActions data = mData;
        boolean dataCastNotNull = false;
        // data != null
        dataCastNotNull = (data != null);
        // With no DialogActions set, a click on either button does nothing.
        if (dataCastNotNull) {
          data.confirmExit();
        }
        break;
      }
      case 2: {
        // data
        WebBackADDialog.DialogActions data = mData;
        boolean dataCastNotNull = false;
        // data != null
        dataCastNotNull = (data != null);
        if (dataCastNotNull) {
          data.close();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}

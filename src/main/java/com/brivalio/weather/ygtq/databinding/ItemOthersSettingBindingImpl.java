/*
 * Binds a Tool_sz to a settings item made of an ad view, an image view loaded through ImageLoader,
 * and a title text view. setTool or setVariable with the viewModel id stores the tool under bit
 * 0x1, and invalidateAll sets bit 0x2; executeBindings reads title, isTuia and img when either bit
 * is set. isTuia decides which of the ad view and the image is given a true visibility flag, so
 * the two always get opposite values.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.model.bean.CommonFunctionBean;
import com.brivalio.weather.ygtq.R;
import com.brivalio.weather.ygtq.BindingIds;

import unnamed.BindingAdapters;
import unnamed.ImageLoader;

public class ItemOthersSettingBindingImpl extends ItemOthersSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // fl_ivs and iv_indicator_dot have no expressions, so they are found by id and placed in
        // slots 4 and 5.
        sViewsWithIds.put(R.id.fl_ivs, 4);
        sViewsWithIds.put(R.id.iv_indicator_dot, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemOthersSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, image 1, ad view 2, title 3, and the id-only views 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOthersSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is handed to the base constructor even though the base keeps only the ad view and
        // the indicator.
        super(bindingComponent, root, 0
            , (com.brivalio.weather.ui.customview.TuiAAdView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.adView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        // The title view is held here because the base class does not expose it.
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled even if setTool is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and matches the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is handled, and other ids return false.
        if (BindingIds.viewModel == variableId) {
            setTool((CommonFunctionBean.Result.Tool_sz) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTool(@Nullable CommonFunctionBean.Result.Tool_sz Tool) {
        // The field is written outside the lock, and only the flag change is guarded.
        this.mTool = Tool;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean toolIsTuia = null;
        boolean viewModelTuiaViewModel = false;
        java.lang.String toolTitle = null;
        java.lang.String toolImg = null;
        com.garrilix.common.model.bean.CommonFunctionBean.Result.Tool_sz tool = mTool;
        boolean viewModelTuiaInvViewModelTuiaInvViewModelTuia = false;

        // A new tool or a full rebind recomputes every value in one pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null tool, title, isTuia and img all stay null.
                if (tool != null) {
                    // read tool.title
                    toolTitle = tool.getTitle();
                    // read tool.isTuia
                    toolIsTuia = tool.isTuia();
                    // read tool.img
                    toolImg = tool.getImg();
                }


                // read safeUnbox(tool.isTuia)
                viewModelTuiaViewModel = androidx.databinding.ViewDataBinding.safeUnbox(toolIsTuia);
                // read !(safeUnbox(tool.isTuia))
                viewModelTuiaInvViewModelTuiaInvViewModelTuia = androidx.databinding.ViewDataBinding.safeUnbox(((!viewModelTuiaViewModel)));
        }
        // Every output is written whenever the 0x3 mask matches.
        if ((dirtyFlags & 0x3L) != 0) {

            // When isTuia is true, the ad view gets true and the image gets false. A null tool or
            // a null isTuia unboxes to false, so the ad view gets false and the image gets true.
            BindingAdapters.setVisibleGone(this.adView, viewModelTuiaViewModel);
            // The load is requested on every pass, and toolImg is passed along even when it is
            // null.
            ImageLoader.INSTANCE.loadImage(this.mboundView1.getContext(), toolImg, this.mboundView1);
            BindingAdapters.setVisibleGone(this.mboundView1, viewModelTuiaInvViewModelTuiaInvViewModelTuia);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, toolTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

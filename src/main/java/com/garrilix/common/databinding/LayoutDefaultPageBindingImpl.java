/*
 * setTitle and setAdSelected store their value, set a dirty bit and ask for a rebind.
 * executeBindings takes the bits and sets the FrameLayout's visibility from the title's status. It
 * attaches the click listener only on a full pass. The listener reads mAdSelected each time it is
 * tapped rather than capturing it. That is why changing adSelected changes no view, and why bit
 * 0x2 appears in no mask. Nothing is observed, so onFieldChange always returns false.
 */
package com.garrilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.R;
import com.garrilix.common.BR;

/**
 * Shows the page while the result is set and not a success, and hides it otherwise. A tap
 * on the message asks adSelected to reload.
 */
public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_default_page, 1);
    }

    public LayoutDefaultPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the FrameLayout at slot 0, found by its tag, and the message at slot 1, found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutDefaultPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The root is also the FrameLayout field, so its tag is cleared once it has been mapped.
        this.flDefaultPage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of every mask, so this forces both the visibility and the listener
                // to bind.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.title == variableId) {
            setTitle((com.garrilix.common.network.ApiResult) variable);
        }
        else if (BR.adSelected == variableId) {
            setAdSelected((com.garrilix.common.network.AirQualityViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable com.garrilix.common.network.ApiResult Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        // The pass is scheduled for later, and until it runs the old visibility stays.
        super.requestRebind();
    }

    @Override
    public void setAdSelected(@Nullable com.garrilix.common.network.AirQualityViewModel2 AdSelected) {
        this.mAdSelected = AdSelected;
        synchronized(this) {
            // Bit 0x2 is set, but no mask in executeBindings tests it, so this only stores the
            // value for the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adSelected);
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
            // Reads and clears the bits in one locked step, so a setter that runs afterwards gets
            // its own pass.
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.ApiResult title = mTitle;
        int visibleRoot = View.GONE;

        // A missing result counts as nothing to cover.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null title gives GONE, a SUCCESS status gives GONE, and any other status gives
            // VISIBLE.
            if (title != null && title.getStatus() != com.garrilix.common.network.Status.SUCCESS) {
                visibleRoot = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Bound once, on the full pass. It looks up mAdSelected when tapped, so a later
            // setAdSelected applies without rebinding.
            this.tvDefaultPage.setOnClickListener(v -> {
                com.garrilix.common.network.AirQualityViewModel2 controller = mAdSelected;
                if (controller != null) {
                    controller.reload();
                }
            });
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when the title changes or on a full pass, and hides or shows the whole page.
            this.flDefaultPage.setVisibility(visibleRoot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): adSelected
        flag 2 (0x4L): null
    flag mapping end*/
}

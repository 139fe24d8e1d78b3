/*
 * Concrete binding for the check-site header layout, which exposes only its root view and has no
 * variables. The constructor maps a single slot, clears the root's binding tag and requests a
 * first pass. executeBindings then only clears the dirty flags, so apart from making
 * hasPendingBindings return false, each pass changes nothing.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderCheckSiteBindingImpl extends HeaderCheckSiteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        // With a null id table, mapBindings finds only the tagged root, so one slot is enough.
        sparseIntArray = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public HeaderCheckSiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }
    private HeaderCheckSiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for all bindings. It replaces the all-ones start value set by the
                // field initializer.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}

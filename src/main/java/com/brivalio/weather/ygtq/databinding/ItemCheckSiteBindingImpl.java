/*
 * Concrete binding for a check-site row. mapBindings fills five slots: the root in slot 0 and four
 * text views found through the id table. The constructor passes the views to the base class,
 * clears the root's binding tag and requests a first pass. There are no variables, so every pass
 * only clears the dirty flags, and row text must be set through the public text view fields.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ygtq.R;

public class ItemCheckSiteBindingImpl extends ItemCheckSiteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        // Slots follow this order: name 1, distance 2, index 3 and AQI 4.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.tv_name, 1);
        sparseIntArray.put(R.id.tv_distance, 2);
        sparseIntArray.put(R.id.tv_index, 3);
        sparseIntArray.put(R.id.tv_aqi, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemCheckSiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }
    private ItemCheckSiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes tvAqi, tvDistance, tvIndex and tvName in that order, so the
        // slots are read as 4, 2, 3, 1. For example, slot 4 from tv_aqi becomes tvAqi.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and setting it replaces the all-ones start value.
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
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}

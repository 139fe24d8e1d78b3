/*
 * Concrete binding for the 24-hour air quality row. The constructor maps the root and three
 * id-addressed views into a four-slot array, passes them to the base class, clears the root's
 * binding tag and requests a first pass. There are no variables, so setVariable binds nothing and
 * executeBindings only resets the dirty flags that hasPendingBindings reads.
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

public class Item24HoursAirQualityBindingImpl extends Item24HoursAirQualityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        // Slot numbers follow the ids: tv_hour is slot 1, tv_aqi is slot 2 and the line view is
        // slot 3. Slot 0 is left for the root.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.tv_hour, 1);
        sparseIntArray.put(R.id.tv_aqi, 2);
        sparseIntArray.put(R.id.v_line_, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public Item24HoursAirQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIntArray));
    }
    private Item24HoursAirQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not in slot order. Slot 2 (tv_aqi) goes to airQualityView,
        // slot 1 (tv_hour) goes to hourView and slot 3 goes to lineView.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full rebind and replaces the all-ones start value.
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

/*
 * Implements the binding for the second future-detail layout, which has no variables. It maps 21
 * views, passes all of them to the superclass constructor in slot order, and keeps a single dirty
 * bit for the library's rebind cycle. The constructor maps the views, clears the root's plain tag,
 * stores the binding on the root and calls invalidateAll; the next executeBindings clears the bit.
 * Nothing is bound from data, so the caller sets all content on the public view fields.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.weather.ygtq.R;

/**
 * A layout without variables. Each binding pass only resets the dirty state.
 */
public class ComponentWeatherFutureDetailView2BindingImpl extends ComponentWeatherFutureDetailView2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id goes to a fixed slot in the mapped array. Slots 0, 1 and 7 to 9 have no entry
        // here, so mapBindings fills them without this table.
        sViewsWithIds.put(R.id.day_layout, 2);
        sViewsWithIds.put(R.id.hour_layout, 3);
        sViewsWithIds.put(R.id.wind_layout, 4);
        sViewsWithIds.put(R.id.humidity_layout, 5);
        sViewsWithIds.put(R.id.uv_layout, 6);
        sViewsWithIds.put(R.id.temp_tv, 10);
        sViewsWithIds.put(R.id.desc_tv, 11);
        sViewsWithIds.put(R.id.feel_tv, 12);
        sViewsWithIds.put(R.id.hpa_tv, 13);
        sViewsWithIds.put(R.id.max_rh_tv, 14);
        sViewsWithIds.put(R.id.wind_tv, 15);
        sViewsWithIds.put(R.id.wind_level_tv, 16);
        sViewsWithIds.put(R.id.uv_tv, 17);
        sViewsWithIds.put(R.id.vis_tv, 18);
        sViewsWithIds.put(R.id.future_title_tv, 19);
        sViewsWithIds.put(R.id.future_desc_tv, 20);
    }

    public ComponentWeatherFutureDetailView2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be larger than the highest slot used. Slots run from 0 to 20, so the
        // count is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ComponentWeatherFutureDetailView2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow slot order 0 to 20, so slot 0 becomes rootLayout. A new view needs
        // a table entry, a larger count and an argument in its matching place.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the root's plain view tag once mapping is done; setRootTag stores the binding
        // separately.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value marks a pending rebind and replaces the all-ones start value.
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
        // Returns true for any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock makes hasPendingBindings return false until invalidateAll runs
        // again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

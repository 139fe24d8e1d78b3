/*
 * Binds the month-view layout, which has no variables and no listeners. The constructor fills nine
 * slots through mapBindings, passes them to the base class, stores this binding on the root and
 * schedules a first pass. mDirtyFlags only records whether a pass is pending, and executeBindings
 * clears it. setVariable and onFieldChange have nothing to act on.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.weather.ygtq.R;

public class ComponentWeatherDaysViewBindingImpl extends ComponentWeatherDaysViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view except the root comes from this id map, in slots 1 to 8; the root is slot 0,
     * giving the nine slots requested below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weather_month_tv, 1);
        sViewsWithIds.put(R.id.weather_year_tv, 2);
        sViewsWithIds.put(R.id.weather_right_arrow, 3);
        sViewsWithIds.put(R.id.weather_left_arrow, 4);
        sViewsWithIds.put(R.id.weather_top_linear, 5);
        sViewsWithIds.put(R.id.weather_month_recycler_view, 6);
        sViewsWithIds.put(R.id.weather_date_tv, 7);
        sViewsWithIds.put(R.id.weather_bottom_index, 8);
    }

    public ComponentWeatherDaysViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComponentWeatherDaysViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order; for example slot 8,
        // weather_bottom_index, is the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag before setRootTag stores this binding on root.
        this.weatherRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; while it is set, hasPendingBindings returns true until
                // executeBindings runs.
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
        // With no variables, every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock matches the other writers of mDirtyFlags, so a concurrent invalidateAll is not
        // half-seen.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds a lunar-calendar layout of six views under a root, with no variables and no listeners. The
 * constructor gathers the views through mapBindings into a seven-slot array, hands them to the
 * base class, stores this binding on the root and schedules a first pass. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags. Because executeBindings has nothing to
 * apply, the flags only record whether a pass is still pending.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.weather.ygtq.R;

public class ComponentLunarCalendarView2BindingImpl extends ComponentLunarCalendarView2Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the six ids use slots 1 to 6, and the array size 7 passed below must stay one more than the
     * highest slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lunar_calendar_title_tv, 1);
        sViewsWithIds.put(R.id.lunar_calendar_detail_tv, 2);
        sViewsWithIds.put(R.id.lunar_calendar_easy_tv, 3);
        sViewsWithIds.put(R.id.lunar_calendar_easy_detail_tv, 4);
        sViewsWithIds.put(R.id.lunar_calendar_hard_tv, 5);
        sViewsWithIds.put(R.id.lunar_calendar_hard_detail_tv, 6);
    }

    public ComponentLunarCalendarView2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree once and returns the views it finds, placed in the
        // slots sViewsWithIds names; sIncludes is null because this layout has no included
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ComponentLunarCalendarView2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the ShapeConstraintLayout argument; the 0 after root is
        // the count of observed fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's own tag before setRootTag stores this binding on root, so the binding
        // can later be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are guarded because invalidateAll may run on a different thread from the one
        // running executeBindings; 0x1 is the only flag this class uses.
        synchronized(this) {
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
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the desktop weather layout, which has views found by id but no variables or expressions.
 * The static map assigns ids to slots 1 to 5, and mapBindings fills a six-slot array with the root
 * at 0. The constructor passes slots 2, 1, 3, 5 and 4 as the title bar, status bar, back button,
 * list and step text. The dirty flags only mark the pending first pass.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ygtq.R;

public class ActivityDesktopWeatherBindingImpl extends ActivityDesktopWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starting at -1 sets every bit, so a binding is pending from construction until
     * executeBindings sets the flags to zero.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityDesktopWeatherBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, includes, viewsWithIds));
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        // Flag 1 only needs to be nonzero so that hasPendingBindings turns true; requestRebind
        // then schedules executeBindings.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, and the value is dropped.
        return true;
    }

    private ActivityDesktopWeatherBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The slot order follows the id map below, not the argument order: slot 5 is the list and
        // slot 4 the step text.
        super(_bindingComponent, _root, 0, (ConstraintLayout)bindings[2], (FrameLayout)bindings[1], (AppCompatImageView)bindings[3], (RecyclerView)bindings[5], (AppCompatTextView)bindings[4]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fl_status_bar, 1);
        viewsWithIds.put(R.id.cl_title_bar, 2);
        viewsWithIds.put(R.id.iv_back, 3);
        viewsWithIds.put(R.id.tv_steps, 4);
        viewsWithIds.put(R.id.rv_desktop_weather, 5);
    }
}

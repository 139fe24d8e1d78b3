/*
 * Binds the alarm web layout, whose root includes title_bar_white as a nested binding beside a
 * refresh layout, a progress bar and a web view. Slot 0 is the root and slot 1 the included title
 * bar, while slots 2 to 4 come from the id map. The constructor registers the title bar as a
 * contained binding, so its changes and lifecycle owner follow this binding. executeBindings has
 * no expressions of its own and only drives the nested binding.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.library_mvvm.R;
import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.garrilix.common.webview.JLWebView;
import com.brivalio.weather.ui.activity.WebAlarmActivity;
import com.brivalio.weather.ygtq.BindingIds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityAlarmWebBindingImpl extends ActivityAlarmWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 marks a change reported by the title bar, and invalidateAll sets 4; starting at -1
     * keeps bindings pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;


    public void setPresenter(@Nullable WebAlarmActivity.PlaceholderHandler presenter) {

    }
    public ActivityAlarmWebBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, includes, viewsWithIds));
    }

    private boolean onTitleBarChange(TitleBarWhiteBinding titleBar, int id) {
        // Only the all id (0) counts as a change that needs a rebind; a specific property id
        // returns false.
        if (id == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so a rebind is not skipped while
        // only the child is dirty.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        // The child is invalidated too, so a full refresh reaches the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar, the one observed field counted by the 1 passed to
            // the base constructor.
            case 0 :
                return onTitleBarChange((TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter id is accepted, and its handler goes to setPresenter; every other id
        // returns false.
        if (BindingIds.presenter == variableId) {
            setPresenter((WebAlarmActivity.PlaceholderHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActivityAlarmWebBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 1
                , (TitleBarWhiteBinding) bindings[1]
                , (JLWebView) bindings[4]
                , (ProgressBar) bindings[3]
                , (SmartRefreshLayout) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(_root);
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Layout index 0, the root, includes title_bar_white into binding slot 1; with the three
        // mapped ids this makes 5 slots.
        includes.setIncludes(0,
                new String[] {"title_bar_white"},
                new int[] {1},
                new int[] {R.layout.title_bar_white});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.brivalio.weather.ygtq.R.id.srl, 2);
        viewsWithIds.put(com.brivalio.weather.ygtq.R.id.pb_load, 3);
        viewsWithIds.put(com.brivalio.weather.ygtq.R.id.jl_web_view, 4);
    }
}

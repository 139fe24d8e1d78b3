/*
 * Connects the web screen's layout to its two variables and two included bindings. Construction
 * maps eight view slots, registers the default-page and title-bar bindings as children and marks
 * everything dirty. Setters record a dirty bit and request a rebind. executeBindings then pushes
 * adSelected into the default page when its bit or the invalidate-all bit is set, and always runs
 * the children's passes.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.weather.ygtq.R;
import com.brivalio.weather.ygtq.BR;

/**
 * Binds the web screen. adSelected is handed on to the included default page, which calls it to
 * reload; url is kept for the screen and binds no view.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, hosts the includes: layout_default_page takes slot 2 and
        // layout_base_titlebar slot 3 of the eight.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page", "layout_base_titlebar"},
            new int[] {2, 3},
            new int[] {com.garrilix.common.R.layout.layout_default_page, com.garrilix.common.R.layout.layout_base_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill the remaining slots, which the private constructor hands to the
        // base class in its argument order.
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.rlRoot, 4);
        sViewsWithIds.put(R.id.flContainer, 5);
        sViewsWithIds.put(R.id.jl_web_view, 6);
        sViewsWithIds.put(R.id.pb_load, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[2]
            , (com.garrilix.common.databinding.LayoutBaseTitlebarBinding) bindings[3]
            , (com.garrilix.common.webview.JLWebView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties both included bindings to this one as their container.
        setContainedBinding(this.layoutDefaultPage);
        setContainedBinding(this.layoutBaseTitlebar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the invalidate-all
                // bit 0x4, which executeBindings treats like a change to adSelected.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, because their own flags decide what they rebind.
        this.layoutDefaultPage.invalidateAll();
        this.layoutBaseTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this screen.
        if (this.layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        if (this.layoutBaseTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than adSelected or url returns false; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.adSelected == variableId) {
            setAdSelected((com.garrilix.common.network.AirQualityViewModel2) variable);
        }
        else if (BR.url == variableId) {
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdSelected(@Nullable com.garrilix.common.network.AirQualityViewModel2 AdSelected) {
        this.mAdSelected = AdSelected;
        synchronized(this) {
            // Bit 0x1 marks adSelected; notifyPropertyChanged informs property listeners and
            // requestRebind schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adSelected);
        super.requestRebind();
    }

    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
        this.layoutBaseTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no field change ever
        // needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during the pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.AirQualityViewModel2 adSelected = mAdSelected;
        // 0x5 is adSelected's bit plus invalidate-all: after only setUrl the flags are 0x2, 0x2 &
        // 0x5 is 0, and the default page keeps its value.
        if ((dirtyFlags & 0x5L) != 0) {
            this.layoutDefaultPage.setAdSelected(adSelected);
        }
        // The includes always run their own pass, even when this binding had nothing dirty.
        executeBindingsOn(this.layoutDefaultPage);
        executeBindingsOn(this.layoutBaseTitlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adSelected
        flag 1 (0x2L): url
        flag 2 (0x4L): null
    flag mapping end*/
}

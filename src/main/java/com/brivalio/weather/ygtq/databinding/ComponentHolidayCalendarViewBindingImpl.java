/*
 * Implements the holiday card binding. It maps the root layout and the list view, puts a click
 * listener on the root, and keeps one dirty bit for the library's rebind cycle. The constructor
 * maps the views, installs the listener, tags the root and then calls invalidateAll, which sets
 * the bit and asks for a rebind; executeBindings later clears the bit. Clicks come back through
 * onClick and read mProxyClick only at tap time, so a proxy set after inflation still takes
 * effect.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.weather.ygtq.R;

/**
 * The holiday card. Its click proxy is read when the card is tapped; each binding pass only resets
 * the dirty state.
 */
public class ComponentHolidayCalendarViewBindingImpl extends ComponentHolidayCalendarViewBinding implements unnamed.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the mapped array is the list view and slot 0 is the root, so the array needs
        // length 2.
        sViewsWithIds.put(R.id.holiday_calendar_content_recycle, 1);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    @Nullable
    private com.brivalio.weather.ui.fragment.WeatherCalendarFragment.ProxyClick mProxyClick;

    public ComponentHolidayCalendarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ComponentHolidayCalendarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The handler passes source id 1 back to onClick. onClick does not look at the id, so
        // every tap on the card makes the same proxy call.
        this.mboundView0.setOnClickListener(new unnamed.ClickHandler(this, 1));
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. This value replaces the all-ones
                // value set by the field initializer.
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
        // Returns true for every id and stores nothing; the proxy is set only through
        // setProxyClick.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.brivalio.weather.ui.fragment.WeatherCalendarFragment.ProxyClick ProxyClick) {
        // The proxy is only stored and never bound, and the dirty bit is not touched; the next
        // click reads it.
        this.mProxyClick = ProxyClick;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        com.brivalio.weather.ui.fragment.WeatherCalendarFragment.ProxyClick presenter = mProxyClick;
        // With no proxy set, a tap does nothing.
        if (presenter != null) {
            presenter.onSolarTermClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock keeps this consistent with invalidateAll and
        // hasPendingBindings across threads. Afterwards hasPendingBindings returns false until the
        // next invalidateAll.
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

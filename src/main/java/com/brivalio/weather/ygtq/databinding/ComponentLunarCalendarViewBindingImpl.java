/*
 * Binds the lunar-calendar card to a WeatherCalendarFragment.ProxyClick presenter. The constructor
 * maps ten views, creates two click handlers with source ids 1 and 2, and schedules a first pass.
 * setVariable and setProxyClick store the presenter and set flag 0x1, while invalidateAll sets
 * 0x2. executeBindings attaches the handlers only when 0x2 is set. A click reaches onClick with
 * its source id and is forwarded to whichever presenter is current at that moment, so a new
 * presenter takes effect without re-attaching listeners.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.weather.ygtq.BindingIds;
import com.brivalio.weather.ygtq.R;

public class ComponentLunarCalendarViewBindingImpl extends ComponentLunarCalendarViewBinding implements unnamed.ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 (linearLayout) and 2 (detailText) have no entry here; mapBindings fills them from
     * the views' binding tags, which is why the constructor clears those tags afterwards.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flExpressContainerWidget, 9);
        sViewsWithIds.put(R.id.lunar_calendar_title_tv, 3);
        sViewsWithIds.put(R.id.lunar_calendar_detail_tv, 4);
        sViewsWithIds.put(R.id.lunar_calendar_easy_tv, 5);
        sViewsWithIds.put(R.id.lunar_calendar_easy_detail_tv, 6);
        sViewsWithIds.put(R.id.lunar_calendar_hard_tv, 7);
        sViewsWithIds.put(R.id.lunar_calendar_hard_detail_tv, 8);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ComponentLunarCalendarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the tagged views at 1 and 2, and the id-mapped views at 3 to
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ComponentLunarCalendarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the three bound views are cleared once mapBindings has read them; setRootTag
        // then stores this binding on root.
        this.linearLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new unnamed.ClickHandler(this, 2);
        // Both handlers exist before invalidateAll schedules the first pass, so executeBindings
        // has listeners to attach.
        mCallback1 = new unnamed.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: a pending 0x1 is dropped, which changes
                // nothing because executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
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
        if (BindingIds.presenter == variableId) {
            // A value of another type under this id throws ClassCastException; any other id leaves
            // the presenter unchanged and returns false.
            setProxyClick((com.brivalio.weather.ui.fragment.WeatherCalendarFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.brivalio.weather.ui.fragment.WeatherCalendarFragment.ProxyClick ProxyClick) {
        // Only the flag update that follows is locked; the field write itself is not.
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks registered on this binding hear of the new presenter before
        // the rebind is requested.
        notifyPropertyChanged(BindingIds.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps any flag that another thread sets
            // during the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setProxyClick alone, dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so nothing is
        // re-attached; after invalidateAll it is 0x2, and both listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.linearLayout.setOnClickListener(mCallback1);
            this.detailText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // source 1 is the linear layout, source 2 the detail text
        switch(sourceId) {
            case 1: {
                // The presenter is copied to a local so the null check and the call use the same
                // object even if setProxyClick runs meanwhile; a null presenter makes the click do
                // nothing.
                com.brivalio.weather.ui.fragment.WeatherCalendarFragment.ProxyClick presenter = mProxyClick;
                if (presenter != null) {
                    presenter.onAdEntryClick();
                }
                break;
            }
            case 2: {
                // Same local-copy pattern as case 1; if a source id has no case, the click is
                // ignored.
                com.brivalio.weather.ui.fragment.WeatherCalendarFragment.ProxyClick presenter = mProxyClick;
                if (presenter != null) {
                    presenter.onLunarClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

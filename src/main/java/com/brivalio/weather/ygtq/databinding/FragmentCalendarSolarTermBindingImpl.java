/*
 * Binds the solar-term screen. The constructor maps the layout into seven slots, passes six views
 * to the base class, keeps the root, and builds a single click listener for the back image that
 * calls the click handler's finish. mDirtyFlags is guarded by synchronized(this). invalidateAll
 * and setClickHandler set bits in it, and executeBindings consumes them. View work happens only
 * for the full-rebind bit 0x4.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.weather.ygtq.BR;
import com.brivalio.weather.ygtq.R;

import unnamed.ClickHandler;

public class FragmentCalendarSolarTermBindingImpl extends FragmentCalendarSolarTermBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 to 6. Slot 0 (root) and slot 1 (backImage) are not listed; their tags
        // are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.weather_tend_title_tv, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.pager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;

    public FragmentCalendarSolarTermBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 7 matches the highest index, 6, read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarSolarTermBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData is observed. Each cast assumes that view type
        // sits at that slot.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickListener = new ClickHandler(this, 1);
        // The full-rebind bit is set after the listener exists, so the first pass attaches a
        // non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only BR.state and BR.presenter are accepted; any other id returns false, and a wrongly
        // typed value throws from the cast.
        if (BR.state == variableId) {
            setViewModel((com.brivalio.weather.viewmodel.WeatherCalendarViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setClickHandler((com.brivalio.weather.ui.fragment.CalendarSolarTermFragment.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.weather.viewmodel.WeatherCalendarViewModel ViewModel) {
    }
    @Override
    public void setClickHandler(@Nullable com.brivalio.weather.ui.fragment.CalendarSolarTermFragment.ActionHandler ClickHandler) {
        // Read when a click arrives, so a new handler applies to the next click with no view
        // update.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // BR.presenter is the same id that setVariable maps to this setter.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change can be reported here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.brivalio.weather.ui.fragment.CalendarSolarTermFragment.ActionHandler clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // The only listener built has id 1, so sourceId is not checked. A click with no handler
        // set is ignored.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.finish();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listener. Bit 0x2 from setClickHandler needs no
        // view change, since the click path reads the field directly.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backImage.setOnClickListener(mBackClickListener);
        }
    }
    // dirty flag: 0x2L click handler changed, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

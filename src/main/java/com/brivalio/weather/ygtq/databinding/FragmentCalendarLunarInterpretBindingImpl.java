/*
 * Binds the lunar interpretation screen's layout to a click presenter. The constructor collects
 * the layout's views into one array, passes the rest to the base class and keeps three for itself,
 * then builds three click listeners. mDirtyFlags records what must be rebound and is only read or
 * written under synchronized(this). invalidateAll and setClickProxy set bits in it and request a
 * rebind, and executeBindings takes and clears those bits. Only the full-rebind bit 0x4 leads to
 * view work, which attaches the listeners. A click reaches _internalCallbackOnClick, which reads
 * the current clickProxy and calls one of its three actions.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.weather.ygtq.BR;
import com.brivalio.weather.ygtq.R;

import unnamed.ClickHandler;

public class FragmentCalendarLunarInterpretBindingImpl extends FragmentCalendarLunarInterpretBinding implements ClickHandler.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 4 to 26 of the bindings array. Slots 0 to 3 are not listed
        // here; they are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 4);
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.weather_tend_title_tv, 6);
        sViewsWithIds.put(R.id.lunar_interpret_title_tv, 7);
        sViewsWithIds.put(R.id.lunar_interpret_lunar_tv, 8);
        sViewsWithIds.put(R.id.lunar_interpret_lunar_detail_tv, 9);
        sViewsWithIds.put(R.id.lunar_interpret_suit_avoid_layout, 10);
        sViewsWithIds.put(R.id.lunar_calendar_easy_tv, 11);
        sViewsWithIds.put(R.id.lunar_calendar_easy_detail_tv, 12);
        sViewsWithIds.put(R.id.lunar_calendar_hard_tv, 13);
        sViewsWithIds.put(R.id.lunar_calendar_hard_detail_tv, 14);
        sViewsWithIds.put(R.id.lunar_interpret_five_elements_layout, 15);
        sViewsWithIds.put(R.id.top_elements_layout, 16);
        sViewsWithIds.put(R.id.elements_year_tv, 17);
        sViewsWithIds.put(R.id.elements_month_tv, 18);
        sViewsWithIds.put(R.id.elements_day_tv, 19);
        sViewsWithIds.put(R.id.elements_star_tv, 20);
        sViewsWithIds.put(R.id.chong_tv, 21);
        sViewsWithIds.put(R.id.obsidian_tv, 22);
        sViewsWithIds.put(R.id.sha_tv, 23);
        sViewsWithIds.put(R.id.twelveGods_tv, 24);
        sViewsWithIds.put(R.id.foetus_tv, 25);
        sViewsWithIds.put(R.id.pzTaboo_tv, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.ImageView closeImage;
    /**
     * Each listener carries an id that _internalCallbackOnClick switches on: close is 3, icon is 1
     * and back is 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCloseClickListener;
    @Nullable
    private final android.view.View.OnClickListener mIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;

    public FragmentCalendarLunarInterpretBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 27-slot array from root. The size must stay 27 because the private
        // constructor reads index 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarLunarInterpretBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields,
        // so onFieldChange has nothing to handle. Each cast assumes the layout holds that view
        // type at that slot; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.brivalio.weather.ui.customview.VerticalDoubleTextView) bindings[21]
            , (com.brivalio.weather.ui.customview.VerticalDoubleTextView) bindings[19]
            , (com.brivalio.weather.ui.customview.VerticalDoubleTextView) bindings[18]
            , (com.brivalio.weather.ui.customview.VerticalDoubleTextView) bindings[20]
            , (com.brivalio.weather.ui.customview.VerticalDoubleTextView) bindings[17]
            , (android.widget.FrameLayout) bindings[4]
            , (com.brivalio.weather.ui.customview.VerticalDoubleTextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.brivalio.weather.ui.customview.VerticalDoubleTextView) bindings[22]
            , (com.brivalio.weather.ui.customview.VerticalDoubleTextView) bindings[26]
            , (com.brivalio.weather.ui.customview.VerticalDoubleTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (com.brivalio.weather.ui.customview.VerticalDoubleTextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            );
        // Slots 0, 2 and 3 are kept here because the base class takes no parameter for them. Slot
        // 1 goes to the base class as ivIcon.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[2];
        this.backImage.setTag(null);
        this.closeImage = (android.widget.ImageView) bindings[3];
        this.closeImage.setTag(null);
        this.ivIcon.setTag(null);
        // After the tags of slots 0 to 3 are cleared, setRootTag records this binding on the root
        // view.
        setRootTag(root);
        // listeners
        mCloseClickListener = new ClickHandler(this, 3);
        mIconClickListener = new ClickHandler(this, 1);
        mBackClickListener = new ClickHandler(this, 2);
        // Runs after the three listeners exist, so the pending full rebind attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x2 bit is dropped. Nothing is lost,
                // because 0x4 alone drives all work in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; zero means no rebind is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.state and BR.presenter are accepted; any other id returns false. A value of the
        // wrong type throws ClassCastException from the cast.
        if (BR.state == variableId) {
            setViewModel((com.brivalio.weather.viewmodel.WeatherCalendarViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setClickProxy((com.brivalio.weather.ui.fragment.CalendarLunarInterpretFragment.ActionHandler) variable);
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
    public void setClickProxy(@Nullable com.brivalio.weather.ui.fragment.CalendarLunarInterpretFragment.ActionHandler ClickProxy) {
        // _internalCallbackOnClick reads this field at click time, so a new proxy takes effect on
        // the next click without any view being touched.
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x2 has no branch in executeBindings, because the listeners already in place
            // read the new field.
            mDirtyFlags |= 0x2L;
        }
        // Notifies under BR.presenter, the same id that setVariable routes to this setter.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is refused by returning false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy
        com.brivalio.weather.ui.fragment.CalendarLunarInterpretFragment.ActionHandler clickProxy = this.clickProxy;

        // sourceId 1 comes from ivIcon and calls finish, 2 from backImage calls previousDay, and 3
        // from closeImage calls nextDay. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                // If no proxy is set, the click is ignored instead of throwing.
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.finish();
                }
                break;
            }
            case 2: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.previousDay();
                }
                break;
            }
            case 3: {
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.nextDay();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bit that a setter sets during
            // this pass stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind, that is, after construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backImage.setOnClickListener(mBackClickListener);
            this.closeImage.setOnClickListener(mCloseClickListener);
            this.ivIcon.setOnClickListener(mIconClickListener);
        }
    }
    // dirty flag: 0x2L click proxy changed, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

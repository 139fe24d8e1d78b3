/*
 * Binds the calendar fragment layout to a view model, the fragment and a click proxy, and sends
 * clicks on three views to that proxy. It observes three include bindings and two Boolean LiveData
 * values, each under its own local id, and turns their changes into dirty bits; the setters add
 * bits in the same way. executeBindings takes and clears the bits and re-reads and re-registers
 * only the LiveData whose inputs changed. It converts each Boolean into a visibility and then runs
 * the includes' pending bindings. Click listeners are attached once, on the initial pass, and look
 * up the current proxy only when a click arrives.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.brivalio.weather.ygtq.BR;
import com.brivalio.weather.ygtq.R;

import unnamed.ClickHandler;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding implements ClickHandler.Listener {

    /**
     * Gives the place of each include in the 15-slot array. The view pager (slot 7) and the
     * holiday view (slot 9) sit under the view in slot 4, and the lunar view (slot 8) sits under
     * the container in slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Plain views found by id, stored in slots 10 to 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(4, 
            new String[] {"calendar_view_pager", "component_holiday_calendar_view"},
            new int[] {7, 9},
            new int[] {com.brivalio.weather.ygtq.R.layout.calendar_view_pager, com.brivalio.weather.ygtq.R.layout.component_holiday_calendar_view});
        sIncludes.setIncludes(5, 
            new String[] {"component_lunar_calendar_view"},
            new int[] {8},
            new int[] {com.brivalio.weather.ygtq.R.layout.component_lunar_calendar_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 10);
        sViewsWithIds.put(R.id.calendar_title_layout, 11);
        sViewsWithIds.put(R.id.calendar_nested_scroll_view, 12);
        sViewsWithIds.put(R.id.ad_content_layout1, 13);
        sViewsWithIds.put(R.id.ad_content_layout2, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * An image whose click opens the same calendar picker as the title text.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * A text view whose click resets to today. It is hidden while the view model reports that it
     * is loading.
     */
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView3;
    @NonNull
    private final ConstraintLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Listener ids 1, 2 and 3 match the cases of _internalCallbackOnClick and are attached to the
     * title text, the image and the reset text respectively.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 covers ids 0 to 4 in onFieldChange: the three includes plus
        // the two LiveData values registered in executeBindings. Views are passed to the
        // superclass by position, so the order of the casts decides which field receives each
        // slot.
        super(bindingComponent, root, 5
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[13]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[14]
            , (com.brivalio.weather.ygtq.databinding.CalendarViewPagerBinding) bindings[7]
            , (com.brivalio.weather.ygtq.databinding.ComponentLunarCalendarViewBinding) bindings[8]
            , (com.brivalio.weather.ui.customview.CustomNestedScrollView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (com.brivalio.weather.ygtq.databinding.ComponentHolidayCalendarViewBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        setContainedBinding(this.calendarViewPager);

        setContainedBinding(this.lunarCalendarView);

        this.calendarTitleText.setTag(null);
        this.flTranslucent.setTag(null);

        setContainedBinding(this.holidayCalendarView);

        this.lunarCalendarContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.hjq.shape.view.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        // The listeners are created once here and attached only on the initial pass of
        // executeBindings.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Runs last because it reaches into all three includes, which must already be assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-binding bit 0x100 is set. That bit belongs to every mask in
                // executeBindings (0x128, 0x144, 0x180 and 0x100), so one pass re-evaluates every
                // expression and attaches the listeners.
                mDirtyFlags = 0x100L;
        }
        calendarViewPager.invalidateAll();
        lunarCalendarView.invalidateAll();
        holidayCalendarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (calendarViewPager.hasPendingBindings()) {
            return true;
        }
        if (lunarCalendarView.hasPendingBindings()) {
            return true;
        }
        if (holidayCalendarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the three known ones returns false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.brivalio.weather.viewmodel.WeatherCalendarViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.brivalio.weather.ui.fragment.WeatherCalendarFragment) variable);
        }
        else if (BR.proxyClick == variableId) {
            setProxyClick((com.brivalio.weather.ui.fragment.WeatherCalendarFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.weather.viewmodel.WeatherCalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of mask 0x128, so the next pass fetches the new view model's loading
            // LiveData and registers it under id 3.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.brivalio.weather.ui.fragment.WeatherCalendarFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x40 is part of mask 0x144, so the next pass fetches the new fragment's LiveData and
            // registers it under id 2.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.brivalio.weather.ui.fragment.WeatherCalendarFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // 0x80 feeds only mask 0x180, which passes the proxy to the lunar and holiday
            // includes. The click handlers read mProxyClick directly at the moment of each click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.proxyClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 2 and 3 must match the ids given to updateLiveDataRegistration in executeBindings.
        // If they were swapped, the wrong bit would be marked and the wrong view's visibility
        // would be refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarViewPager((com.brivalio.weather.ygtq.databinding.CalendarViewPagerBinding) object, fieldId);
            case 1 :
                return onChangeLunarCalendarView((com.brivalio.weather.ygtq.databinding.ComponentLunarCalendarViewBinding) object, fieldId);
            case 2 :
                return onChangeFragmentLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeHolidayCalendarView((com.brivalio.weather.ygtq.databinding.ComponentHolidayCalendarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalendarViewPager(com.brivalio.weather.ygtq.databinding.CalendarViewPagerBinding CalendarViewPager, int fieldId) {
        // Like every handler here, only BR.all marks the source dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLunarCalendarView(com.brivalio.weather.ygtq.databinding.ComponentLunarCalendarViewBinding LunarCalendarView, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    // Bit 0x8 is part of mask 0x128, so a new LiveData value causes loading to be
                    // re-read and the reset text's visibility to be updated.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentLoading, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    // Bit 0x4 is part of mask 0x144, so a change refreshes the visibility of
                    // flTranslucent.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolidayCalendarView(com.brivalio.weather.ygtq.databinding.ComponentHolidayCalendarViewBinding HolidayCalendarView, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is forwarded to each include, so any LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        calendarViewPager.setLifecycleOwner(lifecycleOwner);
        lunarCalendarView.setLifecycleOwner(lifecycleOwner);
        holidayCalendarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared together under the lock, so a change made during binding
            // produces another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivalio.weather.viewmodel.WeatherCalendarViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxFragmentLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFragmentLoading = false;
        com.brivalio.weather.ui.fragment.WeatherCalendarFragment fragment = mFragment;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        com.brivalio.weather.ui.fragment.WeatherCalendarFragment.ProxyClick proxyClick = mProxyClick;
        LiveData<java.lang.Boolean> fragmentLoading = null;
        java.lang.Boolean fragmentLoadingGetValue = null;

        // 0x128 is initial (0x100) plus viewModel (0x20) plus viewModelLoading (0x8).
        if ((dirtyFlags & 0x128L) != 0) {


            if (viewModel != null) {
                // With a null view model, viewModelLoading stays null.
                viewModelLoading = viewModel.getLoadingState();
            }
            // Registering under id 3 replaces whatever LiveData was observed at that id before, so
            // only the current view model's value is watched. Passing null drops the previous
            // registration.
            updateLiveDataRegistration(3, viewModelLoading);


            if (viewModelLoading != null) {
                viewModelLoadingGetValue = viewModelLoading.getValue();
            }
            // a missing value counts as false
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            if((dirtyFlags & 0x128L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // Example: a value of true gives GONE, so the reset text is hidden while loading;
            // false or null gives VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x144 is initial (0x100) plus fragment (0x40) plus fragmentLoading (0x4).
        if ((dirtyFlags & 0x144L) != 0) {


            if (fragment != null) {
                // With a null fragment nothing is fetched, the registration at id 2 is dropped,
                // and the value unboxes to false.
                fragmentLoading = fragment.getTodayLiveData();
            }
            updateLiveDataRegistration(2, fragmentLoading);


            if (fragmentLoading != null) {
                fragmentLoadingGetValue = fragmentLoading.getValue();
            }
            androidxDatabindingViewDataBindingSafeUnboxFragmentLoading = androidx.databinding.ViewDataBinding.safeUnbox(fragmentLoadingGetValue);
            if((dirtyFlags & 0x144L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFragmentLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // This works the opposite way to the reset text: true shows flTranslucent, and false
            // or null hides it.
            androidxDatabindingViewDataBindingSafeUnboxFragmentLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxFragmentLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x180 is initial plus proxyClick, so the includes get the proxy on the first pass and
        // again after each setProxyClick.
        if ((dirtyFlags & 0x180L) != 0) {

            this.lunarCalendarView.setProxyClick(proxyClick);
            this.holidayCalendarView.setProxyClick(proxyClick);
        }
        // The listeners depend on no variable, so only the initial pass attaches them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.calendarTitleText.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.flTranslucent.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFragmentLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingViewGONEViewVISIBLE);
        }
        // The includes execute their own pending bindings on every pass.
        executeBindingsOn(calendarViewPager);
        executeBindingsOn(lunarCalendarView);
        executeBindingsOn(holidayCalendarView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxyClick != null
        boolean proxyClickJavaLangObjectNull = false;
        // proxyClick
        com.brivalio.weather.ui.fragment.WeatherCalendarFragment.ProxyClick proxyClick = mProxyClick;



        // A local copy of the proxy is taken once, and a null proxy makes any click a no-op.
        // Sources 1 and 2 lead to the same picker action, and source 3 resets to today.
        switch(sourceId) {
            case 1: {
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {


                    proxyClick.onCalendarPickerClick();
                }
                break;
            }
            case 2: {
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {


                    proxyClick.onCalendarPickerClick();
                }
                break;
            }
            case 3: {
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {


                    proxyClick.onResetToToday();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calendarViewPager
        flag 1 (0x2L): lunarCalendarView
        flag 2 (0x4L): fragmentLoading
        flag 3 (0x8L): viewModelLoading
        flag 4 (0x10L): holidayCalendarView
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): fragment
        flag 7 (0x80L): proxyClick
        flag 8 (0x100L): initial binding
        flags 9 to 12 (0x200L to 0x1000L): branch results of the visibility expressions
    flag mapping end*/
}

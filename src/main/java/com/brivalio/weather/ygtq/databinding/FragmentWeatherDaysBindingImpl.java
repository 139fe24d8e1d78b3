/*
 * Binds the weather days layout to its view model, fragment and click proxy with a dirty-bit
 * scheme. The constructor maps the inflated views into a 28-slot array, hands them to the parent
 * fields, links the four included bindings and marks everything dirty. Setters and LiveData
 * changes OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock, re-reads only the affected LiveData, updates the matching views and
 * runs the included bindings. Clicks on the detail toggle and the lunar calendar are routed by id
 * through handleClick to the proxy.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ui.fragment.WeatherDaysFragment2;
import com.brivalio.weather.viewmodel.WeatherThirtyDaysViewModel;
import com.brivalio.weather.ygtq.BindingIds;
import com.brivalio.weather.ygtq.R;

import unnamed.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback so this binding itself is handed to each ClickHandler
 * listener and receives its clicks in handleClick.
 */
public class FragmentWeatherDaysBindingImpl extends FragmentWeatherDaysBinding implements ClickHandler.ClickCallback {

    /**
     * Records which slots of the bindings array hold included layouts: each entry names the parent
     * slot, the slot the include binding goes into and its layout resource.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views found by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout from slot 0, kept here because the parent class has no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Fixed click listeners created once in the constructor; mCallback4 carries id 1 and
     * mCallback3 id 2, matching the cases in handleClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    static {
        // 28 is the size of the bindings array; it matches the count passed to mapBindings and the
        // highest slot used, 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Example: the lunar calendar include sits inside the view in slot 4 (clHeaderTop) and its
        // binding goes to slot 13; the same pattern puts day detail at 5 to 10, hour detail at 6
        // to 11 and future detail at 7 to 12.
        sIncludes.setIncludes(4, 
            new String[] {"component_lunar_calendar_view2"},
            new int[] {13},
            new int[] {com.brivalio.weather.ygtq.R.layout.component_lunar_calendar_view2});
        sIncludes.setIncludes(5, 
            new String[] {"component_weather_day_detail_view2"},
            new int[] {10},
            new int[] {com.brivalio.weather.ygtq.R.layout.component_weather_day_detail_view2});
        sIncludes.setIncludes(6, 
            new String[] {"component_weather_hour_detail_view"},
            new int[] {11},
            new int[] {com.brivalio.weather.ygtq.R.layout.component_weather_hour_detail_view});
        sIncludes.setIncludes(7, 
            new String[] {"component_weather_future_detail_view2"},
            new int[] {12},
            new int[] {com.brivalio.weather.ygtq.R.layout.component_weather_future_detail_view2});
        // Slots 9 and 14 to 27 are filled from this table, while 0 to 8 are the tagged bound views
        // and 10 to 13 the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weather_ad_content_layout, 9);
        sViewsWithIds.put(R.id.flTranslucent, 14);
        sViewsWithIds.put(R.id.title_weather_bar_layout, 15);
        sViewsWithIds.put(R.id.toolbar_weather_days_title_iv, 16);
        sViewsWithIds.put(R.id.bottomNestedScrollView, 17);
        sViewsWithIds.put(R.id.weather_top_layout, 18);
        sViewsWithIds.put(R.id.weather_days_recycle_view, 19);
        sViewsWithIds.put(R.id.ad_content_layout1, 20);
        sViewsWithIds.put(R.id.weather_component_layout_2, 21);
        sViewsWithIds.put(R.id.ad_content_layout2, 22);
        sViewsWithIds.put(R.id.weather_component_layout_3, 23);
        sViewsWithIds.put(R.id.ad_content_layout3, 24);
        sViewsWithIds.put(R.id.llNews_layout, 25);
        sViewsWithIds.put(R.id.llNews, 26);
        sViewsWithIds.put(R.id.llNews_layout2, 27);
    }

    public FragmentWeatherDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns the 28-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local fields gives onFieldChange the ids 0 to 7. Each cast must line up with the
        // parent constructor's parameter at the same position; for example slot 8 becomes
        // adContentFrame and slot 3 llDetailToggle.
        super(bindingComponent, root, 8
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[20]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[22]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[24]
            , (com.brivalio.weather.ui.customview.CustomNestedScrollView) bindings[17]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[26]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[25]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[27]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.brivalio.weather.ygtq.databinding.ComponentWeatherDayDetailView2Binding) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.brivalio.weather.ygtq.databinding.ComponentWeatherHourDetailViewBinding) bindings[11]
            , (com.brivalio.weather.ygtq.databinding.ComponentLunarCalendarView2Binding) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.brivalio.weather.ygtq.databinding.ComponentWeatherFutureDetailView2Binding) bindings[12]
            );
        // Clearing the tags on the bound views removes the markers mapBindings used to find them.
        this.adContentFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llDetailToggle.setTag(null);
        this.ivWeatherIcon.setTag(null);
        this.tvTitle.setTag(null);
        this.clHeaderTop.setTag(null);
        this.clHeaderBottom.setTag(null);
        // setContainedBinding links each include to this binding as its container.
        setContainedBinding(this.includeDayDetail);
        this.flExtraLayout1.setTag(null);
        this.flExtraLayout2.setTag(null);
        setContainedBinding(this.includeHourDetail);
        setContainedBinding(this.includeLunarCalendar);
        setContainedBinding(this.includeFutureDetail);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Created only after the parent fields are set, and never replaced, so the views can keep
        // the same listener objects.
        mCallback4 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 2);
        // Marks everything dirty and requests the first pass, which sets the click listeners and
        // reads every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 rather than OR-ing loses nothing: every mask tested in
                // executeBindings includes that bit, so the next pass recomputes every view
                // anyway.
                mDirtyFlags = 0x800L;
        }
        // Each include keeps its own dirty state, so each is invalidated separately.
        includeDayDetail.invalidateAll();
        includeHourDetail.invalidateAll();
        includeFutureDetail.invalidateAll();
        includeLunarCalendar.invalidateAll();
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next frame are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first; an include with pending work also counts, so
        // a caller waiting on this binding sees nested changes as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeDayDetail.hasPendingBindings()) {
            return true;
        }
        if (includeHourDetail.hasPendingBindings()) {
            return true;
        }
        if (includeFutureDetail.hasPendingBindings()) {
            return true;
        }
        if (includeLunarCalendar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that this layout does not declare the
        // variable; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.brivalio.weather.viewmodel.WeatherThirtyDaysViewModel) variable);
        }
        else if (BindingIds.fragment == variableId) {
            setFragment((com.brivalio.weather.ui.fragment.WeatherDaysFragment2) variable);
        }
        else if (BindingIds.proxyClick == variableId) {
            setProxyClick((com.brivalio.weather.ui.fragment.WeatherDaysFragment2.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.weather.viewmodel.WeatherThirtyDaysViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that sees 0x100 reads the new
        // view model; 0x100 is in masks 0x928, 0x908 and 0x920, so both LiveData values of the
        // view model are re-read.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.brivalio.weather.ui.fragment.WeatherDaysFragment2 Fragment) {
        // Bit 0x200 is in masks 0xa14, 0xa04 and 0xa10, so a new fragment re-reads both of its
        // LiveData values and re-registers their observers.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.fragment);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.brivalio.weather.ui.fragment.WeatherDaysFragment2.ProxyClick ProxyClick) {
        // Bit 0x400 is in mask 0xc00 only, so a new proxy just reaches includeDayDetail;
        // handleClick reads the field itself at click time.
        this.proxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingIds.proxyClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDayDetail((com.brivalio.weather.ygtq.databinding.ComponentWeatherDayDetailView2Binding) object, fieldId);
            case 1 :
                return onChangeIncludeFutureDetail((com.brivalio.weather.ygtq.databinding.ComponentWeatherFutureDetailView2Binding) object, fieldId);
            case 2 :
                return onChangeFragmentDetachLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeFragmentHeaderVisibleLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeIncludeHourDetail((com.brivalio.weather.ygtq.databinding.ComponentWeatherHourDetailViewBinding) object, fieldId);
            case 7 :
                return onChangeIncludeLunarCalendar((com.brivalio.weather.ygtq.databinding.ComponentLunarCalendarView2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDayDetail(com.brivalio.weather.ygtq.databinding.ComponentWeatherDayDetailView2Binding ComponentWeatherDayDetailView2Binding, int fieldId) {
        // Only the catch-all field id counts. Bit 0x1 is in no mask in executeBindings, so the
        // pass it triggers just runs the included bindings again at its end.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeFutureDetail(com.brivalio.weather.ygtq.databinding.ComponentWeatherFutureDetailView2Binding ComponentWeatherFutureDetailView2Binding, int fieldId) {
        // Bit 0x2 works the same way for the future detail include.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentDetachLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> fragmentDetachLiveData, int fieldId) {
        // Bit 0x4 selects the llDetailToggle visibility block (mask 0xa04).
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> selectedIndex, int fieldId) {
        // Bit 0x8 re-reads selectedIndex and resets the icon (mask 0x908).
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentHeaderVisibleLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> headerVisibleLiveData, int fieldId) {
        // Bit 0x10 re-reads the header flag and sets adContentFrame visibility (mask 0xa10).
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDay(androidx.lifecycle.MutableLiveData<java.lang.String> day, int fieldId) {
        // Bit 0x20 re-reads day and resets the title text (mask 0x920).
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHourDetail(com.brivalio.weather.ygtq.databinding.ComponentWeatherHourDetailViewBinding ComponentWeatherHourDetailViewBinding, int fieldId) {
        // Bits 0x40 and 0x80 for the hour detail and lunar calendar includes also appear in no
        // mask; they only lead to a pass that re-runs the includes.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLunarCalendar(com.brivalio.weather.ygtq.databinding.ComponentLunarCalendarView2Binding ComponentLunarCalendarView2Binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData registrations need a lifecycle owner to observe; passing the owner to each
        // include makes their own LiveData follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeDayDetail.setLifecycleOwner(lifecycleOwner);
        includeHourDetail.setLifecycleOwner(lifecycleOwner);
        includeFutureDetail.setLifecycleOwner(lifecycleOwner);
        includeLunarCalendar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes that arrive during the pass set
        // new bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedIndex = null;
        java.lang.Boolean fragmentHeaderVisibleLiveDataGetValue = null;
        boolean fragmentSafeUnboxFragmentDetachLiveDataGetValue = false;
        int fragmentHeaderVisibleLiveDataIntegerVisibleViewVISIBLE8 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> fragmentHeaderVisibleLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDay = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> fragmentDetachLiveData = null;
        // Each variable is read once into a local, so the whole pass works with one consistent
        // value of it.
        WeatherDaysFragment2.ProxyClick proxyClick = this.proxyClick;
        WeatherDaysFragment2 fragment = this.fragment;
        WeatherThirtyDaysViewModel viewModel = this.viewModel;
        int viewModelSelectedIndexInt = 0;
        java.lang.Integer viewModelSelectedIndexGetValue = null;
        java.lang.String viewModelDayGetValue = null;
        java.lang.Boolean fragmentDetachLiveDataGetValue = null;
        int fragmentDetachLiveDataIntegerGoneViewGONE4 = 0;

        // Outer masks combine the inner ones: 0x928 = 0x908 | 0x920, so the view model block runs
        // only when the view model, selectedIndex or day changed, or on full invalidation.
        if ((dirtyFlags & 0x928L) != 0) {
            if ((dirtyFlags & 0x908L) != 0) {

                if (viewModel != null) {
                    viewModelSelectedIndex = viewModel.getSelectedIndex();
                }
                // Registering with id 3 observes the current LiveData and replaces any earlier
                // one; with a null view model this is null and the observation is dropped.
                updateLiveDataRegistration(3, viewModelSelectedIndex);

                if (viewModelSelectedIndex != null) {
                    viewModelSelectedIndexGetValue = viewModelSelectedIndex.getValue();
                }

                // safeUnbox turns a null value into 0.
                viewModelSelectedIndexInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedIndexGetValue);
            }
            if ((dirtyFlags & 0x920L) != 0) {

                if (viewModel != null) {
                    viewModelDay = viewModel.getDay();
                }
                updateLiveDataRegistration(5, viewModelDay);

                if (viewModelDay != null) {
                    // A null view model or an unset day leaves the title text null.
                    viewModelDayGetValue = viewModelDay.getValue();
                }
            }
        }

        // 0xa14 = 0xa04 | 0xa10: the fragment block runs on a new fragment, a detach or header
        // change, or full invalidation.
        if ((dirtyFlags & 0xa14L) != 0) {
            if ((dirtyFlags & 0xa04L) != 0) {

                if (fragment != null) {
                    fragmentDetachLiveData = fragment.getDetachLive();
                }
                updateLiveDataRegistration(2, fragmentDetachLiveData);

                if (fragmentDetachLiveData != null) {
                    fragmentDetachLiveDataGetValue = fragmentDetachLiveData.getValue();
                }

                // Null unboxes to false.
                fragmentSafeUnboxFragmentDetachLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(fragmentDetachLiveDataGetValue);
                if(fragmentSafeUnboxFragmentDetachLiveDataGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // false hides the toggle but keeps its space
                fragmentDetachLiveDataIntegerGoneViewGONE4 = ((fragmentSafeUnboxFragmentDetachLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xa10L) != 0) {

                if (fragment != null) {
                    fragmentHeaderVisibleLiveData = fragment.getHeaderVisible();
                }
                updateLiveDataRegistration(4, fragmentHeaderVisibleLiveData);

                if (fragmentHeaderVisibleLiveData != null) {
                    fragmentHeaderVisibleLiveDataGetValue = fragmentHeaderVisibleLiveData.getValue();
                }

                // The same boolean is reused for the header value; the detach result is already
                // stored in its own int, so overwriting it here changes nothing there.
                fragmentSafeUnboxFragmentDetachLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(fragmentHeaderVisibleLiveDataGetValue);
                if(fragmentSafeUnboxFragmentDetachLiveDataGetValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // Example: header true gives VISIBLE, while false or null gives GONE, so
                // adContentFrame then takes no space.
                fragmentHeaderVisibleLiveDataIntegerVisibleViewVISIBLE8 = ((fragmentSafeUnboxFragmentDetachLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0xa10L) != 0) {
            // The header flag drives adContentFrame.
            this.adContentFrame.setVisibility(fragmentHeaderVisibleLiveDataIntegerVisibleViewVISIBLE8);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Listeners are set only on full invalidation because they are the fixed objects
            // created in the constructor.
            this.llDetailToggle.setOnClickListener(mCallback4);
            this.includeLunarCalendar.getRoot().setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            // Example: detach true shows the toggle; false or null makes it INVISIBLE.
            this.llDetailToggle.setVisibility(fragmentDetachLiveDataIntegerGoneViewGONE4);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            // The unboxed selectedIndex is passed as a drawable resource id, so a null value
            // arrives as 0.
            this.ivWeatherIcon.setImageResource(viewModelSelectedIndexInt);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            // The adapter sets the text only when it differs from the text already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelDayGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Only the day detail include receives the proxy; mask 0xc00 means a new proxy or full
            // invalidation.
            this.includeDayDetail.setProxyClick(proxyClick);
        }
        // Includes run after this binding's own views, and each applies only its own pending
        // changes.
        executeBindingsOn(includeDayDetail);
        executeBindingsOn(includeHourDetail);
        executeBindingsOn(includeFutureDetail);
        executeBindingsOn(includeLunarCalendar);
    }

    // sourceId 1 is the detail toggle, 2 the lunar calendar
    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // The proxy is read once and null-checked, so clicks before setProxyClick are
                // ignored; the proxy in effect at click time is used, not the one from the last
                // binding pass.
                WeatherDaysFragment2.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    proxyClick.restoreScrollView();
                }
                break;
            }
            case 2: {
                WeatherDaysFragment2.ProxyClick proxyClick = this.proxyClick;
                if (proxyClick != null) {
                    // Lunar calendar clicks go to onLunarCalendarClick on the same proxy.
                    proxyClick.onLunarCalendarClick();
                }
                break;
            }
        }
    }

    // one bit per observed field or variable; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

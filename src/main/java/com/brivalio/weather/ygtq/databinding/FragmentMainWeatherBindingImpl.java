/*
 * Binds the main weather screen: it resolves the layout's views into a 20-slot array, then keeps
 * them in step with ten LiveData values read from the view model and with a click handler. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * snapshots those bits, re-reads just the affected LiveData, re-registers their observers and
 * applies visibilities and texts. The included detail binding follows every invalidate, pending
 * check, lifecycle-owner change and binding pass. Two click listeners route back through onClick,
 * which forwards to whichever click proxy is set when the click happens.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.brivalio.weather.ygtq.BindingIds;

import unnamed.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback so the listeners built in the constructor, each created
 * with this binding and a fixed id, call back into onClick with that id.
 */
public class FragmentMainWeatherBindingImpl extends FragmentMainWeatherBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the fragment_weather_detail layout, whose binding is placed
        // at index 11 of the 20-entry bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_weather_detail"},
            new int[] {11},
            new int[] {com.brivalio.weather.ygtq.R.layout.fragment_weather_detail});
        // Views found by id rather than by binding tag, mapped to slots 12 to 19; slots 1 to 10
        // are the tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.ivWeatherBg, 12);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.ivWeatherBg2, 13);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.view3, 14);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.refreshLayout, 15);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.vpWeather, 16);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.flTranslucent, 17);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.llAddress, 18);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.ivMainRefreshStatus, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included detail layout; its root visibility follows getLocationOk, and it is
     * invalidated, checked, given the lifecycle owner and executed together with this binding.
     */
    @Nullable
    private final com.brivalio.weather.ygtq.databinding.FragmentWeatherDetailBinding mboundView11;
    /**
     * Receives the view model's toast message text.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Listener with source id 1, attached to ivAddCity; onClick turns it into onAirQualityClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener with source id 2, attached to slAddress; onClick turns it into onBackClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // bits 0-9: observed LiveData fields, 10: view model, 11: click proxy, 12: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 20-slot array using sIncludes and sViewsWithIds;
     * the private constructor then casts each slot to its view type.
     */
    public FragmentMainWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMainWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed-field slots, one for each LiveData registered in
        // executeBindings under ids 0 to 9.
        super(bindingComponent, root, 10
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            );
        // The binding tags that mapBindings used to find these views are cleared once the array is
        // filled.
        this.flWeatherTop.setTag(null);
        this.ivWeatherIcon.setTag(null);
        this.ivAddCity.setTag(null);
        this.ivLocation.setTag(null);
        this.llContent.setTag(null);
        this.lottieLoading.setTag(null);
        this.magicIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.brivalio.weather.ygtq.databinding.FragmentWeatherDetailBinding) bindings[11];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.slAddress.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root view with this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Marks everything dirty so the first pass binds every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-rebind bit and every mask tested in executeBindings includes
                // it, so overwriting the older bits loses nothing.
                mDirtyFlags = 0x1000L;
        }
        // The included binding is invalidated too, so a full refresh reaches its views.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any own dirty bit is set or the included binding still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BindingIds.state maps to the view model and BindingIds.presenter to the click proxy; any
        // other id returns false so the caller knows the variable was not taken.
        boolean variableSet = true;
        if (BindingIds.state == variableId) {
            setViewModel((com.brivalio.weather.viewmodel.MainWeatherViewModel) variable);
        }
        else if (BindingIds.presenter == variableId) {
            setClickProxy((com.brivalio.weather.ui.fragment.MainWeatherFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.brivalio.weather.ui.fragment.MainWeatherFragment.ClickHandler ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x800 lies outside the 0x17ff mask in executeBindings, so a new click proxy
            // causes no LiveData reads; it still takes effect because onClick reads clickProxy at
            // click time.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingIds.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivalio.weather.viewmodel.MainWeatherViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every LiveData mask from 0x1401 to 0x1600, so a new view model
            // re-reads and re-registers all ten LiveData fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingIds.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so the switch picks the
        // matching handler; an unknown slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onBool0Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onBool1Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onBool2Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onBool3Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onBool4Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onBool5Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onText6Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onBool7Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onText8Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onBool9Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its slot's bit, 1 shifted left by the slot number (here 0x1), only when
     * fieldId is BindingIds.all, and returns true to ask for a rebind.
     */
    private boolean onBool0Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNeedsLocation, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBool1Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelErrorShown, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBool2Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCityPickerShown, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBool3Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVoiceLoading, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBool4Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWeatherVisible, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onBool5Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which together with 0x400 and 0x1000 forms the 0x1440 mask for the toast
     * text.
     */
    private boolean onText6Changed(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToastMessage, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBool7Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLocationOk, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onText8Changed(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCityName, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, the low part of the 0x1600 mask that drives magicIndicator.
     */
    private boolean onBool9Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDetailVisible, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed to the included binding as well, so its LiveData observers
        // follow the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock; a change arriving while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local; if it is null every LiveData below stays null, its observer
        // registration is dropped and each flag unboxes to false.
        com.brivalio.weather.viewmodel.MainWeatherViewModel viewModel = this.viewModel;
        int viewModelErrorShownVisibility = 0;
        int viewModelCityPickerShownVisibility = 0;
        int viewModelVoiceLoadingVisibility = 0;
        int viewModelEmptyCityInverseVisibility = 0;
        int viewModelEmptyCityVisibility = 0;
        String viewModelToastMessageValue = null;
        int viewModelLocationOkVisibility = 0;
        int viewModelDetailVisibleVisibility = 0;
        String viewModelCityNameValue = null;
        int viewModelRefreshingVisibility = 0;
        int viewModelNeedsLocationVisibility = 0;

        // 0x17ff covers bits 0 to 10 and 0x1000 but not the click-proxy bit 0x800, so a change to
        // the click proxy alone skips every read.
        if ((dirtyFlags & 0x17ffL) != 0) {
            // Mask 0x1401 is full rebind 0x1000, view model 0x400 and slot 0 0x1. Example: when
            // needsLocation changes, onBool0Changed sets 0x1, 0x1 & 0x1401 is non-zero, so this
            // block and the flWeatherTop update run while untouched fields are skipped.
            if ((dirtyFlags & 0x1401L) != 0) {
                LiveData<Boolean> viewModelNeedsLocation = null;
                if (viewModel != null) {
                    viewModelNeedsLocation = viewModel.getNeedsLocation();
                }
                // Registering in slot 0 lets onFieldChange hear the next change; passing null
                // drops the previous observer for that slot.
                updateLiveDataRegistration(0, viewModelNeedsLocation);
                // safeUnbox turns a null LiveData or a null value into false, so a missing value
                // hides the view.
                boolean viewModelNeedsLocationValue = ViewDataBinding.safeUnbox(viewModelNeedsLocation != null ? viewModelNeedsLocation.getValue() : null);
                if ((dirtyFlags & 0x1401L) != 0) {
                    dirtyFlags |= viewModelNeedsLocationValue ? 0x1000000L : 0x800000L;
                }
                // GONE takes flWeatherTop out of the layout, while most other flags below use
                // INVISIBLE, which keeps the view's space.
                viewModelNeedsLocationVisibility = viewModelNeedsLocationValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                LiveData<Boolean> viewModelErrorShown = null;
                if (viewModel != null) {
                    viewModelErrorShown = viewModel.getErrorShown();
                }
                updateLiveDataRegistration(1, viewModelErrorShown);
                boolean viewModelErrorShownValue = ViewDataBinding.safeUnbox(viewModelErrorShown != null ? viewModelErrorShown.getValue() : null);
                if ((dirtyFlags & 0x1402L) != 0) {
                    dirtyFlags |= viewModelErrorShownValue ? 0x400000L : 0x200000L;
                }
                // errorShown drives lottieLoading, hidden as INVISIBLE when false.
                viewModelErrorShownVisibility = viewModelErrorShownValue ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                LiveData<Boolean> viewModelCityPickerShown = null;
                if (viewModel != null) {
                    viewModelCityPickerShown = viewModel.getCityPickerShown();
                }
                updateLiveDataRegistration(2, viewModelCityPickerShown);
                boolean viewModelCityPickerShownValue = ViewDataBinding.safeUnbox(viewModelCityPickerShown != null ? viewModelCityPickerShown.getValue() : null);
                if ((dirtyFlags & 0x1404L) != 0) {
                    dirtyFlags |= viewModelCityPickerShownValue ? 0x10000000L : 0x8000000L;
                }
                // cityPickerShown drives ivWeatherIcon.
                viewModelCityPickerShownVisibility = viewModelCityPickerShownValue ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                LiveData<Boolean> viewModelVoiceLoading = null;
                if (viewModel != null) {
                    viewModelVoiceLoading = viewModel.getVoiceLoading();
                }
                updateLiveDataRegistration(3, viewModelVoiceLoading);
                boolean viewModelVoiceLoadingValue = ViewDataBinding.safeUnbox(viewModelVoiceLoading != null ? viewModelVoiceLoading.getValue() : null);
                if ((dirtyFlags & 0x1408L) != 0) {
                    dirtyFlags |= viewModelVoiceLoadingValue ? 0x100000L : 0x80000L;
                }
                // voiceLoading drives llContent, removed with GONE when false.
                viewModelVoiceLoadingVisibility = viewModelVoiceLoadingValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                LiveData<Boolean> viewModelEmptyCity = null;
                if (viewModel != null) {
                    viewModelEmptyCity = viewModel.getWeatherVisible();
                }
                updateLiveDataRegistration(4, viewModelEmptyCity);
                // getWeatherVisible drives two views in opposite ways: true shows ivAddCity and
                // makes ivLocation INVISIBLE, false does the reverse.
                boolean viewModelEmptyCityValue = ViewDataBinding.safeUnbox(viewModelEmptyCity != null ? viewModelEmptyCity.getValue() : null);
                if ((dirtyFlags & 0x1410L) != 0) {
                    if (viewModelEmptyCityValue) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                viewModelEmptyCityInverseVisibility = viewModelEmptyCityValue ? View.INVISIBLE : View.VISIBLE;
                viewModelEmptyCityVisibility = viewModelEmptyCityValue ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                LiveData<Boolean> viewModelRefreshing = null;
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                updateLiveDataRegistration(5, viewModelRefreshing);
                boolean viewModelRefreshingValue = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
                if ((dirtyFlags & 0x1420L) != 0) {
                    dirtyFlags |= viewModelRefreshingValue ? 0x40000L : 0x20000L;
                }
                // refreshing drives the visibility of slAddress.
                viewModelRefreshingVisibility = viewModelRefreshingValue ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                LiveData<String> viewModelToastMessage = null;
                if (viewModel != null) {
                    viewModelToastMessage = viewModel.getToastMessage();
                }
                updateLiveDataRegistration(6, viewModelToastMessage);
                // Strings are passed on as they are, null included, so no unboxing is needed.
                if (viewModelToastMessage != null) {
                    viewModelToastMessageValue = viewModelToastMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                LiveData<Boolean> viewModelLocationOk = null;
                if (viewModel != null) {
                    viewModelLocationOk = viewModel.getLocationOk();
                }
                updateLiveDataRegistration(7, viewModelLocationOk);
                boolean viewModelLocationOkValue = ViewDataBinding.safeUnbox(viewModelLocationOk != null ? viewModelLocationOk.getValue() : null);
                if ((dirtyFlags & 0x1480L) != 0) {
                    dirtyFlags |= viewModelLocationOkValue ? 0x4000000L : 0x2000000L;
                }
                // The included layout's root is removed with GONE whenever locationOk is false or
                // null.
                viewModelLocationOkVisibility = viewModelLocationOkValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                LiveData<String> viewModelCityName = null;
                if (viewModel != null) {
                    viewModelCityName = viewModel.getCityName();
                }
                updateLiveDataRegistration(8, viewModelCityName);
                if (viewModelCityName != null) {
                    viewModelCityNameValue = viewModelCityName.getValue();
                }
            }
            if ((dirtyFlags & 0x1600L) != 0) {
                LiveData<Boolean> viewModelDetailVisible = null;
                if (viewModel != null) {
                    viewModelDetailVisible = viewModel.getDetailVisible();
                }
                updateLiveDataRegistration(9, viewModelDetailVisible);
                boolean viewModelDetailVisibleValue = ViewDataBinding.safeUnbox(viewModelDetailVisible != null ? viewModelDetailVisible.getValue() : null);
                if ((dirtyFlags & 0x1600L) != 0) {
                    dirtyFlags |= viewModelDetailVisibleValue ? 0x40000000L : 0x20000000L;
                }
                // detailVisible drives magicIndicator.
                viewModelDetailVisibleVisibility = viewModelDetailVisibleValue ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Each view is written only when its mask matches, using the value computed above under
        // the same mask, so views whose fields did not change keep their current state.
        if ((dirtyFlags & 0x1401L) != 0) {
            this.flWeatherTop.setVisibility(viewModelNeedsLocationVisibility);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            this.ivWeatherIcon.setVisibility(viewModelCityPickerShownVisibility);
        }
        // Listeners are attached only on a full rebind, that is the first pass and any later
        // invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.ivAddCity.setOnClickListener(mCallback1);
            this.slAddress.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            this.ivAddCity.setVisibility(viewModelEmptyCityVisibility);
            this.ivLocation.setVisibility(viewModelEmptyCityInverseVisibility);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            this.llContent.setVisibility(viewModelVoiceLoadingVisibility);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            this.lottieLoading.setVisibility(viewModelErrorShownVisibility);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            this.magicIndicator.setVisibility(viewModelDetailVisibleVisibility);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            this.mboundView11.getRoot().setVisibility(viewModelLocationOkVisibility);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed.
            TextViewBindingAdapter.setText(this.mboundView7, viewModelToastMessageValue);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            this.slAddress.setVisibility(viewModelRefreshingVisibility);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelCityNameValue);
        }
        // The included binding runs its own pending bindings last, on every pass of this one.
        ViewDataBinding.executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor: 1 comes from ivAddCity, 2
        // from slAddress.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                com.brivalio.weather.ui.fragment.MainWeatherFragment.ClickHandler clickProxy = this.clickProxy;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // With no click proxy set, the click is dropped.
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.onBackClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                com.brivalio.weather.ui.fragment.MainWeatherFragment.ClickHandler clickProxy = this.clickProxy;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // Source id 1, the ivAddCity listener, leads to onAirQualityClick.
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.onAirQualityClick();
                }
                break;
            }
        }
    }
}

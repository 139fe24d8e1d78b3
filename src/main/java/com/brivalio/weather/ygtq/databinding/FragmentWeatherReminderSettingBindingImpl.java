/*
 * Binds the reminder settings screen: two switches show the view model's dayRemindEnabled and
 * nightRemindEnabled LiveData, and taps on the back image, both switches and both layouts are sent
 * to the presenter's ProxyClick. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose masks match. Listeners are attached once, on the pass that
 * carries the initial-binding bit 0x10, while switch states are refreshed whenever the view model
 * or its matching LiveData changes.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.brivalio.weather.ygtq.BR;
import com.brivalio.weather.ygtq.R;

import unnamed.CheckedHandler;
import unnamed.ClickHandler;

/**
 * Implements both listener interfaces so each handler built in the constructor can route its event
 * back here, tagged with its source id.
 */
public class FragmentWeatherReminderSettingBindingImpl extends FragmentWeatherReminderSettingBinding implements CheckedHandler.Listener, ClickHandler.Listener {

    /**
     * The layout has no include tags, so mapBindings gets null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that are only looked up, not bound, to their slot in the bindings array;
     * slots 6 to 20 are filled from here, slots 1 to 5 are the bound views and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 6);
        sViewsWithIds.put(R.id.topLay, 7);
        sViewsWithIds.put(R.id.inputEt, 8);
        sViewsWithIds.put(R.id.reminder_day_layout, 9);
        sViewsWithIds.put(R.id.reminder_day_title, 10);
        sViewsWithIds.put(R.id.reminder_day_subtitle, 11);
        sViewsWithIds.put(R.id.reminder_day_time_iv, 12);
        sViewsWithIds.put(R.id.reminder_day_time_title_tv, 13);
        sViewsWithIds.put(R.id.reminder_day_time_sub_title_tv, 14);
        sViewsWithIds.put(R.id.reminder_night_layout, 15);
        sViewsWithIds.put(R.id.reminder_night_title, 16);
        sViewsWithIds.put(R.id.reminder_night_subtitle, 17);
        sViewsWithIds.put(R.id.reminder_night_time_iv, 18);
        sViewsWithIds.put(R.id.reminder_night_time_title_tv, 19);
        sViewsWithIds.put(R.id.reminder_night_time_sub_title_tv, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills an array of 21 slots, one for each view index used by the
     * private constructor (0 to 20).
     */
    public FragmentWeatherReminderSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherReminderSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: ids 0 and 1, the two LiveData registered
        // in executeBindings. Each slot is cast to the type the base constructor expects, in its
        // parameter order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.brivalio.weather.ui.customview.SmallTrackSwitch) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.brivalio.weather.ui.customview.SmallTrackSwitch) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Clearing the binding tags on the bound views (ivBack, root, both switches and both
        // layouts) leaves them untagged; setRootTag then links root to this binding.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchSound.setTag(null);
        this.layoutSound.setTag(null);
        this.switchVibrate.setTag(null);
        this.layoutVibrate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new CheckedHandler(this, 2);
        // Each handler gets this binding as its listener plus a source id; the ids match the cases
        // in _internalCallbackOnCheckedChanged (2, 4) and _internalCallbackOnClick (1, 3, 5).
        mCallback4 = new CheckedHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Without this first pass no listener would be attached and the switches would keep their
        // layout state until some later change requested a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough, because every mask tested in
                // executeBindings (0x17, 0x15, 0x16, 0x10) includes it, so every view is
                // refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the read is locked because setters
            // and change callbacks write the flags under the same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variables are matched by BR id: BR.state feeds setViewModel and BR.presenter feeds
        // setProxyClick; any other id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setViewModel((com.brivalio.weather.viewmodel.SettingViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setProxyClick((com.brivalio.weather.ui.fragment.SettingReminderFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.brivalio.weather.ui.fragment.SettingReminderFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // No mask in executeBindings tests 0x8; the callback methods read mProxyClick when an
            // event fires, so a new presenter takes effect without any view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brivalio.weather.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x16, so the next pass re-reads both LiveData from the new
            // view model and re-points observer slots 0 and 1; with a null view model safeUnbox
            // turns the missing values into false and both switches are unchecked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is dayRemindEnabled, 1
        // is nightRemindEnabled; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDayRemindEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNightRemindEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDayRemindEnabled(MutableLiveData<Boolean> ViewModelDayRemindEnabled, int fieldId) {
        // Only a whole-value change (BR.all) counts; the true result reports the change, and bit
        // 0x1 makes the next pass refresh switchSound.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNightRemindEnabled(MutableLiveData<Boolean> ViewModelNightRemindEnabled, int fieldId) {
        // Same rule for the night value, recorded as bit 0x2 for switchVibrate.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change arriving while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelDayRemindEnabledGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNightRemindEnabled = null;
        boolean viewModelNightRemindEnabledGetValueBoolean = false;
        boolean viewModelDayRemindEnabledGetValueBoolean = false;
        com.brivalio.weather.viewmodel.SettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDayRemindEnabled = null;
        java.lang.Boolean viewModelNightRemindEnabledGetValue = null;

        // 0x17 is the union of every bit that needs view model state; a pass with only 0x8 set
        // skips all reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // Worked case: dayRemindEnabled changes, so flags are 0x1; 0x1 & 0x15 is nonzero, so
            // the day value is read, while 0x1 & 0x16 is zero and the night switch is left
            // untouched.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dayRemindEnabled
                    viewModelDayRemindEnabled = viewModel.getDayRemindEnabled();
                }
                // Keeps observer slot 0 on the current LiveData so its later changes reach
                // onFieldChange case 0; it runs even with a null view model so the slot follows
                // the view model.
                updateLiveDataRegistration(0, viewModelDayRemindEnabled);


                // A null view model, null LiveData or null value all leave the Boolean null, which
                // safeUnbox turns into false.
                if (viewModelDayRemindEnabled != null) {
                    // read viewModel.dayRemindEnabled.getValue()
                    viewModelDayRemindEnabledGetValue = viewModelDayRemindEnabled.getValue();
                }


                // read safeUnbox(viewModel.dayRemindEnabled.getValue())
                viewModelDayRemindEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayRemindEnabledGetValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nightRemindEnabled
                    viewModelNightRemindEnabled = viewModel.getNightRemindEnabled();
                }
                updateLiveDataRegistration(1, viewModelNightRemindEnabled);


                if (viewModelNightRemindEnabled != null) {
                    // read viewModel.nightRemindEnabled.getValue()
                    viewModelNightRemindEnabledGetValue = viewModelNightRemindEnabled.getValue();
                }


                // read safeUnbox(viewModel.nightRemindEnabled.getValue())
                viewModelNightRemindEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNightRemindEnabledGetValue);
            }
        }
        // Listeners depend only on the handler fields, which are final, so they are set once on
        // the initial pass; the null InverseBindingListener means toggles reach the presenter only
        // through mCallback2 and mCallback4 and are not written back to the LiveData.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSound, mCallback2, (androidx.databinding.InverseBindingListener)null);
            this.layoutSound.setOnClickListener(mCallback3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchVibrate, mCallback4, (androidx.databinding.InverseBindingListener)null);
            this.layoutVibrate.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // switchSound shows the day value and switchVibrate the night value, the same pairing
            // used by toggleDayReminder and toggleNightReminder below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSound, viewModelDayRemindEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchVibrate, viewModelNightRemindEnabledGetValueBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId 2 comes from switchSound and 4 from switchVibrate; callbackArg_1 is the new
        // checked state, passed on unchanged, and a null presenter drops the event.
        switch(sourceId) {
            case 2: {
                // presenter
                com.brivalio.weather.ui.fragment.SettingReminderFragment.ProxyClick presenter = mProxyClick;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.toggleDayReminder(callbackArg_1);
                }
                break;
            }
            case 4: {
                // presenter
                com.brivalio.weather.ui.fragment.SettingReminderFragment.ProxyClick presenter = mProxyClick;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.toggleNightReminder(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 3 and 5 come from ivBack, layoutSound and layoutVibrate; each case reads
        // mProxyClick at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // presenter
                com.brivalio.weather.ui.fragment.SettingReminderFragment.ProxyClick presenter = mProxyClick;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onBackClick();
                }
                break;
            }
            case 3: {
                // presenter
                com.brivalio.weather.ui.fragment.SettingReminderFragment.ProxyClick presenter = mProxyClick;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.gotoDayReminderTimeSetting();
                }
                break;
            }
            case 5: {
                // presenter
                com.brivalio.weather.ui.fragment.SettingReminderFragment.ProxyClick presenter = mProxyClick;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.gotoNightReminderTimeSetting();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.dayRemindEnabled
        0x2L: viewModel.nightRemindEnabled
        0x4L: viewModel
        0x8L: presenter
        0x10L: initial binding
    flag mapping end*/
}

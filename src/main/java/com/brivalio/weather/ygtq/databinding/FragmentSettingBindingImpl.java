/*
 * Connects the settings fragment layout to a SettingViewModel and a SettingFragment.ProxyClick
 * handler. Setting the view model, or a change in its notificationEnabled or alarmEnabled
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads and clears
 * those bits under the lock and updates only the affected switches. The constructor builds eight
 * click and checked-change handlers, each tagged with a source id, and the pass after
 * invalidateAll attaches them. User events return through the two _internalCallback methods, which
 * route by that id to a ProxyClick method and drop the event when no handler is set.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.weather.ygtq.BindingIds;
import com.brivalio.weather.ygtq.R;

import unnamed.CheckedHandler;
import unnamed.ClickHandler;

/**
 * Implements both callback interfaces so that each ClickHandler or CheckedHandler built with this
 * binding reports back here along with the id it was built with.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding implements ClickHandler.ClickCallback, CheckedHandler.CheckedChangeListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression and gives them slots 9 to 28.
        // Slots 0 to 8 hold the root and the eight views whose listeners or checked state are set
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 9);
        sViewsWithIds.put(R.id.topLay, 10);
        sViewsWithIds.put(R.id.inputEt, 11);
        sViewsWithIds.put(R.id.setting_notification_layout, 12);
        sViewsWithIds.put(R.id.setting_notification_title, 13);
        sViewsWithIds.put(R.id.setting_notification_subtitle, 14);
        sViewsWithIds.put(R.id.setting_warn_iv, 15);
        sViewsWithIds.put(R.id.setting_warn_title_tv, 16);
        sViewsWithIds.put(R.id.setting_remind_sub_title_tv, 17);
        sViewsWithIds.put(R.id.setting_alarm_layout, 18);
        sViewsWithIds.put(R.id.setting_alarm_title, 19);
        sViewsWithIds.put(R.id.setting_typeface_iv, 20);
        sViewsWithIds.put(R.id.setting_typeface_title_tv, 21);
        sViewsWithIds.put(R.id.setting_contact_iv, 22);
        sViewsWithIds.put(R.id.setting_contact_title_tv, 23);
        sViewsWithIds.put(R.id.setting_update_iv, 24);
        sViewsWithIds.put(R.id.setting_update_title_tv, 25);
        sViewsWithIds.put(R.id.setting_update_spot, 26);
        sViewsWithIds.put(R.id.setting_other_iv, 27);
        sViewsWithIds.put(R.id.setting_other_title_tv, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 29 slots, indices 0 to 28, matching the highest index in sViewsWithIds; an id
        // mapped above 28 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two local fields, one per observed LiveData: slot 0 for notificationEnabled and
        // slot 1 for alarmEnabled. These are the ids that onFieldChange and
        // updateLiveDataRegistration share.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.brivalio.weather.ui.customview.SmallTrackSwitch) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.brivalio.weather.ui.customview.SmallTrackSwitch) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.hjq.shape.view.ShapeView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // The views in slots 0 to 8 have their tags reset to null once mapped, and setRootTag then
        // stores this binding as the root's tag.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationSwitch.setTag(null);
        this.clNotification.setTag(null);
        this.alarmSwitch.setTag(null);
        this.clAlarm.setTag(null);
        this.clUpdate.setTag(null);
        this.clWarn.setTag(null);
        this.clOther.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 7);
        mCallback2 = new ClickHandler(this, 3);
        mCallback4 = new CheckedHandler(this, 2);
        mCallback8 = new ClickHandler(this, 8);
        mCallback5 = new CheckedHandler(this, 4);
        mCallback3 = new ClickHandler(this, 5);
        mCallback7 = new ClickHandler(this, 6);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, which falls inside every mask in executeBindings. The next
                // pass therefore attaches all listeners and also rereads both LiveData values from
                // whatever view model is set.
                mDirtyFlags = 0x10L;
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
        // BindingIds.state carries the SettingViewModel and BindingIds.presenter carries the
        // ProxyClick. Any other id returns false and changes nothing, and a value of the wrong
        // type fails at the cast.
        if (BindingIds.state == variableId) {
            setViewModel((com.brivalio.weather.viewmodel.SettingViewModel) variable);
        }
        else if (BindingIds.presenter == variableId) {
            setProxyClick((com.brivalio.weather.ui.fragment.SettingFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.weather.viewmodel.SettingViewModel ViewModel) {
        // Stores the view model, sets bit 0x4 so that both switches are refreshed, notifies
        // property observers and schedules a rebind rather than binding at once.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.state);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.brivalio.weather.ui.fragment.SettingFragment.ProxyClick ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized(this) {
            // Bit 0x8 is in no mask in executeBindings, so a new presenter updates no views. The
            // callbacks read this.proxyClick when the event fires instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for notificationEnabled
        // and 1 for alarmEnabled. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotificationEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAlarmEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotificationEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNotificationEnabled, int fieldId) {
        // Only a change reported with BindingIds.all sets bit 0x1 and returns true, which makes
        // the caller request a rebind. Other field ids leave the flags alone.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlarmEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlarmEnabled, int fieldId) {
        // Same rule for alarmEnabled, using bit 0x2.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the view model or its LiveData is missing, so both switches end up
        // unchecked.
        java.lang.Boolean viewModelNotificationEnabledGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNotificationEnabled = null;
        com.brivalio.weather.viewmodel.SettingViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelAlarmEnabledGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAlarmEnabled = null;


        // Bit 0x1 is notificationEnabled, 0x2 is alarmEnabled, 0x4 is the view model and 0x10 is a
        // full invalidation. Mask 0x15 is 0x1, 0x4 and 0x10, and mask 0x16 is 0x2, 0x4 and 0x10.
        // So an alarmEnabled change (0x2) refreshes only the alarm switch, while setViewModel
        // (0x4) refreshes both.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    viewModelNotificationEnabled = viewModel.getNotificationEnabled();
                }
                // Re-registers slot 0 on the current LiveData, so a replaced view model's LiveData
                // stops being observed. With no view model the slot is registered with null.
                updateLiveDataRegistration(0, viewModelNotificationEnabled);
                // safeUnbox turns a null value into false, so an unset LiveData leaves the switch
                // off.
                viewModelNotificationEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotificationEnabled != null ? viewModelNotificationEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    viewModelAlarmEnabled = viewModel.getAlarmEnabled();
                }
                updateLiveDataRegistration(1, viewModelAlarmEnabled);
                viewModelAlarmEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlarmEnabled != null ? viewModelAlarmEnabled.getValue() : null);
            }
        }
        // Runs only after invalidateAll has set 0x10, so listeners are attached on a full
        // invalidation and not on each variable change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            // The null inverse listener means this adapter writes nothing back to the view model;
            // toggles are reported only through the checked-change handler.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.notificationSwitch, mCallback5, null);
            this.clNotification.setOnClickListener(mCallback7);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.alarmSwitch, mCallback4, null);
            this.clAlarm.setOnClickListener(mCallback8);
            this.clUpdate.setOnClickListener(mCallback3);
            this.clWarn.setOnClickListener(mCallback6);
            this.clOther.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The library adapter calls setChecked only when the state differs. When it does, the
            // listener attached above fires too, so a value pushed from the LiveData also reaches
            // onNotificationToggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, viewModelNotificationEnabledGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Same for the alarm switch, whose programmatic change reaches onAlarmSettingChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alarmSwitch, viewModelAlarmEnabledGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean proxyClickJavaLangObjectNull = false;
        // presenter
        com.brivalio.weather.ui.fragment.SettingFragment.ProxyClick proxyClick = this.proxyClick;

        // sourceId is the id a ClickHandler was built with. Each case reads the presenter once
        // into a local and does nothing when it is null. Ids 2 and 4 belong to checked handlers
        // and do not appear here.
        switch(sourceId) {
            case 1: {
                // presenter != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                // presenter != null
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.onBackClick();
                }
                break;
            }
            // The clNotification click needs a presenter, a view model and a non-null
            // dayRemindTime LiveData. That LiveData's current value, which may itself be null, is
            // passed to onContactServiceClick, and missing any of the three drops the click.
            case 6: {
                // presenter != null && viewModel != null
                boolean proxyClickJavaLangObjectNull_1 = false;
                // viewModel.getDayRemindTime() != null
                boolean viewModelDayRemindTimeJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brivalio.weather.viewmodel.SettingViewModel viewModel = this.viewModel;
                // presenter
                com.brivalio.weather.ui.fragment.SettingFragment.ProxyClick proxyClick_1 = this.proxyClick;
                androidx.lifecycle.LiveData<java.lang.String> viewModelDayRemindTime = null;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // presenter != null
                proxyClickJavaLangObjectNull = (proxyClick_1) != (null);
                // presenter != null && viewModel != null
                proxyClickJavaLangObjectNull_1 = (proxyClickJavaLangObjectNull) && (viewModelJavaLangObjectNull);
                // presenter != null && viewModel != null
                if (proxyClickJavaLangObjectNull_1) {
                    viewModelDayRemindTime = viewModel.getDayRemindTime();
                    // viewModel.getDayRemindTime() != null
                    viewModelDayRemindTimeJavaLangObjectNull = (viewModelDayRemindTime) != (null);
                    if (viewModelDayRemindTimeJavaLangObjectNull) {
                        proxyClick_1.onContactServiceClick(viewModelDayRemindTime.getValue());
                    }
                }
                break;
            }
            case 5: {
                // presenter != null
                boolean proxyClickJavaLangObjectNull_2 = false;
                // presenter
                com.brivalio.weather.ui.fragment.SettingFragment.ProxyClick proxyClick_2 = this.proxyClick;
                // presenter != null
                proxyClickJavaLangObjectNull_2 = (proxyClick_2) != (null);
                // presenter != null
                if (proxyClickJavaLangObjectNull_2) {
                    proxyClick_2.onFontSettingsClick();
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean proxyClickJavaLangObjectNull_3 = false;
                // presenter
                com.brivalio.weather.ui.fragment.SettingFragment.ProxyClick proxyClick_3 = this.proxyClick;
                // presenter != null
                proxyClickJavaLangObjectNull_3 = (proxyClick_3) != (null);
                // presenter != null
                if (proxyClickJavaLangObjectNull_3) {
                    proxyClick_3.onReminderClick();
                }
                break;
            }
            case 8: {
                // presenter != null
                boolean proxyClickJavaLangObjectNull_4 = false;
                // presenter
                com.brivalio.weather.ui.fragment.SettingFragment.ProxyClick proxyClick_4 = this.proxyClick;
                // presenter != null
                proxyClickJavaLangObjectNull_4 = (proxyClick_4) != (null);
                // presenter != null
                if (proxyClickJavaLangObjectNull_4) {
                    proxyClick_4.onAboutUsClick();
                }
                break;
            }
            case 7: {
                // presenter != null
                boolean proxyClickJavaLangObjectNull_5 = false;
                // presenter
                com.brivalio.weather.ui.fragment.SettingFragment.ProxyClick proxyClick_5 = this.proxyClick;
                // presenter != null
                proxyClickJavaLangObjectNull_5 = (proxyClick_5) != (null);
                // presenter != null
                if (proxyClickJavaLangObjectNull_5) {
                    proxyClick_5.onRetryClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // callbackArg_1 is the switch's new checked state. Id 4 is the notification switch and id
        // 2 the alarm switch, and each is forwarded only when a presenter is set.
        switch(sourceId) {
            case 4: {
                // presenter != null
                boolean proxyClickJavaLangObjectNull_1 = false;
                // presenter
                com.brivalio.weather.ui.fragment.SettingFragment.ProxyClick proxyClick_1 = this.proxyClick;
                // presenter != null
                proxyClickJavaLangObjectNull_1 = (proxyClick_1) != (null);
                // presenter != null
                if (proxyClickJavaLangObjectNull_1) {
                    proxyClick_1.onNotificationToggle(callbackArg_1);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean proxyClickJavaLangObjectNull_2 = false;
                // presenter
                com.brivalio.weather.ui.fragment.SettingFragment.ProxyClick proxyClick_2 = this.proxyClick;
                // presenter != null
                proxyClickJavaLangObjectNull_2 = (proxyClick_2) != (null);
                // presenter != null
                if (proxyClickJavaLangObjectNull_2) {
                    proxyClick_2.onAlarmSettingChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.notificationEnabled
        flag 1 (0x2L): viewModel.alarmEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}

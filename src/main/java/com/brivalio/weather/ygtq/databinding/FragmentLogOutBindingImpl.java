/*
 * Concrete binding for the log-out layout that drives view state from two Boolean LiveData values
 * on LogOutViewModel and routes button clicks to LogOutFragment.ProxyClick. mapBindings collects
 * eight slots, including the included title bar's binding, and the private constructor casts them
 * into the base fields. Observed LiveData changes arrive through onFieldChange, which sets dirty
 * bits; executeBindings reads those bits to refresh visibility, backgrounds and the enabled state,
 * then binds the title bar. The title bar's invalidation, pending state and lifecycle owner are
 * kept in step with this binding.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brivalio.weather.ygtq.BindingIds;
import com.brivalio.weather.ygtq.R;

import unnamed.ClickHandler;

public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title_bar layout is included inside the view in slot 1 and its binding lands in slot
        // 5; with the root in slot 0, the ids below in 6 and 7, and tagged views in 2 to 4, the
        // array has eight slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"title_bar"},
            new int[] {5},
            new int[] {com.example.library_mvvm.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 6);
        sViewsWithIds.put(R.id.webview_id, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.TextView cancelBtn;
    @Nullable
    private final android.view.View.OnClickListener mLogOutListener;
    @Nullable
    private final android.view.View.OnClickListener mCancelListener;

    public FragmentLogOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLogOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: finishFlag LiveData as 0, the title bar
        // binding as 1 and logoutFlag LiveData as 2, matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (com.example.library_mvvm.databinding.TitleBarBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.garrilix.common.webview.JLWebView) bindings[7]
            );
        // Makes this binding the container of the title bar binding, so the child's rebind
        // requests go through this one.
        setContainedBinding(this.titleBar);
        this.contentLayout.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The cancel button has no base field, so it is kept here from slot 4.
        this.cancelBtn = (android.widget.TextView) bindings[4];
        this.cancelBtn.setTag(null);
        this.bottomLayout.setTag(null);
        this.logOutBtn.setTag(null);
        setRootTag(root);
        // listeners
        mLogOutListener = new unnamed.ClickHandler(this, 1);
        mCancelListener = new unnamed.ClickHandler(this, 2);
        // Replaces the field's initial all-ones flags with 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; every section of executeBindings tests a mask
                // containing it, so the next pass reapplies everything.
                mDirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner to the title bar lets its LiveData observations follow the same
        // lifecycle; LiveData bound here is observed only once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.state == variableId) {
            setViewModel((com.brivalio.weather.viewmodel.LogOutViewModel) variable);
        }
        else if (BindingIds.presenter == variableId) {
            setProxyClick((com.brivalio.weather.ui.fragment.LogOutFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.weather.viewmodel.LogOutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both the 0x29 and 0x2c masks, so a new view model makes executeBindings
            // re-read and re-register both LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.state);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.brivalio.weather.ui.fragment.LogOutFragment.ProxyClick ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized(this) {
            // 0x10 is in none of executeBindings' masks; the click handlers read proxyClick when a
            // button is pressed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the framework schedule a rebind; an unknown local field id, or a
        // change other than BindingIds.all, returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeEnableData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarBinding) object, fieldId);
            case 2 :
                return onChangeLoadingData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                // 0x2 marks the title bar; no executeBindings mask tests it, and executeBindingsOn
                // runs the child binding on each pass regardless.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnableData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnableData, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                // 0x1 falls in masks 0x2d and 0x29, so only the finishFlag section reruns.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingData, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                // 0x4 falls in masks 0x2d and 0x2c, so only the logoutFlag section reruns.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so changes during this pass set bits for the next
            // one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both sections use the same view model even if setViewModel
        // runs meanwhile.
        com.brivalio.weather.viewmodel.LogOutViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> enableDataGetFinishFlag = null;
        int loadingDataViewVISIBLEViewGONE = 0;
        java.lang.Boolean loadingDataGetValue = null;
        boolean loadingDataBoxLoadingDataGetValue = false;
        java.lang.Boolean enableData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> loadingData = null;
        android.graphics.drawable.Drawable enableDataBoxLogOutBtnAndroidxAppcompatResourcesGetDrawableLogOutBtnGetContextEnableDataBoxShapeBgBtnE0e0e0ShapeBgBtnFf2222 = null;
        boolean enableDataBoxEnableData = false;
        android.graphics.drawable.Drawable enableDataBoxCancelBtnAndroidxAppcompatResourcesGetDrawableCancelBtnGetContextEnableDataBoxIcLogOutNormalIcLogOutSelect = null;

        // 0x2d is the union of the two section masks below; a pass triggered only by 0x2 or 0x10
        // skips both.
        if ((dirtyFlags & 0x2dL) != 0) {


            // Runs on a full rebind, a new view model or a finishFlag change (0x20, 0x8, 0x1).
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read LogOutViewModel.finishFlag
                        enableDataGetFinishFlag = viewModel.getFinishFlag();
                    }
                // Registers finishFlag as observed field 0, replacing any earlier one; a null view
                // model registers null, so no LiveData is observed in that slot.
                updateLiveDataRegistration(0, enableDataGetFinishFlag);


                if (enableDataGetFinishFlag != null) {
                    // read LogOutViewModel.finishFlag.getValue()
                    loadingDataGetValue = enableDataGetFinishFlag.getValue();
                }


                    // read safeUnbox(LogOutViewModel.finishFlag.getValue())
                loadingDataBoxLoadingDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loadingDataGetValue);
            // Bits 0x80 and 0x40 record the branch taken; for example, a null or false finishFlag
            // value unboxes to false, sets 0x40 and leaves contentLayout and logOutBtn GONE.
            if((dirtyFlags & 0x29L) != 0) {
                if(loadingDataBoxLoadingDataGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // read safeUnbox(LogOutViewModel.finishFlag.getValue()) ? View.VISIBLE : View.GONE
                    loadingDataViewVISIBLEViewGONE = ((loadingDataBoxLoadingDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs on a full rebind, a new view model or a logoutFlag change (0x20, 0x8, 0x4),
            // registering logoutFlag as observed field 2.
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModel != null) {
                        // read LogOutViewModel.logoutFlag
                        loadingData = viewModel.getLogoutFlag();
                    }
                updateLiveDataRegistration(2, loadingData);


                if (loadingData != null) {
                    // read LogOutViewModel.logoutFlag.getValue()
                    enableData = loadingData.getValue();
                }


                    // read safeUnbox(LogOutViewModel.logoutFlag.getValue())
                    enableDataBoxEnableData = androidx.databinding.ViewDataBinding.safeUnbox(enableData);
            // True sets 0x200, 0x800 and 0x2000, while false or null sets 0x100, 0x400 and 0x1000;
            // the same boolean then picks ic_log_out_select or ic_log_out_normal for the cancel
            // button and shape_bg_btn_ff2222 or shape_bg_btn_e0e0e0 for the log-out button.
            if((dirtyFlags & 0x2cL) != 0) {
                if(enableDataBoxEnableData) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


                    // read safeUnbox(LogOutViewModel.logoutFlag.getValue()) ? @drawable/ic_log_out_select : @drawable/ic_log_out_normal
                    enableDataBoxCancelBtnAndroidxAppcompatResourcesGetDrawableCancelBtnGetContextEnableDataBoxIcLogOutNormalIcLogOutSelect = ((enableDataBoxEnableData) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(cancelBtn.getContext(), R.drawable.ic_log_out_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(cancelBtn.getContext(), R.drawable.ic_log_out_normal)));
                    // read safeUnbox(LogOutViewModel.logoutFlag.getValue()) ? @drawable/shape_bg_btn_ff2222 : @drawable/shape_bg_btn_e0e0e0
                    enableDataBoxLogOutBtnAndroidxAppcompatResourcesGetDrawableLogOutBtnGetContextEnableDataBoxShapeBgBtnE0e0e0ShapeBgBtnFf2222 = ((enableDataBoxEnableData) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(logOutBtn.getContext(), R.drawable.shape_bg_btn_ff2222)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(logOutBtn.getContext(), R.drawable.shape_bg_btn_e0e0e0)));
            }
        }
        // Both views share one visibility: VISIBLE when finishFlag holds true, otherwise GONE.
        if ((dirtyFlags & 0x29L) != 0) {

            this.contentLayout.setVisibility(loadingDataViewVISIBLEViewGONE);
            this.logOutBtn.setVisibility(loadingDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cancelBtn, enableDataBoxCancelBtnAndroidxAppcompatResourcesGetDrawableCancelBtnGetContextEnableDataBoxIcLogOutNormalIcLogOutSelect);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.logOutBtn, enableDataBoxLogOutBtnAndroidxAppcompatResourcesGetDrawableLogOutBtnGetContextEnableDataBoxShapeBgBtnE0e0e0ShapeBgBtnFf2222);
            // The log-out button is enabled only while logoutFlag holds true; null counts as false
            // through safeUnbox.
            this.logOutBtn.setEnabled(enableDataBoxEnableData);
        }
        // Listeners are attached only on a full rebind, as the handler objects never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancelBtn.setOnClickListener(mCancelListener);
            this.logOutBtn.setOnClickListener(mLogOutListener);
        }
        // Runs the title bar's pending bindings after this layout's own views are updated.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 comes from the log-out button and id 2 from the cancel button; an unknown id or a
        // null proxyClick does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // proxyClick
                com.brivalio.weather.ui.fragment.LogOutFragment.ProxyClick proxyClick = this.proxyClick;

                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.toClearUser();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // proxyClick
                com.brivalio.weather.ui.fragment.LogOutFragment.ProxyClick proxyClick = this.proxyClick;


                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;



                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.toggleAgreement();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

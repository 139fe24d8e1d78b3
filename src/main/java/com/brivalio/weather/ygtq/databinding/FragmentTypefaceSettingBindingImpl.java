/*
 * Binds the typeface settings screen, where the view model's bigTypeface LiveData chooses the
 * preview image and which of the small, big and save views are enabled. Four click listeners
 * forward taps to a proxy object. Setters and the LiveData observer each set one dirty bit and
 * request a rebind, and executeBindings takes the bits under the lock and updates only the views
 * whose mask matches. The observer is registered at local field 0 during executeBindings, so value
 * changes come back through onFieldChange. Clicks reach onClick through the ClickHandler callback,
 * which reads the current proxy on each tap.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivalio.weather.viewmodel.SettingViewModel;
import com.brivalio.weather.ygtq.BindingIds;
import com.brivalio.weather.ygtq.R;

public class FragmentTypefaceSettingBindingImpl extends FragmentTypefaceSettingBinding implements unnamed.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This screen has no included layouts.
        sIncludes = null;
        // Id-only views occupy slots 6 to 9, while slots 0 to 5 hold the root and the views with
        // binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 6);
        sViewsWithIds.put(R.id.topLay, 7);
        sViewsWithIds.put(R.id.inputEt, 8);
        sViewsWithIds.put(R.id.typeface_setting_content_layout, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView nsvContent;
    @NonNull
    private final android.widget.TextView tvInput;
    // listeners
    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener1;

    public FragmentTypefaceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTypefaceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the bigTypeface LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.ivBack.setTag(null);
        this.nsvContent = (androidx.core.widget.NestedScrollView) bindings[0];
        this.nsvContent.setTag(null);
        this.tvInput = (android.widget.TextView) bindings[2];
        this.tvInput.setTag(null);
        this.tvTypefaceSmall.setTag(null);
        this.ivTypefacePreview.setTag(null);
        this.tvTypefaceBig.setTag(null);
        setRootTag(root);
        // listeners
        clickListener4 = new unnamed.ClickHandler(this, 4);
        clickListener2 = new unnamed.ClickHandler(this, 2);
        clickListener3 = new unnamed.ClickHandler(this, 3);
        clickListener1 = new unnamed.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, 0x1 is the LiveData value, 0x2 is the view model
                // and 0x4 is the proxy. Mask 0xb in executeBindings covers 0x1, 0x2 and 0x8.
                mDirtyFlags = 0x8L;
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
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.brivalio.weather.viewmodel.SettingViewModel) variable);
        }
        else if (BindingIds.proxyClick == variableId) {
            setProxyClick((com.brivalio.weather.ui.fragment.SettingTypefaceFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.weather.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model forces the LiveData it exposes to be read and registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.brivalio.weather.ui.fragment.SettingTypefaceFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // No block in executeBindings tests bit 0x4, because onClick reads mProxyClick at
            // click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.proxyClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches the LiveData that updateLiveDataRegistration(0, ...) placed in
                // slot 0.
                return onChangeViewModelBigTypeface((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBigTypeface(MutableLiveData<java.lang.Boolean> ViewModelBigTypeface, int fieldId) {
        // BindingIds.all means the whole value changed, so bit 0x1 is marked and returning true
        // makes the library request a rebind. Any other field id returns false.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivalio.weather.viewmodel.SettingViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelBigTypefaceLiveData = null;
        boolean viewModelBigTypeface = false;
        boolean tvInputEnabled = false;
        boolean tvTypefaceSmallEnabled = false;
        int bigTypefaceImage = 0;
        int smallTypefaceImage = 0;
        int ivTypefacePreviewImage = 0;

        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    viewModelBigTypefaceLiveData = viewModel.getBigTypeface();
                }
                // Slot 0 is re-registered on each matching pass, so the observed LiveData follows
                // the current view model; with a null view model, null is registered.
                updateLiveDataRegistration(0, viewModelBigTypefaceLiveData);

                // safeUnbox turns a null view model, a null LiveData or an unset value into false.
                viewModelBigTypeface = ViewDataBinding.safeUnbox(viewModelBigTypefaceLiveData != null ? viewModelBigTypefaceLiveData.getValue() : null);
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelBigTypeface) {
                        // 0x20 and 0x10 pick which image resource is loaded below, and exactly one
                        // of them is added in this branch.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // enabled only while the choice differs from the saved setting
            tvInputEnabled = viewModelBigTypeface != SettingViewModel.Companion.isBigTypefaceEnabled(false);
            // Example: with bigTypeface true, tvTypefaceSmall is disabled and tvTypefaceBig is
            // enabled; with false (including null), the reverse holds.
            tvTypefaceSmallEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelBigTypeface));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            bigTypefaceImage = R.mipmap.pic_typeface_big;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            smallTypefaceImage = R.mipmap.pic_typeface_small;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: true sets 0x20, so bigTypefaceImage becomes pic_typeface_big while
            // smallTypefaceImage stays 0, and the preview shows the big picture.
            ivTypefacePreviewImage = viewModelBigTypeface ? bigTypefaceImage : smallTypefaceImage;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached once, on a full refresh, and later variable changes do not
            // touch them.
            this.ivBack.setOnClickListener(clickListener1);
            this.tvInput.setOnClickListener(clickListener2);
            this.tvTypefaceSmall.setOnClickListener(clickListener4);
            this.tvTypefaceBig.setOnClickListener(clickListener3);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // All four views are updated together whenever the value, the view model or a full
            // refresh is pending.
            this.tvInput.setEnabled(tvInputEnabled);
            this.tvTypefaceSmall.setEnabled(tvTypefaceSmallEnabled);
            this.ivTypefacePreview.setImageResource(ivTypefacePreviewImage);
            this.tvTypefaceBig.setEnabled(viewModelBigTypeface);
        }
    }
    // dispatches the click listeners created in the constructor by their source id
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once per tap, so a proxy set after binding still receives clicks, and
        // a null proxy makes the tap do nothing.
        com.brivalio.weather.ui.fragment.SettingTypefaceFragment.ProxyClick proxyClick = mProxyClick;
        // proxyClick != null
        boolean proxyClickJavaLangObjectNull = false;

        // Source ids come from the listeners attached in executeBindings: 1 is ivBack, 2 is
        // tvInput, 3 is tvTypefaceBig and 4 is tvTypefaceSmall.
        switch(sourceId) {
            case 1: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.onBackClick();
                }
                break;
            }
            case 2: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.onSaveSetting();
                }
                break;
            }
            case 3: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.onDefaultFontClick();
                }
                break;
            }
            case 4: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.onLargeFontClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the tool screen layout by mapping the inflated view tree into a fixed array of 19 slots.
 * Most views go to the parent binding class, while this class keeps the root, the content
 * container, a notice text and an included default-page binding. Three variables (a view model, a
 * click presenter and a result object) are stored by setters that each set one dirty bit and
 * request a rebind. executeBindings later takes the bits under the lock and updates only the views
 * that depend on the changed variables. It then flushes the included binding, which shares this
 * binding's lifecycle owner and invalidation.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.brivalio.weather.ygtq.BindingIds;

import unnamed.AppInfo;

public class FragmentToolBindingImpl extends FragmentToolBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots cover the whole layout: index 0 is the root, 1 to 3 are views with
        // binding expressions, 4 is the included page, and 5 to 18 are the id-only views listed
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The default page layout is included inside the view at index 2 (contentLayout), and its
        // binding object is placed at index 4.
        sIncludes.setIncludes(2, 
            new String[] {"layout_default_page"},
            new int[] {4},
            new int[] {R.layout.layout_default_page});
        // Views that carry only an id and no binding expression, keyed by resource id and mapped
        // to their slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.fl_status_bar, 5);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.cl_info, 6);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.siv_logo, 7);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.tv_app_name, 8);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.nsv, 9);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.tv_common_tools, 10);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.rl_list, 11);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.rv_common_tools, 12);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.group_tool_list, 13);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.tv_other_setting, 14);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.rl_other_setting_list, 15);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.rv_other_setting, 16);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.group_other_setting_list, 17);
        sViewsWithIds.put(com.brivalio.weather.ygtq.R.id.fl_info_ad, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @Nullable
    private final LayoutDefaultPageBinding defaultPage;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvNotice;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData read by the included page is observed with the same owner as this
        // binding.
        defaultPage.setLifecycleOwner(lifecycleOwner);
    }

    public FragmentToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the slot array, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields itself, so onFieldChange
        // below has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Bound views are located through their layout tags, so each tag is cleared once the view
        // has been mapped.
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.defaultPage = (LayoutDefaultPageBinding) bindings[4];
        // Registers the included binding as a child so that it is rebound together with this one.
        setContainedBinding(this.defaultPage);
        this.tvNotice = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvNotice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so tvTitle, tvNotice and the included page receive their
        // initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit, and every block in executeBindings tests a mask
                // that contains it. Bits 0x1, 0x2 and 0x4 belong to toolViewModel, proxyClick and
                // dataModel.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        defaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included page counts even when this binding's own flags are clear.
        if (defaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BindingIds.title is routed to setDataModel and stored in dataModel. An id not listed
        // here returns false.
        if (BindingIds.toolViewModel == variableId) {
            setToolViewModel((com.garrilix.common.network.AirQualityViewModel2) variable);
        }
        else if (BindingIds.proxyClick == variableId) {
            setProxyClick((com.brivalio.weather.ui.fragment.ToolFragment.ToolFragmentActions) variable);
        }
        else if (BindingIds.title == variableId) {
            setDataModel((com.garrilix.common.network.ApiResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolViewModel(@Nullable com.garrilix.common.network.AirQualityViewModel2 ToolViewModel) {
        this.toolViewModel = ToolViewModel;
        synchronized(this) {
            // This bit only drives the ad-selection update on the included page, which tests mask
            // 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.toolViewModel);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.brivalio.weather.ui.fragment.ToolFragment.ToolFragmentActions ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized(this) {
            // This bit drives tvNotice visibility through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.proxyClick);
        super.requestRebind();
    }
    @Override
    public void setDataModel(@Nullable com.garrilix.common.network.ApiResult DataModel) {
        this.dataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.title);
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
            // The flags are copied and cleared under the lock, so a setter that runs after this
            // point sets a fresh bit and requests a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.AirQualityViewModel2 toolViewModel = this.toolViewModel;
        com.brivalio.weather.ui.fragment.ToolFragment.ToolFragmentActions presenter = this.proxyClick;
        com.garrilix.common.network.ApiResult title = this.dataModel;
        int visibleTvNotice = 0;

        if ((dirtyFlags & 0xaL) != 0) {
            // isLoggedIn is read from the presenter only here, and with a null presenter the
            // notice stays hidden. A later change inside the presenter shows up only after another
            // setProxyClick or invalidateAll.
            boolean isLoggedIn = false;

            if (presenter != null) {
                isLoggedIn = presenter.isLoggedIn();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(isLoggedIn) {
                        // Bits 0x20 and 0x10 record which branch was taken; nothing below reads
                        // them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Example: setProxyClick with a presenter whose isLoggedIn is true sets 0x2. Since 0x2
            // & 0xa is non-zero, the notice becomes VISIBLE. Since 0x2 & 0xc and 0x2 & 0x9 are
            // zero, the page title and ad selection are left unchanged.
            visibleTvNotice = (isLoggedIn) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.defaultPage.setTitle(title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.defaultPage.setAdSelected(toolViewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvNotice.setVisibility(visibleTvNotice);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh, because the id comes from the AppInfo singleton and no
            // variable setter sets bit 0x8.
            TextViewBindingAdapter.setText(this.tvTitle, "ID：" + AppInfo.getInstance().getId());
        }
        // Flushes the included page after the setters above, so its new title and ad selection
        // apply in this same pass.
        executeBindingsOn(defaultPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one common-function item: given a tool entry, it shows either the ad view or the icon,
 * loads the entry's image into the icon and sets the title. setTool, or setVariable with the
 * viewModel id, stores the entry, marks dirty bit 0x1 and requests a rebind. executeBindings later
 * reads the entry and updates the ad view, icon visibility, icon image and title together. A null
 * entry is treated as a non-ad entry with no title and no image URL.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.model.bean.CommonFunctionBean;
import com.brivalio.weather.ui.customview.TuiAAdView;
import com.brivalio.weather.ygtq.BindingIds;
import com.brivalio.weather.ygtq.R;

import unnamed.BindingAdapters;
import unnamed.ImageLoader;

public class ItemCommonFunctionBindingImpl extends ItemCommonFunctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        // Only the frame needs an id entry. The icon, ad view and title are bound views, found
        // through their binding tags into slots 1, 2 and 3.
        sparseIntArray.put(R.id.fl_ivs, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatImageView icon;
    @NonNull
    private final AppCompatTextView title;

    public ItemCommonFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }
    private ItemCommonFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TuiAAdView) bindings[2]
            , (FrameLayout) bindings[4]
            );
        // Each view found by its binding tag has that tag cleared once its slot is filled.
        this.adView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (AppCompatTextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. executeBindings tests the mask 0x3, which covers
                // both this bit and the tool bit 0x1, so either one refreshes the item.
                mDirtyFlags = 0x2L;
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
        // The tool is registered under the viewModel id, so callers must pass
        // BindingIds.viewModel. Any other id returns false and leaves the binding unchanged.
        if (BindingIds.viewModel == variableId) {
            setTool((CommonFunctionBean.Result.Tool_list) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTool(@Nullable CommonFunctionBean.Result.Tool_list Tool) {
        this.mTool = Tool;
        synchronized(this) {
            // OR-ing the bit in keeps a pending full rebind (0x2) from being lost when the tool
            // changes before bindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            String viewModelTitle = null;
            Boolean viewModelTuia = null;
            boolean viewModelNotTuia = false;
            String viewModelImg = null;
            CommonFunctionBean.Result.Tool_list viewModel = mTool;
            boolean viewModelTuiaValue = false;
            // Trace for a null tool: viewModelTuia stays null and safeUnbox turns it into false,
            // so viewModelTuiaValue is false and viewModelNotTuia is true.
            if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.tuia
                        viewModelTuia = viewModel.isTuia();
                        // read viewModel.img
                        viewModelImg = viewModel.getImg();
                    }

                    // read !(viewModel.tuia)
                    viewModelNotTuia = !ViewDataBinding.safeUnbox(viewModelTuia);
                    // read viewModel.tuia
                    viewModelTuiaValue = ViewDataBinding.safeUnbox(viewModelTuia);
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // the ad view shows for ad entries, the icon for all others
            BindingAdapters.setVisibleGone(this.adView, viewModelTuiaValue);
            // The image is loaded on every pass that touches the tool, including when the icon is
            // being hidden and when the URL is null.
            ImageLoader.INSTANCE.loadImage(this.icon.getContext(), viewModelImg, this.icon);
            BindingAdapters.setVisibleGone(this.icon, ViewDataBinding.safeUnbox(viewModelNotTuia));
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}

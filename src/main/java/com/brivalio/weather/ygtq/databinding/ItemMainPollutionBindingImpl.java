/*
 * Shows a PollutionBean's name and amount in two text views. setPollution or setVariable with the
 * viewModel id stores the bean, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes the flags under the lock, reads the bean and writes both texts. The
 * two divider views are only found and exposed, never written to.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.model.bean.PollutionBean;
import com.brivalio.weather.ygtq.R;
import com.brivalio.weather.ygtq.BindingIds;

public class ItemMainPollutionBindingImpl extends ItemMainPollutionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The dividers have no expressions and so carry no binding tags. They are mapped by id to
        // slots 3 and 4 instead.
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(R.id.v_line_two, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMainPollutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, the two text views 1 and 2, and the id-only dividers 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMainPollutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the base constructor's parameter order; a mismatch
        // would assign the wrong view or fail a cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        // The root ConstraintLayout is kept only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the texts are set before any bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and is caught by the 0x3 mask.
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
        // Only the viewModel id is handled. Other ids return false, and a value of the wrong type
        // fails the cast.
        if (BindingIds.viewModel == variableId) {
            setPollution((PollutionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPollution(@Nullable PollutionBean Pollution) {
        // The field is written outside the lock, and only the dirty bit is guarded.
        this.mPollution = Pollution;
        synchronized(this) {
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
        java.lang.String viewModelName = null;
        java.lang.String viewModelAmountJavaLangStringValueOfViewModelAmount = null;
        java.lang.String viewModelAmount = null;
        com.brivalio.weather.model.bean.PollutionBean viewModel = mPollution;

        // Bit 0x1 or bit 0x2 recomputes both texts together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both name and amount null.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.amount
                    viewModelAmount = viewModel.getAmount();
                }
                // read String.valueOf(viewModel.amount)
                viewModelAmountJavaLangStringValueOfViewModelAmount = java.lang.String.valueOf(viewModelAmount);
        }
        // The writes use the same mask as the reads, so unchanged passes leave the views alone.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelAmountJavaLangStringValueOfViewModelAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

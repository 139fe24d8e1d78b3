/*
 * Concrete binding for the add-screen dialog. The public constructor maps the inflated tree into a
 * three-slot array (root, cancel, confirm) and hands the buttons to the parent, then invalidateAll
 * schedules the first pass. State is a dirty-flag word guarded by the instance lock:
 * setClickListener raises bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears
 * the word before acting. Only bit 0x2 causes work, so the button listeners are installed on the
 * first pass after invalidation. A later handler change takes effect through the field read inside
 * each listener.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.weather.ygtq.R;
import com.brivalio.weather.ygtq.BR;

/**
 * Binds the dialog's two buttons to the click handler. The handler is read at click time, so
 * a click with no handler set does nothing.
 */
public class DialogAddScreenBindingImpl extends DialogAddScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These indices fix the slots in the bindings array. Cancel lands in bindings[1] and
        // confirm in bindings[2], matching the casts in the private constructor, and index 0 is
        // the root.
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAddScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogAddScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; without it the button listeners would never be
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 bit is dropped. That has no
                // effect because 0x2 alone drives executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. The word starts as all ones, so this reports pending work
            // even before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.listener is the variable id for the handler. Any other id is reported as unknown by
        // returning false.
        if (BR.listener == variableId) {
            // A value of another type throws ClassCastException at this cast.
            setClickListener((com.brivalio.weather.ui.dialog.AddScreenDialog.ScreenDialogClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.brivalio.weather.ui.dialog.AddScreenDialog.ScreenDialogClickHandler ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings acts only on 0x2. The new handler is still
            // used because the listeners read mClickListener on each click.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable property that the handler changed.
        notifyPropertyChanged(BR.listener);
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
            // Copy-and-clear under the lock, so a flag set during the pass triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached once, on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvCancel.setOnClickListener(v -> {
                // Read into a local so the null check and the call use the same reference even if
                // the handler is replaced meanwhile.
                com.brivalio.weather.ui.dialog.AddScreenDialog.ScreenDialogClickHandler listener = mClickListener;
                if (listener != null) {
                    listener.onCancelClick();
                }
            });
            this.tvConfirm.setOnClickListener(v -> {
                com.brivalio.weather.ui.dialog.AddScreenDialog.ScreenDialogClickHandler listener = mClickListener;
                if (listener != null) {
                    listener.onConfirmClick();
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}

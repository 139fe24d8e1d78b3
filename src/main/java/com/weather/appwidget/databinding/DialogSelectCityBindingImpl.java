/*
 * Wires the select-city dialog's cancel and confirm texts to the bindable
 * SelectCityDialog.ClickHandler. The constructor creates one click callback per text, each tagged
 * with a source id, and invalidateAll schedules a pass in which executeBindings attaches them. A
 * tap then reaches handleClick, which reads the current listener and calls onCancel or onConfirm.
 * Because the listener is looked up at tap time, replacing it needs no re-attachment.
 */
package com.weather.appwidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weather.appwidget.BindingVariables;
import com.weather.appwidget.R;
import com.weather.appwidget.SelectCityDialog;

import unnamed.ClickHandler;

public class DialogSelectCityBindingImpl extends DialogSelectCityBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the title (slot 3) and the wheel (slot 4) are mapped by id. Slots 1 and 2 are the
        // clickable texts found by their binding tags, and slot 0 is the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.wheelView_select_city, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogSelectCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSelectCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: this layout binds no observable values, so onFieldChange never
        // has a field to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and the only bit executeBindings tests.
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
        if (BindingVariables.listener == variableId) {
            setListener((com.weather.appwidget.SelectCityDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.weather.appwidget.SelectCityDialog.ClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x1 alone never re-attaches the click listeners, since executeBindings tests
            // only 0x2. None is needed, because handleClick reads this.listener on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with no observed fields, every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs on the first pass and after any later invalidateAll, attaching the same two
        // callbacks each time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelText.setOnClickListener(mCallback1);
            this.confirmText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    // source 1 is the cancel text, source 2 the confirm text
    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                SelectCityDialog.ClickHandler listener = this.listener;
                // A null listener turns the tap into a no-op instead of a NullPointerException.
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
            case 2: {
                SelectCityDialog.ClickHandler listener = this.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}

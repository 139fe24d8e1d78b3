/*
 * Binds the city-selection dialog layout and sends its cancel and confirm clicks to a
 * SelectCityDialog.DialogActions listener. The constructor maps the five views, attaches one
 * ClickHandler per button with source ids 1 and 2, and calls invalidateAll. That sets dirty bit
 * 0x2, so the first executeBindings attaches the click handlers. The listener is stored in
 * mListener and read only when a click arrives. Because of this, setting it later needs no
 * rebinding. mDirtyFlags is shared state, guarded by synchronized(this) on every read and write.
 */
package com.garrilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.BR;
import com.garrilix.common.R;

import unnamed.ClickHandler;

public class DialogSelectCityBindingImpl extends DialogSelectCityBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Title and wheel view have binding slots 3 and 4 here because they are referenced but
        // carry no bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.wheelView_select_city, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogSelectCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root ConstraintLayout, slots 1 and 2 are
        // cancel and confirm, and slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSelectCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.github.gzuliyujiang.wheelview.widget.WheelView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and the two buttons are cleared once mapping has read them.
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending 0x1 bit; bit 0x2 is the one
                // that reattaches the click handlers.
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
        // Only BR.listener is accepted; any other id returns false so the caller knows the
        // variable was not set. A value of the wrong type makes the cast throw.
        if (BR.listener == variableId) {
            setListener((com.garrilix.common.appwidget.SelectCityDialog.DialogActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.garrilix.common.appwidget.SelectCityDialog.DialogActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings tests only bit 0x2, so this bit alone changes no views; clicks pick
            // up the new listener through mListener.
            mDirtyFlags |= 0x1L;
        }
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
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvCancel.setOnClickListener(mCallback1);
            this.tvConfirm.setOnClickListener(mCallback2);
        }
    }

    // sourceId 1 is the cancel button, 2 the confirm button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId matches no case and does nothing; a null listener also makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.common.appwidget.SelectCityDialog.DialogActions listener = mListener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onCancelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrilix.common.appwidget.SelectCityDialog.DialogActions listener = mListener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onConfirmClick();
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

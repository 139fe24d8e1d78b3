/*
 * Binds the life web layout and wires its back button to the presenter's close method. A
 * ClickHandler built with this object and source id 1 becomes the button's listener during
 * executeBindings, and each click comes back through _internalCallbackOnClick, which reads the
 * current presenter. Because the presenter is read at click time, setPresenter only sets bit 1 and
 * requests a rebind. The listener itself is attached only when bit 2, set by invalidateAll, is
 * present.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.webview.JLWebView;
import com.brivalio.weather.ui.activity.WebLifeActivity;
import com.brivalio.weather.ygtq.BindingIds;
import com.brivalio.weather.ygtq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ClickHandler;

public class ActivityLifeWebBindingImpl extends ActivityLifeWebBinding implements ClickHandler.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 a full invalidation; starting at -1 sets both.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView ivBack;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public ActivityLifeWebBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, includes, viewsWithIds));
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass stay queued for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener; a presenter change alone (flags 0x1)
        // skips this, since the listener does not hold the presenter.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(this.backClickListener);
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.presenter == variableId) {
            setPresenter((WebLifeActivity.WebCloseBridge) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable WebLifeActivity.WebCloseBridge presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.presenter);
        super.requestRebind();
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copying the field to a local means the null check and the close call see the same
        // handler even if setPresenter runs in between; with a null presenter a click does
        // nothing.
        WebLifeActivity.WebCloseBridge presenter = this.presenter;
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.close();
        }
    }
    private ActivityLifeWebBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (FrameLayout) bindings[4]
                , (JLWebView) bindings[3]
                , (ProgressBar) bindings[5]
                , (SmartRefreshLayout) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The back button has no entry in the id map; it fills slot 1 through its layout tag,
        // which is cleared here once the view is found.
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        setRootTag(_root);
        // listeners
        backClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    static {
        includes = null;
        // The id map covers slots 2 to 5; with the root at 0 and the back button at 1, the array
        // needs the 6 slots requested in the public constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.srl, 2);
        viewsWithIds.put(R.id.jl_web_view, 3);
        viewsWithIds.put(R.id.flAd, 4);
        viewsWithIds.put(R.id.pb_load, 5);
    }
}

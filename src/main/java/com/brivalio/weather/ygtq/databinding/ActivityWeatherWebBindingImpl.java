/*
 * Implements the web weather binding. The layout is mapped into an 8-slot array, the views go to
 * the parent, and the back button gets a click listener built around this binding. Only the
 * activity variable is stored; a click reads it at that moment and, if one is set, asks it to
 * close. Dirty bits use 0x2 for the activity and 0x4 for a full rebind, but only the full-rebind
 * bit leads to a view update.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.weather.ygtq.BR;
import com.brivalio.weather.ygtq.R;

public class ActivityWeatherWebBindingImpl extends ActivityWeatherWebBinding implements unnamed.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 2 through 7 are found by id. The root at 0 and the back button at 1 have no
        // entry here; they are the two views whose tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weather_days_title_layout, 2);
        sViewsWithIds.put(R.id.weather_tend_title_iv, 3);
        sViewsWithIds.put(R.id.weather_tend_title_tv, 4);
        sViewsWithIds.put(R.id.srl, 5);
        sViewsWithIds.put(R.id.pb_load, 6);
        sViewsWithIds.put(R.id.jl_web_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ActivityWeatherWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWeatherWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilix.common.webview.JLWebView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new unnamed.ClickHandler(this, 1);
        // Leaves the flags at 0x4, so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Dispatches on the BR id: BR.loading goes to setPageIndex and BR.index to setActivity. A
        // value of the wrong type throws ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setPageIndex((java.lang.Integer) variable);
        }
        else if (BR.index == variableId) {
            setActivity((com.brivalio.weather.ui.activity.WeatherWebActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageIndex(@Nullable java.lang.Integer PageIndex) {
    }
    @Override
    public void setActivity(@Nullable com.brivalio.weather.ui.activity.WeatherWebActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The field is copied into a local and checked before use, so a click before setActivity,
        // or after the activity is set to null, does nothing.
        com.brivalio.weather.ui.activity.WeatherWebActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.closeActivity();
        }
    }
}

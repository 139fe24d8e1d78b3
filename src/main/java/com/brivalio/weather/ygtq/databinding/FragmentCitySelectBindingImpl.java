/*
 * Concrete binding for the city selection layout whose only behaviour is sending back-icon clicks
 * to the bound fragment. mapBindings gathers six views into an array, the private constructor
 * casts them into the base fields, and one ClickHandler is attached on the first executeBindings
 * pass. Dirty flags guarded by synchronized(this) decide when that pass does work.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.ygtq.BindingIds;
import com.brivalio.weather.ygtq.R;

import unnamed.ClickHandler;

public class FragmentCitySelectBindingImpl extends FragmentCitySelectBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the back icon; these entries fill slots 2 to 5, and slot
        // 5, filed under nextCityRv, becomes cityListRv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLay, 2);
        sViewsWithIds.put(R.id.inputEt, 3);
        sViewsWithIds.put(R.id.selectCityTv, 4);
        sViewsWithIds.put(R.id.nextCityRv, 5);
    }
    // views
    @NonNull
    private final NestedScrollView mRootScrollView;
    @Nullable
    private final android.view.View.OnClickListener mBackListener;

    public FragmentCitySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCitySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the tag mapBindings used to find the view, now that a direct reference is kept.
        this.backIv.setTag(null);
        this.mRootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mRootScrollView.setTag(null);
        setRootTag(root);
        // listeners
        mBackListener = new unnamed.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the single bit executeBindings tests; setting it makes the next pass
                // attach the back listener.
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
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout does not declare it.
        if (BindingIds.state == variableId) {
            setViewModel((com.brivalio.weather.viewmodel.CitySelectViewModel) variable);
        }
        else if (BindingIds.presenter == variableId) {
            setFragment((com.brivalio.weather.ui.fragment.CitySelectFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.weather.viewmodel.CitySelectViewModel ViewModel) {
    }
    @Override
    public void setFragment(@Nullable com.brivalio.weather.ui.fragment.CitySelectFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x2 marks the fragment change, yet no binding expression depends on it, so views
            // stay as they are and the click reads the new value later.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock so a concurrent change shows up in
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.backIv.setOnClickListener(mBackListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.brivalio.weather.ui.fragment.CitySelectFragment fragment = this.fragment;


        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.goBack();
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

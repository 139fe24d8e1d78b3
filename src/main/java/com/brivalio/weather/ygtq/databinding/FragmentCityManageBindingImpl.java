/*
 * Concrete binding for the city management layout that wires the back, add and locate icons to the
 * bound fragment. The public constructor lets mapBindings collect the layout's views into a
 * seven-slot array, and the private one casts those slots into the base fields. Each icon gets a
 * ClickHandler with its own id; executeBindings attaches them on the first pass, and onClick
 * routes each id to a fragment method. A dirty-flag word, guarded by synchronized(this), tracks
 * what needs rebinding.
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

public class FragmentCityManageBindingImpl extends FragmentCityManageBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: slot 0 is the root, slots 1 to 3 are the
        // add, back and locate icons, and these three entries fill slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLay, 4);
        sViewsWithIds.put(R.id.cityRv, 5);
        sViewsWithIds.put(R.id.bannerFeedAd, 6);
    }
    // views
    @NonNull
    private final NestedScrollView mRootScrollView;
    @Nullable
    private final android.view.View.OnClickListener mLocateListener;
    @Nullable
    private final android.view.View.OnClickListener mAddListener;
    @Nullable
    private final android.view.View.OnClickListener mBackListener;

    public FragmentCityManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCityManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // mapBindings found these views by their tags; the tags are cleared now that direct
        // references are held.
        this.backIv.setTag(null);
        this.addIv.setTag(null);
        this.locateIv.setTag(null);
        this.mRootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mRootScrollView.setTag(null);
        setRootTag(root);
        // listeners
        mLocateListener = new unnamed.ClickHandler(this, 3);
        mAddListener = new unnamed.ClickHandler(this, 1);
        mBackListener = new unnamed.ClickHandler(this, 2);
        // Sets the listener bit so the first executeBindings pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind, and it is the only bit executeBindings tests.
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
        // Returns false for any other id so the caller can tell this layout declares no such
        // variable.
        if (BindingIds.state == variableId) {
            setViewModel((com.brivalio.weather.viewmodel.CityManageViewModel) variable);
        }
        else if (BindingIds.presenter == variableId) {
            setFragment((com.brivalio.weather.ui.fragment.CityManageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.weather.viewmodel.CityManageViewModel ViewModel) {
    }
    @Override
    public void setFragment(@Nullable com.brivalio.weather.ui.fragment.CityManageFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 records the new fragment, but executeBindings acts only on 0x4, so no view
            // is rebound; the listeners pick up the fragment when clicked.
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
        // Snapshot and clear the flags under the lock, so a change made while views are being
        // bound sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.backIv.setOnClickListener(mBackListener);
            this.addIv.setOnClickListener(mAddListener);
            this.locateIv.setOnClickListener(mLocateListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Ids match the ClickHandlers built in the constructor; an unknown id does nothing, and a
        // null fragment turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.brivalio.weather.ui.fragment.CityManageFragment fragment = this.fragment;


                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.addCity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.brivalio.weather.ui.fragment.CityManageFragment fragment = this.fragment;


                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.handleBackPress();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.brivalio.weather.ui.fragment.CityManageFragment fragment = this.fragment;


                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.toggleEditMode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

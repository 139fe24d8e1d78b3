/*
 * Binds the city-add screen to a CityAddViewModel and a CityAddFragment. Four LiveData values from
 * the view model drive the visibility of most views and the text of hintText. Each one is
 * registered in one of four observed slots, and a change in slot n sets bit 1<<n of mDirtyFlags
 * through onFieldChange. setViewModel, setFragment and invalidateAll set bits 0x10, 0x20 and 0x40.
 * executeBindings takes and clears the flags under synchronized(this) and redoes only the groups
 * whose bits are set. Two click listeners forward to the fragment, which is read when a click
 * arrives.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.weather.ygtq.BR;
import com.brivalio.weather.ygtq.R;

import unnamed.ClickHandler;

public class FragmentCityAddBindingImpl extends FragmentCityAddBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only topLay and inputEt are found by id, in slots 12 and 13. Slots 0 to 11 are the views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLay, 12);
        sViewsWithIds.put(R.id.inputEt, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    @NonNull
    private final android.widget.TextView emptyLabel;
    @Nullable
    private final android.view.View.OnClickListener mSearchClickListener;
    @Nullable
    private final android.view.View.OnClickListener mAddClickListener;

    public FragmentCityAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, one for each index from 0 to 13 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCityAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 provides the four observed slots. executeBindings fills them
        // with updateLiveDataRegistration(0 to 3), and onFieldChange dispatches on them.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[13]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        this.titleText.setTag(null);
        this.searchIcon.setTag(null);
        this.searchLayout.setTag(null);
        this.hintText.setTag(null);
        this.hotCityList.setTag(null);
        this.addButton.setTag(null);
        this.divider.setTag(null);
        // scrollRoot (slot 0) and emptyLabel (slot 3) have no base-class field, so this class
        // keeps them.
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.emptyLabel = (android.widget.TextView) bindings[3];
        this.emptyLabel.setTag(null);
        this.searchResultList.setTag(null);
        this.emptyText.setTag(null);
        this.historyList.setTag(null);
        // All tags in slots 0 to 11 are cleared first; setRootTag then records this binding on the
        // root view.
        setRootTag(root);
        // listeners
        mSearchClickListener = new ClickHandler(this, 2);
        // Id 1 is attached to searchIcon and calls fragment.relocate. Id 2 is attached to
        // searchLayout and calls fragment.handleBack.
        mAddClickListener = new ClickHandler(this, 1);
        // Bit 0x40 makes the first pass attach both listeners and evaluate all four LiveData
        // groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing loses nothing, because 0x40 is in every mask that
                // executeBindings checks.
                mDirtyFlags = 0x40L;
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
        // Only BR.state and BR.presenter are accepted; any other id returns false, and a wrongly
        // typed value throws from the cast.
        if (BR.state == variableId) {
            setViewModel((com.brivalio.weather.viewmodel.CityAddViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setFragment((com.brivalio.weather.ui.fragment.CityAddFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.weather.viewmodel.CityAddViewModel ViewModel) {
        // Bit 0x10 is in masks 0x51, 0x52, 0x54 and 0x58, so a new view model makes the next pass
        // re-read and re-register all four LiveData. With null, every value falls back to false or
        // null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.brivalio.weather.ui.fragment.CityAddFragment Fragment) {
        // Bit 0x20 is in no mask of executeBindings. A new fragment changes no view and is used
        // from the next click on.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is addCityDone, 1
        // addHotCityDone, 2 currentCityName and 3 setDefCityDone. Each handler sets bit 1<<slot
        // and returns true, and the base class then requests a rebind. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onEmptyFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLoadingFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onInputTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onListFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onEmptyFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EmptyFlag, int fieldId) {
        // Only BR.all counts as a change; any other field id marks nothing and returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingFlag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> InputText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onListFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ListFlag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.brivalio.weather.ui.fragment.CityAddFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // With no fragment set, every click is ignored. Ids other than 1 and 2 do nothing even
        // when a fragment is set.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            switch(sourceId) {
                case 1: {
                    fragment.relocate();
                    break;
                }
                case 2: {
                    fragment.handleBack();
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so LiveData changes reported during this pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every group in this pass uses the same view model even if
        // setViewModel runs meanwhile.
        com.brivalio.weather.viewmodel.CityAddViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAddCityDone = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAddHotCityDone = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentCityName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSetDefCityDone = null;
        boolean viewModelAddCityDoneGetValue = false;
        boolean viewModelAddHotCityDoneGetValue = false;
        boolean viewModelSetDefCityDoneGetValue = false;
        java.lang.String viewModelCurrentCityNameVmGetValue = null;
        int viewModelAddCityDoneViewGONEViewVISIBLE = 0;
        int viewModelAddHotCityDoneViewINVISIBLEViewVISIBLE = 0;
        int viewModelAddHotCityDoneViewVISIBLEViewGONE = 0;
        int viewModelSetDefCityDoneViewVISIBLEViewGONE = 0;
        int viewModelSetDefCityDoneViewGONEViewVISIBLE = 0;

        // 0x5f covers the four LiveData bits, the view model bit 0x10 and full rebind 0x40. Each
        // sub-branch adds only its own LiveData bit, so one LiveData change re-reads just that
        // value. For example, if addHotCityDone changes, the flags become 0x2 and only the 0x52
        // group runs.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addCityDone
                    viewModelAddCityDone = viewModel.getAddCityDone();
                }
                // Registers slot 0 with the current LiveData, replacing one left from an earlier
                // view model. A null LiveData leaves the slot unobserved.
                updateLiveDataRegistration(0, viewModelAddCityDone);

                // safeUnbox turns a null view model, LiveData or value into false, so searchIcon
                // stays VISIBLE until addCityDone holds true.
                viewModelAddCityDoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddCityDone != null ? viewModelAddCityDone.getValue() : null);
                if (viewModelAddCityDoneGetValue) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                viewModelAddCityDoneViewGONEViewVISIBLE = ((viewModelAddCityDoneGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addHotCityDone
                    viewModelAddHotCityDone = viewModel.getAddHotCityDone();
                }
                // Slot 1 is addHotCityDone; a change to it sets bit 0x2 through onFieldChange.
                updateLiveDataRegistration(1, viewModelAddHotCityDone);

                viewModelAddHotCityDoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddHotCityDone != null ? viewModelAddHotCityDone.getValue() : null);
                if (viewModelAddHotCityDoneGetValue) {
                    dirtyFlags |= 0x1000L | 0x10000L;
                } else {
                    dirtyFlags |= 0x800L | 0x8000L;
                }
                // true makes searchLayout, hotCityList, addButton, searchResultList and emptyText
                // INVISIBLE, so they keep their space, and shows historyList. false shows those
                // five and removes historyList with GONE.
                viewModelAddHotCityDoneViewINVISIBLEViewVISIBLE = ((viewModelAddHotCityDoneGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                viewModelAddHotCityDoneViewVISIBLEViewGONE = ((viewModelAddHotCityDoneGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentCityName
                    viewModelCurrentCityName = viewModel.getCurrentCityName();
                }


                // Slot 2 is the city name. If the view model or LiveData is null, the text stays
                // null and hintText receives null.
                updateLiveDataRegistration(2, viewModelCurrentCityName);


                if (viewModelCurrentCityName != null) {
                    // read viewModel.currentCityName.getValue()
                    viewModelCurrentCityNameVmGetValue = viewModelCurrentCityName.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (viewModel != null) {
                    // read viewModel.setDefCityDone
                    viewModelSetDefCityDone = viewModel.getSetDefCityDone();
                }
                // Slot 3 is setDefCityDone; a change to it sets bit 0x8.
                updateLiveDataRegistration(3, viewModelSetDefCityDone);

                viewModelSetDefCityDoneGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSetDefCityDone != null ? viewModelSetDefCityDone.getValue() : null);
                if (viewModelSetDefCityDoneGetValue) {
                    dirtyFlags |= 0x100L | 0x4000L;
                } else {
                    dirtyFlags |= 0x80L | 0x2000L;
                }
                // true hides titleText, hintText and divider with GONE and shows emptyLabel. false
                // does the reverse.
                viewModelSetDefCityDoneViewVISIBLEViewGONE = ((viewModelSetDefCityDoneGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelSetDefCityDoneViewGONEViewVISIBLE = ((viewModelSetDefCityDoneGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Views are updated only after every value has been computed. The masks here match those
        // above, so each value used was set earlier in this pass.
        if ((dirtyFlags & 0x58L) != 0) {

            this.titleText.setVisibility(viewModelSetDefCityDoneViewGONEViewVISIBLE);
            this.hintText.setVisibility(viewModelSetDefCityDoneViewGONEViewVISIBLE);
            this.divider.setVisibility(viewModelSetDefCityDoneViewGONEViewVISIBLE);
            this.emptyLabel.setVisibility(viewModelSetDefCityDoneViewVISIBLEViewGONE);
        }
        // The listeners are attached only on a full rebind and are never removed by this class.
        if ((dirtyFlags & 0x40L) != 0) {

            this.searchIcon.setOnClickListener(mAddClickListener);
            this.searchLayout.setOnClickListener(mSearchClickListener);
        }
        // An addCityDone change, a new view model or a full rebind each reset searchIcon's
        // visibility.
        if ((dirtyFlags & 0x51L) != 0) {

            this.searchIcon.setVisibility(viewModelAddCityDoneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.searchLayout.setVisibility(viewModelAddHotCityDoneViewINVISIBLEViewVISIBLE);
            this.hotCityList.setVisibility(viewModelAddHotCityDoneViewINVISIBLEViewVISIBLE);
            this.addButton.setVisibility(viewModelAddHotCityDoneViewINVISIBLEViewVISIBLE);
            this.searchResultList.setVisibility(viewModelAddHotCityDoneViewINVISIBLEViewVISIBLE);
            this.emptyText.setVisibility(viewModelAddHotCityDoneViewINVISIBLEViewVISIBLE);
            this.historyList.setVisibility(viewModelAddHotCityDoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // TextViewBindingAdapter.setText compares the text with the current text first, so an
            // unchanged name leaves the view as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelCurrentCityNameVmGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.addCityDone
        0x2L: viewModel.addHotCityDone
        0x4L: viewModel.currentCityName
        0x8L: viewModel.setDefCityDone
        0x10L: viewModel
        0x20L: fragment
        0x40L: full rebind
    */
}

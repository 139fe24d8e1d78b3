/*
 * Setters store a variable, set its dirty bit and ask for a rebind; executeBindings later takes
 * and clears the bits and pushes to the views only the values whose bits are set. vm.count is a
 * LiveData that the binding observes as local field 0, so a new value arrives through
 * onFieldChange, sets its own bit and asks for another pass. The base class receives the views it
 * exposes, and this class keeps the rest as private fields. Every read or write of mDirtyFlags
 * locks on this, because setters and LiveData callbacks may run apart from the binding pass.
 */
package com.garrilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.R;
import com.garrilix.common.BR;

/**
 * Binds the widget-setting screen. The seek bar and the percent label follow vm.count; the
 * second city row shows only for the double-city widget (type 3).
 */
public class ActivityWidgetSettingBindingImpl extends ActivityWidgetSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, using slots 6 to 19;
        // slots 0 to 5 are not listed here and are taken from the layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_wallpaper, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.cl_setting, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
        sViewsWithIds.put(R.id.v_line, 12);
        sViewsWithIds.put(R.id.tv_alpha_title, 13);
        sViewsWithIds.put(R.id.v_line_two, 14);
        sViewsWithIds.put(R.id.tv_select_city_title, 15);
        sViewsWithIds.put(R.id.tv_city, 16);
        sViewsWithIds.put(R.id.v_area, 17);
        sViewsWithIds.put(R.id.tv_second_area_title, 18);
        sViewsWithIds.put(R.id.tv_second_city, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivWallpaper;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvAlphaTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvAreaTitle;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout panelLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clSetting;
    @NonNull
    private final android.view.View vLine;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvAlpha;
    @NonNull
    private final android.view.View vLineTwo;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvSelectCityTitle;
    @NonNull
    private final android.view.View vArea;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvSecondAreaTitle;

    public ActivityWidgetSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length, one slot for each index from 0 to 19. The private constructor
        // casts each slot to a view type, so every index must match the layout or the cast throws.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityWidgetSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields, which is only vm.count at local id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.ivWallpaper = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.tvAlphaTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvAreaTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.panelLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.clSetting = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.vLine = (android.view.View) bindings[12];
        this.tvAlpha = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.vLineTwo = (android.view.View) bindings[14];
        this.tvSelectCityTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.vArea = (android.view.View) bindings[17];
        this.tvSecondAreaTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        // Clears the tags on the views that were found by tag, once the lookup no longer needs
        // them.
        this.mboundView0.setTag(null);
        this.ivWallpaper.setTag(null);
        this.seekBar.setTag(null);
        this.tvAlphaTitle.setTag(null);
        this.tvAreaTitle.setTag(null);
        this.panelLayout.setTag(null);
        setRootTag(root);
        // Makes the first pass bind everything, even when no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it is enough, because every mask in
                // executeBindings includes 0x4. A full pass therefore covers any bits that were
                // pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the time a setter or LiveData change sets a bit until executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setVm((com.garrilix.common.appwidget.WidgetSettingViewModel) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.common.appwidget.WidgetSettingViewModel Vm) {
        // The field is written before the bit is set, so a pass that sees the bit reads the new
        // vm. requestRebind schedules that pass and does not run it here.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        // Same pattern as setVm, using bit 0x2. A null Integer later reads as 0.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is vm.count, registered in executeBindings.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step. A setter that runs after this sets a
            // fresh bit and gets a pass of its own, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.appwidget.WidgetSettingViewModel vm = mVm;
        java.lang.Integer type = mType;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCount = null;
        int count = 0;
        int visibleSecondCity = View.GONE;

        // 0x1 vm, 0x8 vm.count, 0x4 full pass.
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                vmCount = vm.getCount();
            }
            // Moves the observer to the current count LiveData and drops an older one, or just
            // drops it when vmCount is null. For this reason it runs even when vm is null, so a
            // replaced vm stops driving the views.
            updateLiveDataRegistration(0, vmCount);
            if (vmCount != null) {
                // safeUnbox turns a null value into 0. A value of 40 gives progress 40 and the
                // label "40%", and a null vm gives 0 and "0%".
                count = androidx.databinding.ViewDataBinding.safeUnbox(vmCount.getValue());
            }
        }
        // 0x2 type, 0x4 full pass. Only the double-city widget has a second city.
        if ((dirtyFlags & 0x6L) != 0) {
            // null unboxes to 0 and gives GONE, and 3 gives VISIBLE. Any other value, such as 1 or
            // 2, gives GONE.
            visibleSecondCity = (androidx.databinding.ViewDataBinding.safeUnbox(type) == 3) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlphaTitle, count + "%");
        }
        // The area line, the second area title and the second city view always share one
        // visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            this.vArea.setVisibility(visibleSecondCity);
            this.tvSecondAreaTitle.setVisibility(visibleSecondCity);
            this.tvSecondaryCity.setVisibility(visibleSecondCity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): type
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.count
    flag mapping end*/
}

/*
 * Connects the air quality screen's views to two variables and passes both of them on to the
 * included default-page binding, list0. Construction maps the inflated view tree into a 21-slot
 * array and hands most slots to the superclass as fields. It then registers both includes as
 * contained bindings and marks everything dirty. Each setter records a dirty bit and requests a
 * rebind. executeBindings later clears the bits under the lock, pushes only the changed values
 * into list0, and then runs the pending bindings of both includes. The lifecycle owner,
 * invalidation and pending-binding checks are all forwarded to the two includes.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.brivalio.weather.ygtq.BR;
import com.brivalio.weather.ygtq.R;

/**
 * Binds the air quality fragment layout. Its two variables are forwarded to the included
 * default-page binding (list0). The air-pollution include (layoutAirPollution) is only observed and rebound.
 */
public class FragmentAirQualityBindingImpl extends FragmentAirQualityBinding {

    /**
     * Gives the place of each included layout in the 21-slot array. The default page lands in slot
     * 3 under the root in slot 0, and the air pollution layout lands in slot 2 under the view in
     * slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each plain view id to its slot, 4 to 20, so mapBindings can store those views by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {3},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        sIncludes.setIncludes(1, 
            new String[] {"layout_air_pollution"},
            new int[] {2},
            new int[] {R.layout.layout_air_pollution});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 4);
        sViewsWithIds.put(R.id.tb_title_bar, 5);
        sViewsWithIds.put(R.id.rl_position, 6);
        sViewsWithIds.put(R.id.iv_position, 7);
        sViewsWithIds.put(R.id.tv_position, 8);
        sViewsWithIds.put(R.id.srl, 9);
        sViewsWithIds.put(R.id.tv_look_aqi_detail, 10);
        sViewsWithIds.put(R.id.tv_air_quality, 11);
        sViewsWithIds.put(R.id.tv_main_pollution, 12);
        sViewsWithIds.put(R.id.tv_main_pollution_unit, 13);
        sViewsWithIds.put(R.id.v_line, 14);
        sViewsWithIds.put(R.id.rv_main_pollution, 15);
        sViewsWithIds.put(R.id.fl_banner, 16);
        sViewsWithIds.put(R.id.tv_air_quality_rank, 17);
        sViewsWithIds.put(R.id.tv_seven_air_pollution, 18);
        sViewsWithIds.put(R.id.rv_seven_air_pollution, 19);
        sViewsWithIds.put(R.id.fl_ad, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Held in this class rather than the superclass, and the only receiver of the two variables in
     * executeBindings.
     */
    @Nullable
    private final LayoutDefaultPageBinding list0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public FragmentAirQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array whose indexes the private
        // constructor casts. The size 21 must cover the highest slot used, which is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentAirQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only layoutAirPollution is observed, under local id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.brivalio.weather.ygtq.databinding.LayoutAirPollutionBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[14]
            );
        // Registering the include ties it to this binding as its parent, as is done for list0
        // below.
        setContainedBinding(this.layoutAirPollution);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.list0 = (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[3];
        setContainedBinding(this.list0);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Associates this binding with the root view so the binding can be looked up from it
        // later.
        setRootTag(root);
        // This runs last because it touches layoutAirPollution and list0, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR, so only the initial-binding bit 0x8 remains. Because
                // executeBindings tests the masks 0xc and 0xa, this one bit triggers both list0
                // setters. It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        // The includes keep dirty flags of their own, so they are invalidated separately.
        layoutAirPollution.invalidateAll();
        list0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock; the includes are asked
            // afterwards without holding it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAirPollution.hasPendingBindings()) {
            return true;
        }
        if (list0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the two known ones returns false, which tells the caller the variable
        // is not part of this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.airQualityViewModel == variableId) {
            setAirQualityViewModel((com.garrilix.common.network.AirQualityViewModel2) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.common.network.ApiResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAirQualityViewModel(@Nullable com.garrilix.common.network.AirQualityViewModel2 AirQualityViewModel) {
        this.mAirQualityViewModel = AirQualityViewModel;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xa, so the next executeBindings passes the new view model
            // to list0.setAdSelected.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.airQualityViewModel);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.garrilix.common.network.ApiResult ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xc, which sends the new value to list0.setTitle on the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, which matches the count of 1 passed to the
        // superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeLayout0((com.brivalio.weather.ygtq.databinding.LayoutAirPollutionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout0(com.brivalio.weather.ygtq.databinding.LayoutAirPollutionBinding Layout0, int fieldId) {
        // Only BR.all marks layoutAirPollution dirty. Any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner, so any LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAirPollution.setLifecycleOwner(lifecycleOwner);
        list0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setter that runs during
            // binding therefore sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so both setter calls below see the same values.
        com.garrilix.common.network.AirQualityViewModel2 airQualityViewModel = mAirQualityViewModel;
        com.garrilix.common.network.ApiResult clickProxy = mClickProxy;

        // Example: after setClickProxy alone the flags are 0x4. 0x4 & 0xc is nonzero, so setTitle
        // runs, while 0x4 & 0xa is zero, so setAdSelected is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                    list0.setTitle(clickProxy);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    list0.setAdSelected(airQualityViewModel);
        }
        // The includes run their own pending bindings on every pass, whether or not bit 0x1 was
        // set.
        executeBindingsOn(layoutAirPollution);
        executeBindingsOn(list0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAirPollution
        flag 1 (0x2L): airQualityViewModel
        flag 2 (0x4L): clickProxy
        flag 3 (0x8L): initial binding
    flag mapping end*/
}

/*
 * Implements the rain-tendency binding. It maps the inflated layout into a 32-slot array, hands
 * the views to the parent constructor, and forwards its two variables into the binding of the
 * included default-page layout. Setters store a value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, pushes only the changed
 * variables to the included binding and runs that binding's pending work. Bit 0x1 marks
 * adSelected, 0x2 marks title, and 0x4 means everything must be rebound.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.brivalio.weather.ygtq.BR;
import com.brivalio.weather.ygtq.R;

public class ActivityRainTendencyBindingImpl extends ActivityRainTendencyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 slots cover the root at index 0, the included layout at 1 and the id-mapped views at
        // 2 through 31. The count must equal the one passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The include sits inside the root view at index 0, and its binding is stored at index 1,
        // which the constructor later casts to LayoutDefaultPageBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Maps each view id to its slot in the bindings array. The constructor reads views back by
        // these slot numbers, so changing an index here means changing it there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.fl_status_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_position, 5);
        sViewsWithIds.put(R.id.cl_curve_graph, 6);
        sViewsWithIds.put(R.id.iv_area_position, 7);
        sViewsWithIds.put(R.id.tv_city, 8);
        sViewsWithIds.put(R.id.line_chart, 9);
        sViewsWithIds.put(R.id.v_line, 10);
        sViewsWithIds.put(R.id.cl_hour_weather, 11);
        sViewsWithIds.put(R.id.iv_hour_weather, 12);
        sViewsWithIds.put(R.id.tv_hour_weather, 13);
        sViewsWithIds.put(R.id.tv_hour_temperature, 14);
        sViewsWithIds.put(R.id.tv_hour_temperature_unit, 15);
        sViewsWithIds.put(R.id.iv_quality, 16);
        sViewsWithIds.put(R.id.tv_quality_title, 17);
        sViewsWithIds.put(R.id.tv_quality_num, 18);
        sViewsWithIds.put(R.id.iv_wind, 19);
        sViewsWithIds.put(R.id.tv_wind_title, 20);
        sViewsWithIds.put(R.id.tv_wind_num, 21);
        sViewsWithIds.put(R.id.cl_today_tomorrow_weather, 22);
        sViewsWithIds.put(R.id.iv_weather_today, 23);
        sViewsWithIds.put(R.id.tv_today, 24);
        sViewsWithIds.put(R.id.tv_temperature, 25);
        sViewsWithIds.put(R.id.tv_today_weather_text, 26);
        sViewsWithIds.put(R.id.gl_one, 27);
        sViewsWithIds.put(R.id.iv_weather_tomorrow, 28);
        sViewsWithIds.put(R.id.tv_tomorrow, 29);
        sViewsWithIds.put(R.id.tv_tomorrow_temperature, 30);
        sViewsWithIds.put(R.id.tv_tomorrow_weather_text, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.garrilix.common.databinding.LayoutDefaultPageBinding mboundView1;

    /**
     * mapBindings walks the root once and fills the array, and the private constructor below
     * unpacks it.
     */
    public ActivityRainTendencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityRainTendencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's parameter order, because each slot is
        // cast to the type of the parameter it fills; a mismatch fails with ClassCastException
        // during construction. Zero local fields means no observable object is watched, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.brivalio.weather.ui.customview.TwoHoursCurveView) bindings[9]
            , (com.baidu.mapapi.map.MapView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[10]
            );
        // This must be assigned before invalidateAll below, because invalidateAll dereferences it.
        this.mboundView1 = (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        // The root's tag is only needed to find it during mapping, so it is cleared; setRootTag
        // then links the root view to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with just 0x4, so the first executeBindings
        // pushes both variables to the included binding, even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adSelected == variableId) {
            setAdSelected((com.garrilix.common.network.AirQualityViewModel2) variable);
        }
        else if (BR.title == variableId) {
            setTitle((com.garrilix.common.network.ApiResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdSelected(@Nullable com.garrilix.common.network.AirQualityViewModel2 Adselected) {
        this.mAdSelected = Adselected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adSelected);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable com.garrilix.common.network.ApiResult Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.AirQualityViewModel2 adSelected = mAdSelected;
        com.garrilix.common.network.ApiResult title = mTitle;
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setTitle(title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setAdSelected(adSelected);
        }
        // Runs the included binding's pending work in this same pass, after it has received the
        // new values.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

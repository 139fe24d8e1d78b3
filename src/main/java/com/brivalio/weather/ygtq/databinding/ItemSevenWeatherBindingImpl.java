/*
 * Shows one day's air-quality forecast and highlights it when it is selected. The two variables
 * have separate dirty bits: 0x1 for aqiDaily, 0x2 for selected, and 0x4 for invalidateAll.
 * executeBindings uses mask 0x5 to refresh the week, date and level texts, and mask 0x6 to refresh
 * the background and text colours. As a result, changing one variable does not redo the work of
 * the other.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.model.bean.MainPollutionBean;
import com.brivalio.weather.ygtq.R;
import com.brivalio.weather.ygtq.BindingIds;

import unnamed.TimeFormatter;

public class ItemSevenWeatherBindingImpl extends ItemSevenWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemSevenWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views at slots 0 to 4. No views are looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSevenWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, passed in as rootLayout. Slot 1, an inner ConstraintLayout, stays
        // private and receives the background.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.weekText.setTag(null);
        this.dateText.setTag(null);
        this.aqiLevelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 and 0x6 masks, so a full rebind refreshes the texts and
                // the styling.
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
        // The viewModel id maps to aqiDaily and the model id maps to selected. Any other id
        // returns false.
        if (BindingIds.viewModel == variableId) {
            setAqiDaily((MainPollutionBean.Result.Air.Aqi_daily_fcsts) variable);
        }
        else if (BindingIds.model == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAqiDaily(@Nullable MainPollutionBean.Result.Air.Aqi_daily_fcsts AqiDaily) {
        // Bit 0x1 is caught only by the 0x5 mask.
        this.mAqiDaily = AqiDaily;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // Bit 0x2 is caught only by the 0x6 mask.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.model.bean.MainPollutionBean.Result.Air.Aqi_daily_fcsts aqiDaily = mAqiDaily;
        java.lang.Boolean selected = mSelected;
        java.lang.String aqiDailyDate = null;
        int androidxDatabindingViewDataBindingSafeUnboxSelectedViewROfAndroidColorWhiteIntViewRProtectedResourceOfMainPollutionTitleColor = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxSelected = null;
        java.lang.String aqiDailyDateFormatDate = null;
        java.lang.String aqiDailyDateFormatWeekday = null;
        java.lang.String aqiDailyAqiLevel = null;
        int androidxDatabindingViewDataBindingSafeUnboxSelectedViewRProtectedResourceOfFifthWeatherQualityDate = 0;

        // Runs on a new forecast or a full rebind. For example, setSelected(true) alone sets 0x2,
        // and 0x2 & 0x5 is 0, so the date texts are not recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null forecast leaves the date and level null. TimeFormatter is still called
                // below with that null date.
                if (aqiDaily != null) {
                    // read aqiDaily.date
                    aqiDailyDate = aqiDaily.getDate();
                    // read aqiDaily.aqiLevel
                    aqiDailyAqiLevel = aqiDaily.getAqi_level();
                }


                // read TimeFormatter.formatDate(aqiDailyDate)
                aqiDailyDateFormatDate = TimeFormatter.formatDate(aqiDailyDate);
                // read TimeFormatter.formatWeekday(aqiDailyDate)
                aqiDailyDateFormatWeekday = TimeFormatter.formatWeekday(aqiDailyDate);
        }
        // Runs on a new selection or a full rebind. A null selected unboxes to false.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(selected)
                boolean selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            // Bits 0x8 through 0x100 are set only in the local copy. They record which branch of
            // each selected conditional applies.
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read safeUnbox(selected) ? @color/white : @color/main_pollution_title
                androidxDatabindingViewDataBindingSafeUnboxSelectedViewROfAndroidColorWhiteIntViewRProtectedResourceOfMainPollutionTitleColor = getColorFromResource(dateText, ((selectedBoolean) ? R.color.white : R.color.main_pollution_title));
                // read safeUnbox(selected) ? @drawable/fifth_air_quality_checked_bg : @drawable/fifth_air_quality_unchecked_bg
                androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), ((selectedBoolean) ? R.drawable.fifth_air_quality_checked_bg : R.drawable.fifth_air_quality_unchecked_bg));
                // read safeUnbox(selected) ? @color/white : @color/fifth_weather_quality_date
                androidxDatabindingViewDataBindingSafeUnboxSelectedViewRProtectedResourceOfFifthWeatherQualityDate = getColorFromResource(weekText, ((selectedBoolean) ? R.color.white : R.color.fifth_weather_quality_date));
        }
        // The background and the two text colours are written only on passes that recomputed them.
        // A null or false selected gives the unchecked background, the fifth_weather_quality_date
        // colour for weekText and the main_pollution_title colour for dateText, while true makes
        // both texts white.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxSelected);
            this.weekText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxSelectedViewRProtectedResourceOfFifthWeatherQualityDate);
            this.dateText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxSelectedViewROfAndroidColorWhiteIntViewRProtectedResourceOfMainPollutionTitleColor);
        }
        // The texts are written only when the forecast or the full-rebind bit is set, and
        // aqiLevelText shows the level string unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekText, aqiDailyDateFormatWeekday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, aqiDailyDateFormatDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aqiLevelText, aqiDailyAqiLevel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Pushes the widget type and the settings view model's limit LiveData into the settings screen's
 * views, keeping them in sync with a bit set of dirty flags. Setters and the LiveData callback
 * only mark bits in mDirtyFlags under the object lock and then request a rebind. executeBindings
 * later takes and clears those bits and recomputes only the groups they cover. The limit group
 * drives the seek bar and the percent text, and the type group drives the panel, the wallpaper
 * image and the area title. The constructor ends with invalidateAll so the first pass fills every
 * view.
 */
package com.weather.appwidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weather.appwidget.BeanConverter;
import com.weather.appwidget.BindingVariables;
import com.weather.appwidget.R;

import unnamed.ViewHelper;

public class ActivityWidgetSettingBindingImpl extends ActivityWidgetSettingBinding {

    /**
     * The layout has no include tags, so mapBindings gets no included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each plain view id to its slot in the bindings array; slots 0 to 5 belong to the root
     * and the views carrying binding expressions, which mapBindings finds by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are what the private constructor reads back, for example bindings[6]
        // for this image view and bindings[19] for the second city text.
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

    public ActivityWidgetSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, covering slots 0 through 19, the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityWidgetSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, the limit LiveData tracked at index 0; the
        // views then follow in the exact parameter order of the parent constructor.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.panelLayout.setTag(null);
        this.wallpaperImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.alphaSeekBar.setTag(null);
        this.percentText.setTag(null);
        this.areaTitle.setTag(null);
        // Stores this binding on the root view so ViewDataBinding can find it from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-invalidation bit so the first
        // executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit and both masks in executeBindings (0xb and 0xc) include
                // it, so one pass recomputes both groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its BindingVariables id; for an id this layout does not declare it
     * returns false, so the caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.weather.appwidget.WidgetSettingViewModel) variable);
        }
        else if (BindingVariables.type == variableId) {
            setType((com.weather.appwidget.WidgetType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new view model sets bit 0x2, which is inside mask 0xb. The next pass then reads the new
     * model's limitLiveData and moves the observer onto it.
     */
    @Override
    public void setViewModel(@Nullable com.weather.appwidget.WidgetSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies only inside mask 0xc, so changing the type recomputes the panel, wallpaper and
     * area title but leaves the seek bar and percent text alone.
     */
    @Override
    public void setType(@Nullable com.weather.appwidget.WidgetType Type) {
        this.widgetType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.type);
        super.requestRebind();
    }

    /**
     * Called when an observed local field changes. Index 0 is the LiveData registered in
     * executeBindings, and returning true asks the base class for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLimitLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks only bit 0x1, which mask 0xb includes, so a new limit refreshes the seek bar and
     * percent text without touching the type group; any other fieldId is ignored.
     */
    private boolean onChangeViewModelLimitLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLimitLiveData, int fieldId) {
        if (fieldId == BindingVariables.limitLiveData) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so that a bit set by a setter during this pass
        // survives for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLimitLiveData = null;
        int viewModelGetLimitLiveDataSafeUnbox = 0;
        com.weather.appwidget.WidgetSettingViewModel viewModel = this.viewModel;
        com.weather.appwidget.WidgetType type = widgetType;
        java.lang.Integer viewModelLimitLiveDataValue = null;
        java.lang.String viewModelGetLimitLiveDataSafeUnboxJavaLangObjectNull = null;
        android.graphics.drawable.Drawable DrawableFlag = null;
        boolean TypeDoubleCity = false;
        java.lang.String TypeTypeNameString = null;
        java.lang.String ViewComR0stringFirstAreaViewComR0stringAreaString = null;

        // Mask 0xb covers the LiveData bit, the view model bit and the full-invalidation bit.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.limitLiveData
                    viewModelLimitLiveData = viewModel.getLimitLiveData();
                }
                // Registration also runs when the LiveData is null, so switching to a null model
                // removes the observer on the old LiveData.
                updateLiveDataRegistration(0, viewModelLimitLiveData);


                // A null model, a null LiveData or an unset value all leave the Integer null, and
                // safeUnbox then yields 0 for the seek bar. A value of 80 gives progress 80 and
                // the text 80%.
                if (viewModelLimitLiveData != null) {
                    // read viewModel.limitLiveData.getValue()
                    viewModelLimitLiveDataValue = viewModelLimitLiveData.getValue();
                }


                // read safeUnbox(viewModel.limitLiveData.getValue())
                viewModelGetLimitLiveDataSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLimitLiveDataValue);


                // read (viewModel.limitLiveData.getValue()) + ("%")
                viewModelGetLimitLiveDataSafeUnboxJavaLangObjectNull = (viewModelLimitLiveDataValue) + ("%");
        }
        // Mask 0xc covers the type bit and the full-invalidation bit. A null type goes to
        // BeanConverter unchanged and counts as not DOUBLE_CITY.
        if ((dirtyFlags & 0xcL) != 0) {



                // read BeanConverter.getDrawable(type)
                DrawableFlag = BeanConverter.getDrawable(type);
                // read BeanConverter.getTypeName(type)
                TypeTypeNameString = BeanConverter.getTypeName(type);


                // read type == (com.weather.appwidget.WidgetType.DOUBLE_CITY)
                TypeDoubleCity = (type) == (com.weather.appwidget.WidgetType.DOUBLE_CITY);
            if((dirtyFlags & 0xcL) != 0) {
                if(TypeDoubleCity) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (type == (com.weather.appwidget.WidgetType.DOUBLE_CITY) ? com.weather.appwidget.R.string.first_area : com.weather.appwidget.R.string.area)
                ViewComR0stringFirstAreaViewComR0stringAreaString = areaTitle.getResources().getString(TypeDoubleCity ? com.weather.appwidget.R.string.first_area : com.weather.appwidget.R.string.area);
        }
        // For DOUBLE_CITY the area title reads the first_area string, otherwise area; ViewHelper
        // receives the same DOUBLE_CITY result and the type name.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewHelper.setDoubleCity(this.panelLayout, TypeDoubleCity);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.wallpaperImage, DrawableFlag);
            ViewHelper.setWallpaperName(this.wallpaperImage, TypeTypeNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaTitle, ViewComR0stringFirstAreaViewComR0stringAreaString);
        }
        // The seek bar progress and the percent text both come from the single LiveData value read
        // above, so they cannot disagree.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.alphaSeekBar, viewModelGetLimitLiveDataSafeUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, viewModelGetLimitLiveDataSafeUnboxJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.limitLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): type
        flag 3 (0x8L): null
        flag 4 (0x10L): type != DOUBLE_CITY
        flag 5 (0x20L): type == DOUBLE_CITY
    flag mapping end*/
}

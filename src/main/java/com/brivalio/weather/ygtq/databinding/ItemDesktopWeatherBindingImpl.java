/*
 * Binds a DesktopWeatherBean to a ConstraintLayout row that holds one image view and two text
 * views. setWeather, or setVariable with BindingIds.viewModel, stores the bean, sets dirty bit 0x1
 * and asks for a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes a copy of the
 * flags and clears them under the lock, reads name, icon and add from the bean, and writes them to
 * the views. The bean's name goes to temperatureView, and the add flag chooses both the label text
 * and the background of descriptionView. Setters and executeBindings share only mDirtyFlags, and
 * they guard it by synchronizing on this.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivalio.weather.model.bean.DesktopWeatherBean;
import com.brivalio.weather.ygtq.R;
import com.brivalio.weather.ygtq.BindingIds;

public class ItemDesktopWeatherBindingImpl extends ItemDesktopWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDesktopWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for four bound views at indices 0 to 3. No layouts are
        // included here and no views are looked up by id alone, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDesktopWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing the tags once the views are mapped leaves the views without the binding markers
        // that the lookup relied on.
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.temperatureView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled from here, so the views are filled even if setWeather
        // is never called. With a null bean both texts and the icon are null, and add unboxes to
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 stands for a full rebind, and the 0x3 mask
                // in executeBindings treats it the same as a new bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as stale views, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and a value that is not a DesktopWeatherBean fails
        // the cast. Any other id returns false, which tells the caller this layout has no such
        // variable.
        if (BindingIds.viewModel == variableId) {
            setWeather((DesktopWeatherBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeather(@Nullable DesktopWeatherBean Weather) {
        // Only the flag update is locked. The field itself is written before the lock is taken.
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change first; then a rebind is requested, which executeBindings
        // later serves.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no field change ever marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. If a setter runs while binding is in
        // progress, its bit survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelAdd = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        java.lang.String viewModelTemperature = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableDescription = null;
        com.brivalio.weather.model.bean.DesktopWeatherBean viewModel = mWeather;
        java.lang.String viewModelSetAddTrueModelifySettingModelSetAdd_descriptionView_java_lang_String = null;

        // Bit 0x1 (new bean) and bit 0x2 (full rebind) lead to the same work, because every view
        // depends on the one bean.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, name, icon and add all stay null.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelTemperature = viewModel.getName();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.add
                    viewModelAdd = viewModel.isAdd();
                }


                // read safeUnbox(viewModel.add)
                boolean viewModelAddBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdd);
            // Bits 0x4/0x8 and 0x10/0x20 are set only in the local copy. They record which branch
            // of the two add conditionals applies.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAddBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAddBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // A true add picks the first string and a false one picks the second. For example,
                // a null add unboxes to false and gives the second string.
                viewModelSetAddTrueModelifySettingModelSetAdd_descriptionView_java_lang_String = ((viewModelAddBoolean) ? ("\u4fee\u6539\u8bbe\u7f6e") : ("\u7acb\u5373\u6dfb\u52a0"));
                // The drawable is resolved with AppCompatResources through descriptionView's
                // context. A true add gives shape_corner_15dp_bg_f5b502, and false gives
                // widget_add_btn_bg.
                androidxAppcompatResourcesGetDrawableDescription = androidx.appcompat.content.res.AppCompatResources.getDrawable(descriptionView.getContext(), ((viewModelAddBoolean) ? R.drawable.shape_corner_15dp_bg_f5b502 : R.drawable.widget_add_btn_bg));
        }
        // The views are written only on passes that recomputed the values, so a null icon clears
        // the image at that point.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureView, viewModelTemperature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, viewModelSetAddTrueModelifySettingModelSetAdd_descriptionView_java_lang_String);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.descriptionView, androidxAppcompatResourcesGetDrawableDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

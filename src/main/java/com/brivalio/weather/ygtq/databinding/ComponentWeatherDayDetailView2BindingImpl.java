/*
 * Binds the day-detail card to a WeatherDaysFragment2.ProxyClick presenter with one click target.
 * The constructor maps fifteen slots, keeps the root as mboundView0, creates one click handler
 * with source id 1 and schedules a first pass. setVariable and setProxyClick store the presenter
 * and set flag 0x1, while invalidateAll sets 0x2. executeBindings attaches the handler to
 * temperatureTv only when 0x2 is set. A click reaches onClick, which calls openAirQualityPage on
 * whichever presenter is current.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivalio.weather.ygtq.BindingIds;
import com.brivalio.weather.ygtq.R;

public class ComponentWeatherDayDetailView2BindingImpl extends ComponentWeatherDayDetailView2Binding implements unnamed.ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 (temperatureTv) is absent, so mapBindings finds that view by its binding tag; the
     * root takes slot 0 and these ids take 2 to 14, hence 15 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weather_day_detail_temperature_tv, 2);
        sViewsWithIds.put(R.id.weather_day_detail_desc_tv, 3);
        sViewsWithIds.put(R.id.weather_day_detail_icon_iv, 4);
        sViewsWithIds.put(R.id.dividing_line, 5);
        sViewsWithIds.put(R.id.weather_day_detail_linear, 6);
        sViewsWithIds.put(R.id.weather_day_detail_feel_tv, 7);
        sViewsWithIds.put(R.id.weather_day_detail_hpa_tv, 8);
        sViewsWithIds.put(R.id.weather_day_detail_maxrh_tv, 9);
        sViewsWithIds.put(R.id.weather_day_detail_linear2, 10);
        sViewsWithIds.put(R.id.weather_day_detail_wind_tv, 11);
        sViewsWithIds.put(R.id.weather_day_detail_wind_level_tv, 12);
        sViewsWithIds.put(R.id.weather_day_detail_uv_tv, 13);
        sViewsWithIds.put(R.id.weather_day_detail_vis_tv, 14);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ComponentWeatherDayDetailView2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ComponentWeatherDayDetailView2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; slot 1 becomes
        // temperatureTv.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeImageView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read on the root and on the tagged temperatureTv before
        // setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        this.temperatureTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new unnamed.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; nothing is lost, since executeBindings tests only
                // 0x2.
                mDirtyFlags = 0x2L;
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
        // A matching id stores the presenter, and a value of the wrong type throws
        // ClassCastException; any other id returns false.
        if (BindingIds.presenter == variableId) {
            setProxyClick((com.brivalio.weather.ui.fragment.WeatherDaysFragment2.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.brivalio.weather.ui.fragment.WeatherDaysFragment2.ProxyClick ProxyClick) {
        // Stored outside the lock; only the flag change is guarded.
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks on this binding hear of the change before the rebind is
        // queued.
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
        synchronized(this) {
            // Reading and clearing in one lock keeps any flag set by another thread during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: dirtyFlags 0x1 after setProxyClick gives 0x1 & 0x2 = 0, so nothing changes; 0x2
        // after invalidateAll attaches mCallback3. A new presenter needs no re-attachment because
        // onClick reads mProxyClick when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.temperatureTv.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.brivalio.weather.ui.fragment.WeatherDaysFragment2.ProxyClick presenter = mProxyClick;
        // presenter != null
        boolean presenterJavaLangObjectNull;

        // False before any setProxyClick call or after setProxyClick(null), in which case the
        // click does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.openAirQualityPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

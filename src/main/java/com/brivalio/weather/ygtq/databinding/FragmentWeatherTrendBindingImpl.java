/*
 * Binds the weather trend fragment layout: it maps the layout's views into slots, attaches one
 * back-button click listener on the first binding pass, and forwards clicks to whichever back
 * handler is current. setProxyClick stores that handler and requests a rebind, while onClick reads
 * it at click time, so the handler can be set or replaced at any point after construction. Dirty
 * flags record which rebinds are pending, and every access to them synchronizes on the binding.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.weather.ui.fragment.WeatherTrendFragment;
import com.brivalio.weather.viewmodel.WeatherTrendModel;
import com.brivalio.weather.ygtq.BindingIds;
import com.brivalio.weather.ygtq.R;

import unnamed.ClickHandler;

public class FragmentWeatherTrendBindingImpl extends FragmentWeatherTrendBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        // Maps layout ids to binding slots. Slot 0 is the root and slot 1 is the back image, which
        // mapBindings finds through its binding tag rather than through this table, so the array
        // passed to mapBindings needs 7 entries.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.flTranslucent, 2);
        sparseIntArray.put(R.id.weather_trend_title_layout, 3);
        sparseIntArray.put(R.id.weather_tend_title_tv, 4);
        sparseIntArray.put(R.id.weather_trend_list_title, 5);
        sparseIntArray.put(R.id.weather_trend_recyclerview, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener backClickListener;

    public FragmentWeatherTrendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sparseIntArray));
    }
    private FragmentWeatherTrendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.ivTrendBack.setTag(null);
        setRootTag(root);
        // The binding passes itself as the ClickCallback with id 1. onClick never checks
        // callbackId because this is the only handler.
        backClickListener = new ClickHandler(this, 0x1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything. It overwrites the all-ones start value, so
                // executeBindings sees only this bit on the first pass.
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
        if (BindingIds.presenter == variableId) {
            setProxyClick((WeatherTrendFragment.BackClickHandler) variable);
        }
        else if (BindingIds.state == variableId) {
            setModel((WeatherTrendModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable WeatherTrendModel Model) {
    }
    @Override
    public void setProxyClick(@Nullable WeatherTrendFragment.BackClickHandler ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // Bit 0x2 marks the back handler. executeBindings acts only on 0x4, so a new handler
            // takes effect when onClick reads mProxyClick, not through the rebind.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs while bindings
            // execute therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.ivTrendBack.setOnClickListener(backClickListener);
        }
    }

    @Override
    public final void onClick(int callbackId, View callbackArg0) {
        WeatherTrendFragment.BackClickHandler proxyClick = mProxyClick;
        // With no handler set, a click does nothing.
        boolean hasProxyClick = (proxyClick) != (null);
        if (hasProxyClick) {
            proxyClick.onBackClick();
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the thirty-days weather screen: a title shows the view model's day LiveData, an image
 * sends clicks to the presenter's onBackClick, and four included layouts are bound as child
 * bindings. Dirty bits record what changed; executeBindings takes them under the lock, updates its
 * own views by mask, then runs executeBindingsOn for each child on every pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all fan out to the four children, so the whole tree is
 * refreshed, queried and given a lifecycle owner together.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.brivalio.weather.ygtq.BR;
import com.brivalio.weather.ygtq.R;

import unnamed.ClickHandler;

public class FragmentWeatherThirtyDaysBindingImpl extends FragmentWeatherThirtyDaysBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 matches the size of the bindings array that mapBindings builds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Slot 1 is the parent of the days view (slot 6) and the line chart (slot 9); slot 4
        // parents the future detail view (7) and the trend ad (8), so these slots hold child
        // bindings rather than views.
        sIncludes.setIncludes(1, 
            new String[] {"component_weather_days_view", "component_weather_line_chart_view"},
            new int[] {6, 9},
            new int[] {R.layout.component_weather_days_view,
                R.layout.component_weather_line_chart_view});
        sIncludes.setIncludes(4, 
            new String[] {"component_weather_future_detail_view", "ad_component_weather_trend"},
            new int[] {7, 8},
            new int[] {R.layout.component_weather_future_detail_view,
                R.layout.ad_component_weather_trend});
        // Slots 5 and 10 to 13 are views looked up by id only.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weather_day_content_layout, 5);
        sViewsWithIds.put(R.id.flTranslucent, 10);
        sViewsWithIds.put(R.id.weather_days_title_layout, 11);
        sViewsWithIds.put(R.id.weather_days_title_iv, 12);
        sViewsWithIds.put(R.id.ad_content_layout1, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Slot 3 image that carries the back click; the base class does not expose it.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentWeatherThirtyDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherThirtyDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields: ids 0, 1, 3 and 4 are the included bindings and id 2 is
        // viewModel.day, matching the switch in onFieldChange.
        super(bindingComponent, root, 5
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (com.brivalio.weather.ygtq.databinding.ComponentWeatherLineChartViewBinding) bindings[9]
            , (android.view.View) bindings[5]
            , (com.brivalio.weather.ygtq.databinding.ComponentWeatherDaysViewBinding) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.brivalio.weather.ygtq.databinding.AdComponentWeatherTrendBinding) bindings[8]
            , (com.brivalio.weather.ygtq.databinding.ComponentWeatherFutureDetailViewBinding) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Marks each included binding as contained by this one; together with executeBindingsOn at
        // the end of executeBindings, the children are bound within this binding's pass.
        setContainedBinding(this.lineChartLayout);
        setContainedBinding(this.weatherDaysContentView);
        this.weatherDaysTitleTv.setTag(null);
        this.adContentLayout.setTag(null);
        setContainedBinding(this.adLayoutTrend);
        setContainedBinding(this.futureDetailLayout);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in both masks used by executeBindings (0x80 and 0xa4), so the first pass
                // attaches the click listener and sets the title; the children are invalidated
                // separately below.
                mDirtyFlags = 0x80L;
        }
        weatherDaysContentView.invalidateAll();
        futureDetailLayout.invalidateAll();
        adLayoutTrend.invalidateAll();
        lineChartLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in turn; any one with pending work makes this binding report pending
        // too.
        if (weatherDaysContentView.hasPendingBindings()) {
            return true;
        }
        if (futureDetailLayout.hasPendingBindings()) {
            return true;
        }
        if (adLayoutTrend.hasPendingBindings()) {
            return true;
        }
        if (lineChartLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.state feeds setViewModel and BR.presenter feeds setProxyClick; any other id returns
        // false and changes nothing.
        if (BR.state == variableId) {
            setViewModel((com.brivalio.weather.viewmodel.WeatherThirtyDaysViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setProxyClick((com.brivalio.weather.ui.fragment.WeatherDaysFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivalio.weather.viewmodel.WeatherThirtyDaysViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in mask 0xa4, so the next pass reads day from the new view model; with a
            // null view model the title is given null text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.brivalio.weather.ui.fragment.WeatherDaysFragment.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // No mask tests 0x40; _internalCallbackOnClick reads mProxyClick when the image is
            // clicked, so a new presenter needs no view update.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children get the same owner so their LiveData observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        weatherDaysContentView.setLifecycleOwner(lifecycleOwner);
        futureDetailLayout.setLifecycleOwner(lifecycleOwner);
        adLayoutTrend.setLifecycleOwner(lifecycleOwner);
        lineChartLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 future detail, 1 line chart, 2
        // viewModel.day, 3 days view, 4 trend ad.
        switch (localFieldId) {
            case 0 :
                return onChangeFutureDetailLayout((com.brivalio.weather.ygtq.databinding.ComponentWeatherFutureDetailViewBinding) object, fieldId);
            case 1 :
                return onChangeLineChartLayout((com.brivalio.weather.ygtq.databinding.ComponentWeatherLineChartViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeWeatherDaysContentView((com.brivalio.weather.ygtq.databinding.ComponentWeatherDaysViewBinding) object, fieldId);
            case 4 :
                return onChangeAdLayoutTrend((com.brivalio.weather.ygtq.databinding.AdComponentWeatherTrendBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFutureDetailLayout(com.brivalio.weather.ygtq.databinding.ComponentWeatherFutureDetailViewBinding FutureDetailLayout, int fieldId) {
        // Child changes set 0x1, 0x2, 0x8 or 0x10, which no mask in executeBindings tests; the
        // true result reports the change, and the pass that follows runs executeBindingsOn on
        // every child anyway.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLineChartLayout(com.brivalio.weather.ygtq.databinding.ComponentWeatherLineChartViewBinding LineChartLayout, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDay(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDay, int fieldId) {
        // A new day value sets 0x4; 0x4 & 0xa4 is nonzero, so the next pass re-reads the LiveData
        // and resets the title.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherDaysContentView(com.brivalio.weather.ygtq.databinding.ComponentWeatherDaysViewBinding WeatherDaysContentView, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdLayoutTrend(com.brivalio.weather.ygtq.databinding.AdComponentWeatherTrendBinding AdLayoutTrend, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so changes arriving during the pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDayGetValue = null;
        com.brivalio.weather.viewmodel.WeatherThirtyDaysViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDay = null;

        // 0xa4 joins initial binding (0x80), viewModel (0x20) and viewModel.day (0x4). Example:
        // flags 0x20 after setViewModel give 0x20 & 0xa4 = 0x20, so day is read; flags 0x8 from a
        // child give 0, so the title is left alone.
        if ((dirtyFlags & 0xa4L) != 0) {



                if (viewModel != null) {
                    // read viewModel.day
                    viewModelDay = viewModel.getDay();
                }
                // Keeps observer slot 2 on the current day LiveData so its changes reach
                // onChangeViewModelDay; it also runs with null, so the slot follows a cleared view
                // model.
                updateLiveDataRegistration(2, viewModelDay);


                if (viewModelDay != null) {
                    // read viewModel.day.getValue()
                    viewModelDayGetValue = viewModelDay.getValue();
                }
        }
        // The listener depends only on mCallback1, which is final, so it is set once on the
        // initial pass.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherDaysTitleTv, viewModelDayGetValue);
        }
        // Children run on every pass, whatever bits were set, after this binding's own views are
        // updated.
        executeBindingsOn(weatherDaysContentView);
        executeBindingsOn(futureDetailLayout);
        executeBindingsOn(adLayoutTrend);
        executeBindingsOn(lineChartLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.brivalio.weather.ui.fragment.WeatherDaysFragment.ProxyClick presenter = mProxyClick;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Only one click handler exists (id 1), so sourceId is not checked; a null presenter drops
        // the click.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: futureDetailLayout
        0x2L: lineChartLayout
        0x4L: viewModel.day
        0x8L: weatherDaysContentView
        0x10L: adLayoutTrend
        0x20L: viewModel
        0x40L: presenter
        0x80L: initial binding
    flag mapping end*/
}

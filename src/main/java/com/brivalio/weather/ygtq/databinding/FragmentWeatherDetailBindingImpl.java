/*
 * Connects a weather detail screen's views to LiveData from a WeatherDetailViewModel and sends
 * taps to a WeatherDetailFragment.ClickHandler. LiveData change callbacks and the two variable
 * setters only set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * then takes and clears those bits, re-reads and re-registers only the LiveData whose bits are
 * set, and applies text, visibility and listeners. An included main-weather binding gets the same
 * view model, click handler and lifecycle owner, and is flushed at the end of each pass. The
 * constructor builds five ClickHandler listeners that route taps through onClick, then calls
 * invalidateAll so the first pass binds everything.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.mvvm.magic.LockableNestedScrollView;
import com.garrilix.mvvm.widget.XCollapsingToolbarLayout;
import com.garrilix.mvvm.widget.marquenn.MarqueeTextView;
import com.brivalio.weather.ui.fragment.WeatherDetailFragment;
import com.brivalio.weather.viewmodel.WeatherDetailViewModel;
import com.brivalio.weather.ygtq.BR;
import com.brivalio.weather.ygtq.R;

import unnamed.ClickHandler;

/**
 * Binds the weather detail layout to a WeatherDetailViewModel and a
 * WeatherDetailFragment.ClickHandler. Each observed LiveData owns one bit of mDirtyFlags, and
 * executeBindings only touches views whose bits are set, so an unchanged field costs no view call.
 */
public class FragmentWeatherDetailBindingImpl extends FragmentWeatherDetailBinding implements ClickHandler.ClickCallback {

    /**
     * Tells mapBindings which slot holds an included layout; it is sized for the 32 view slots the
     * constructor maps.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Slot 15 (layoutMainContainer) hosts include_main_weather, whose binding is created in
        // slot 16 from R.layout.include_main_weather and later cast to IncludeMainWeatherBinding.
        sIncludes.setIncludes(
                15,
                new String[]{"include_main_weather"},
                new int[]{16},
                new int[]{R.layout.include_main_weather});
        // Maps view ids to slots 17 to 31 for views that have an id but no binding expression;
        // mapBindings finds the lower slots from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 17);
        sViewsWithIds.put(R.id.collapseLayout, 18);
        sViewsWithIds.put(R.id.adContainerFly, 19);
        sViewsWithIds.put(R.id.marqueeView, 20);
        sViewsWithIds.put(R.id.constraintLayout, 21);
        sViewsWithIds.put(R.id.linearLayout, 22);
        sViewsWithIds.put(R.id.guideline2, 23);
        sViewsWithIds.put(R.id.vTwoDay, 24);
        sViewsWithIds.put(R.id.flAqi, 25);
        sViewsWithIds.put(R.id.ivAqiPic, 26);
        sViewsWithIds.put(R.id.flAlarm, 27);
        sViewsWithIds.put(R.id.ivAlarm, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.nestedScrollView, 30);
        sViewsWithIds.put(R.id.llNews, 31);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4000. Besides the
     * per-field bits, 0x2000 marks a new click handler and 0x4000 a full invalidate, which every
     * view mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvSubtitle;
    @NonNull
    private final ConstraintLayout layoutMainContainer;
    @NonNull
    private final TextView tvWind;
    @NonNull
    private final TextView tvWeatherText;

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration (6 is the include). Slot n
     * sets bit 1L << n, so slot 9 (wind) sets 0x200. Returning true tells the base class that a
     * rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeModelShowAlarm((MutableLiveData<Boolean>) observable, fieldId);
            }
            case 1: {
                return onChangeModelShowAqi((MutableLiveData<Boolean>) observable, fieldId);
            }
            case 2: {
                return onChangeModelWeatherText((MutableLiveData<String>) observable, fieldId);
            }
            case 3: {
                return onChangeModelSubtitle((MutableLiveData<String>) observable, fieldId);
            }
            case 4: {
                return onChangeModelTemperature((MutableLiveData<String>) observable, fieldId);
            }
            case 5: {
                return onChangeModelDateText((MutableLiveData<String>) observable, fieldId);
            }
            case 6: {
                return onChangeIncludeMainWeather((IncludeMainWeatherBinding) observable, fieldId);
            }
            case 7: {
                return onChangeModelAlarmText((MutableLiveData<String>) observable, fieldId);
            }
            case 8: {
                return onChangeModelTitle((MutableLiveData<String>) observable, fieldId);
            }
            case 9: {
                return onChangeModelWind((MutableLiveData<String>) observable, fieldId);
            }
            case 10: {
                return onChangeModelIsNight((MutableLiveData<Boolean>) observable, fieldId);
            }
            case 11: {
                return onChangeModelShowAlarmIcon((MutableLiveData<Boolean>) observable, fieldId);
            }
        }
        return false;
    }

    /**
     * Like every handler below, it marks its bit only for a change reported as BR.all and returns
     * false for any other field id. The lock pairs with the snapshot in executeBindings.
     */
    private boolean onChangeModelShowAqi(MutableLiveData<Boolean> modelShowAqi, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x100 tracks getStatusText, which is shown in tvTitle.
     */
    private boolean onChangeModelTitle(MutableLiveData<String> modelTitle, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x40, which hasPendingBindings sees; the include itself is flushed at the end of every
     * executeBindings pass whether or not this bit is set.
     */
    private boolean onChangeIncludeMainWeather(IncludeMainWeatherBinding includeMainWeather, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 tracks getWeatherText, which is shown in tvWeatherText.
     */
    private boolean onChangeModelWeatherText(MutableLiveData<String> modelWeatherText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x800 tracks getShowContent, which drives the visibility of sllBottom.
     */
    private boolean onChangeModelShowAlarmIcon(MutableLiveData<Boolean> modelShowAlarmIcon, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x1 tracks getHasAlarm, which drives the visibility of flContainer.
     */
    private boolean onChangeModelShowAlarm(MutableLiveData<Boolean> modelShowAlarm, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 tracks getHumidity, which is shown in tvSubtitle.
     */
    private boolean onChangeModelSubtitle(MutableLiveData<String> modelSubtitle, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 tracks getTemperature, which is shown in tvTemperature.
     */
    private boolean onChangeModelTemperature(MutableLiveData<String> modelTemperature, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x400 tracks isDay, which switches between ivTopLeft and lottieAnimation.
     */
    private boolean onChangeModelIsNight(MutableLiveData<Boolean> modelIsNight, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x20 tracks getHourlyForecast, which is shown in tvWeatherDesc.
     */
    private boolean onChangeModelDateText(MutableLiveData<String> modelDateText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x200 tracks getWind, which is shown in tvWind.
     */
    private boolean onChangeModelWind(MutableLiveData<String> modelWind, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x80 tracks getAlarmTitle, which is shown in tvCity.
     */
    private boolean onChangeModelAlarmText(MutableLiveData<String> modelAlarmText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and zeroed in one locked step, so a change that arrives while this runs
     * sets a fresh bit and gets its own later pass instead of being lost. Each block tests its own
     * bit together with 0x5000 (new view model or full invalidate). For example, dirtyFlags 0x200
     * refreshes only tvWind, while 0x1000 re-reads every LiveData.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies both variables once, so the whole pass uses the same view model and click handler
        // even if a setter runs in the meantime.
        WeatherDetailViewModel viewModel = this.viewModel;
        WeatherDetailFragment.ClickHandler proxyClick = this.proxyClick;
        String subtitleValue;
        String temperatureValue;
        String titleValue;
        int showAqiVisibility;
        String alarmTextValue;
        int ivTopLeftVisibility;
        int lottieVisibility;
        int showAlarmVisibility;
        String weatherTextValue;
        int showAlarmIconVisibility;
        String windValue;
        String dateTextValue;

        // bits 0x1..0x800 belong to the observed LiveData fields, 0x1000 to the view model
        if ((dirtyFlags & 0x5fbfL) != 0L) {
            // Every block follows the same order. It fetches the LiveData, which is null without a
            // view model, and re-registers it under its slot so a swapped instance is observed in
            // place of the old one. Only then does it read the current value.
            if ((dirtyFlags & 0x5001L) != 0L) {
                LiveData<Boolean> modelShowAlarm = null;
                if (viewModel != null) {
                    modelShowAlarm = viewModel.getHasAlarm();
                }
                updateLiveDataRegistration(0, modelShowAlarm);
                // safeUnbox turns a missing LiveData or a null value into false, so flContainer
                // becomes INVISIBLE, which keeps its layout space, rather than GONE.
                boolean showAlarm = ViewDataBinding.safeUnbox(modelShowAlarm != null ? modelShowAlarm.getValue() : null);
                if ((dirtyFlags & 0x5001L) != 0L) {
                    dirtyFlags |= showAlarm ? 0x100000L : 0x80000L;
                }
                showAlarmVisibility = showAlarm ? View.VISIBLE : View.INVISIBLE;
            } else {
                // This placeholder never reaches a view, because flContainer is only updated under
                // the same 0x5001 test.
                showAlarmVisibility = 0;
            }

            if ((dirtyFlags & 0x5002L) != 0L) {
                LiveData<Boolean> modelShowAqi = null;
                if (viewModel != null) {
                    modelShowAqi = viewModel.getHasAirQuality();
                }
                updateLiveDataRegistration(1, modelShowAqi);
                boolean showAqi = ViewDataBinding.safeUnbox(modelShowAqi != null ? modelShowAqi.getValue() : null);
                if ((dirtyFlags & 0x5002L) != 0L) {
                    dirtyFlags |= showAqi ? 0x1000000L : 0x800000L;
                }
                showAqiVisibility = showAqi ? View.VISIBLE : View.INVISIBLE;
            } else {
                showAqiVisibility = 0;
            }

            if ((dirtyFlags & 0x5004L) != 0L) {
                LiveData<String> modelWeatherText = null;
                if (viewModel != null) {
                    modelWeatherText = viewModel.getWeatherText();
                }
                updateLiveDataRegistration(2, modelWeatherText);
                weatherTextValue = null;
                if (modelWeatherText != null) {
                    weatherTextValue = modelWeatherText.getValue();
                }
            } else {
                weatherTextValue = null;
            }

            if ((dirtyFlags & 0x5008L) != 0L) {
                LiveData<String> modelSubtitle = null;
                if (viewModel != null) {
                    modelSubtitle = viewModel.getHumidity();
                }
                updateLiveDataRegistration(3, modelSubtitle);
                subtitleValue = null;
                if (modelSubtitle != null) {
                    subtitleValue = modelSubtitle.getValue();
                }
            } else {
                subtitleValue = null;
            }

            if ((dirtyFlags & 0x5010L) != 0L) {
                LiveData<String> modelTemperature = null;
                if (viewModel != null) {
                    modelTemperature = viewModel.getTemperature();
                }
                updateLiveDataRegistration(4, modelTemperature);
                temperatureValue = null;
                if (modelTemperature != null) {
                    temperatureValue = modelTemperature.getValue();
                }
            } else {
                temperatureValue = null;
            }

            if ((dirtyFlags & 0x5020L) != 0L) {
                LiveData<String> modelDateText = null;
                if (viewModel != null) {
                    modelDateText = viewModel.getHourlyForecast();
                }
                updateLiveDataRegistration(5, modelDateText);
                dateTextValue = null;
                if (modelDateText != null) {
                    dateTextValue = modelDateText.getValue();
                }
            } else {
                dateTextValue = null;
            }

            if ((dirtyFlags & 0x5080L) != 0L) {
                LiveData<String> modelAlarmText = null;
                if (viewModel != null) {
                    modelAlarmText = viewModel.getAlarmTitle();
                }
                updateLiveDataRegistration(7, modelAlarmText);
                alarmTextValue = null;
                if (modelAlarmText != null) {
                    alarmTextValue = modelAlarmText.getValue();
                }
            } else {
                alarmTextValue = null;
            }

            if ((dirtyFlags & 0x5100L) != 0L) {
                LiveData<String> modelTitle = null;
                if (viewModel != null) {
                    modelTitle = viewModel.getStatusText();
                }
                updateLiveDataRegistration(8, modelTitle);
                titleValue = null;
                if (modelTitle != null) {
                    titleValue = modelTitle.getValue();
                }
            } else {
                titleValue = null;
            }

            if ((dirtyFlags & 0x5200L) != 0L) {
                LiveData<String> modelWind = null;
                if (viewModel != null) {
                    modelWind = viewModel.getWind();
                }
                updateLiveDataRegistration(9, modelWind);
                windValue = null;
                if (modelWind != null) {
                    windValue = modelWind.getValue();
                }
            } else {
                windValue = null;
            }

            if ((dirtyFlags & 0x5400L) != 0L) {
                LiveData<Boolean> modelIsNight = null;
                if (viewModel != null) {
                    modelIsNight = viewModel.isDay();
                }
                updateLiveDataRegistration(10, modelIsNight);
                // isNight is true only when isDay holds exactly false; a missing view model,
                // LiveData or value counts as day. With isDay false, lottieAnimation is VISIBLE
                // and ivTopLeft GONE; with true or null it is the reverse.
                boolean isNight = Boolean.FALSE.equals(modelIsNight != null ? modelIsNight.getValue() : null);
                if ((dirtyFlags & 0x5400L) != 0L) {
                    if (isNight) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                lottieVisibility = isNight ? View.VISIBLE : View.GONE;
                ivTopLeftVisibility = isNight ? View.GONE : View.VISIBLE;
            } else {
                lottieVisibility = 0;
                ivTopLeftVisibility = 0;
            }

            if ((dirtyFlags & 0x5800L) != 0L) {
                LiveData<Boolean> modelShowAlarmIcon = null;
                if (viewModel != null) {
                    modelShowAlarmIcon = viewModel.getShowContent();
                }
                updateLiveDataRegistration(11, modelShowAlarmIcon);
                boolean showAlarmIcon = ViewDataBinding.safeUnbox(modelShowAlarmIcon != null ? modelShowAlarmIcon.getValue() : null);
                if ((dirtyFlags & 0x5800L) != 0L) {
                    dirtyFlags |= showAlarmIcon ? 0x40000L : 0x20000L;
                }
                showAlarmIconVisibility = showAlarmIcon ? View.VISIBLE : View.INVISIBLE;
            } else {
                showAlarmIconVisibility = 0;
            }
        } else {
            // Reached only when no bit of 0x5fbf is set. Every view mask below except 0x6000 lies
            // inside 0x5fbf, so these defaults are never applied. With only 0x2000 set, the sole
            // effect is passing the click handler to the include.
            lottieVisibility = 0;
            showAlarmVisibility = 0;
            showAqiVisibility = 0;
            ivTopLeftVisibility = 0;
            showAlarmIconVisibility = 0;
            windValue = null;
            subtitleValue = null;
            weatherTextValue = null;
            titleValue = null;
            temperatureValue = null;
            dateTextValue = null;
            alarmTextValue = null;
        }

        // Both views are updated together, so exactly one of the two is shown.
        if ((dirtyFlags & 0x5400L) != 0L) {
            ivTopLeft.setVisibility(ivTopLeftVisibility);
            lottieAnimation.setVisibility(lottieVisibility);
        }
        // Listeners are attached only on a full invalidate. onClick reads proxyClick at tap time,
        // so a new click handler needs no reattachment here.
        if ((dirtyFlags & 0x4000L) != 0L) {
            ivTopRight.setOnClickListener(mCallback1);
            ivLocation.setOnClickListener(mCallback3);
            sllTop.setOnClickListener(mCallback4);
            sllBottom.setOnClickListener(mCallback5);
            tvCity.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5001L) != 0L) {
            flContainer.setVisibility(showAlarmVisibility);
        }
        // The include takes the click handler on its own change bit or a full invalidate; a view
        // model change alone does not touch it.
        if ((dirtyFlags & 0x6000L) != 0L) {
            includeMainWeather.setClickHandler(proxyClick);
        }
        // A new view model or a full invalidate is passed on to the include, which does its own
        // LiveData work.
        if ((dirtyFlags & 0x5000L) != 0L) {
            includeMainWeather.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x5100L) != 0L) {
            TextViewBindingAdapter.setText(tvTitle, titleValue);
        }
        if ((dirtyFlags & 0x5008L) != 0L) {
            TextViewBindingAdapter.setText(tvSubtitle, subtitleValue);
        }
        if ((dirtyFlags & 0x5200L) != 0L) {
            TextViewBindingAdapter.setText(tvWind, windValue);
        }
        if ((dirtyFlags & 0x5004L) != 0L) {
            TextViewBindingAdapter.setText(tvWeatherText, weatherTextValue);
        }
        if ((dirtyFlags & 0x5002L) != 0L) {
            sllTop.setVisibility(showAqiVisibility);
        }
        if ((dirtyFlags & 0x5800L) != 0L) {
            sllBottom.setVisibility(showAlarmIconVisibility);
        }
        if ((dirtyFlags & 0x5010L) != 0L) {
            TextViewBindingAdapter.setText(tvTemperature, temperatureValue);
        }
        if ((dirtyFlags & 0x5020L) != 0L) {
            TextViewBindingAdapter.setText(tvWeatherDesc, dateTextValue);
        }
        if ((dirtyFlags & 0x5080L) != 0L) {
            // tvCity shows the getAlarmTitle text and also carries mCallback2 from the listener
            // step.
            TextViewBindingAdapter.setText(tvCity, alarmTextValue);
        }
        // Runs the include's pending bindings in this same pass, after it has received the view
        // model and click handler above.
        ViewDataBinding.executeBindingsOn(includeMainWeather);
    }

    /**
     * mapBindings walks the inflated root and fills 32 slots using sIncludes and sViewsWithIds;
     * the private constructor then unpacks that array.
     */
    public FragmentWeatherDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentWeatherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed local fields, slots 0 to 11 as used by onFieldChange. Each
        // slot index cast here must match the layout mapping in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 12
                , (FrameLayout) bindings[19]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[1]
                , (AppBarLayout) bindings[17]
                , (XCollapsingToolbarLayout) bindings[18]
                , (ConstraintLayout) bindings[21]
                , (ShapeFrameLayout) bindings[27]
                , (ShapeFrameLayout) bindings[25]
                , (FrameLayout) bindings[7]
                , (Guideline) bindings[23]
                , (IncludeMainWeatherBinding) bindings[16]
                , (ImageView) bindings[28]
                , (ImageView) bindings[26]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[31]
                , (LottieAnimationView) bindings[10]
                , (MarqueeTextView) bindings[20]
                , (LockableNestedScrollView) bindings[30]
                , (ShapeLinearLayout) bindings[11]
                , (ShapeLinearLayout) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (Toolbar) bindings[29]
                , (View) bindings[24]);
        // Clears the tags that mapBindings used to locate these views.
        this.ivTopLeft.setTag(null);
        this.ivTopRight.setTag(null);
        this.flContainer.setTag(null);
        // Links the include to this binding, so that its rebind requests go through this parent.
        setContainedBinding(this.includeMainWeather);
        this.ivLocation.setTag(null);
        this.lottieAnimation.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (TextView) bindings[12];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[14];
        this.tvSubtitle.setTag(null);
        this.layoutMainContainer = (ConstraintLayout) bindings[15];
        this.layoutMainContainer.setTag(null);
        this.tvWind = (TextView) bindings[5];
        this.tvWind.setTag(null);
        this.tvWeatherText = (TextView) bindings[6];
        this.tvWeatherText.setTag(null);
        this.sllTop.setTag(null);
        this.sllBottom.setTag(null);
        this.tvTemperature.setTag(null);
        this.tvWeatherDesc.setTag(null);
        this.tvCity.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        this.mCallback4 = new ClickHandler(this, 4);
        // Each ClickHandler calls back into onClick with the id it was built with. They must exist
        // before invalidateAll, since the first pass attaches them.
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        // Sets the 0x4000 bit so the first pass binds every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4000 rather than OR-ing it in; because every view mask contains
     * 0x4000, all views are still refreshed. It also invalidates the include and schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        includeMainWeather.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if any bit here is set or the include has pending work of its own. The lock
     * covers only the flag read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeMainWeather.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps layout variable ids to setters: BR.state goes to the view model and BR.presenter to the
     * click handler. Any other id returns false and changes nothing, and a value of the wrong type
     * throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setViewModel((WeatherDetailViewModel) variable);
        } else if (BR.presenter == variableId) {
            setProxyClick((WeatherDetailFragment.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forwards the owner so the include observes its LiveData under the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeMainWeather.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x1000 makes the next pass re-fetch and re-register every LiveData getter and hand the
     * view model to the include. notifyPropertyChanged then informs this binding's own observers.
     */
    @Override
    public void setViewModel(@Nullable WeatherDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    /**
     * Sets only bit 0x2000. The next pass hands the handler to the include, and onClick uses it
     * from the next tap.
     */
    @Override
    public void setProxyClick(@Nullable WeatherDetailFragment.ClickHandler ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * sourceId is the id given to each ClickHandler: 1 ivTopRight, 2 tvCity, 3 ivLocation, 4
     * sllTop, 5 sllBottom. Each case copies mProxyClick once and does nothing while it is null.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // An id outside 1 to 5 matches no case and does nothing.
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                WeatherDetailFragment.ClickHandler proxyClick = this.proxyClick;


                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {


                    proxyClick.onTodayWeatherClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                WeatherDetailFragment.ClickHandler proxyClick = this.proxyClick;


                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {


                    proxyClick.openRainTrend();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                WeatherDetailFragment.ClickHandler proxyClick = this.proxyClick;


                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {


                    proxyClick.onVoiceClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                WeatherDetailFragment.ClickHandler proxyClick = this.proxyClick;


                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {


                    proxyClick.onAddCityClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                WeatherDetailFragment.ClickHandler proxyClick = this.proxyClick;


                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {


                    proxyClick.onWarningClick();
                }
                break;
            }
        }
    }
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * mCallbackN was built with id N, which is the value onClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
}

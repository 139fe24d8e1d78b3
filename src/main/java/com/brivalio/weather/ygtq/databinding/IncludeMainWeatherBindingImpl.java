/*
 * Binds a weather detail layout to a WeatherDetailViewModel and a fragment ClickHandler.
 * Twenty-two LiveData values from the model set the text and visibility of views, and seven click
 * listeners pass taps on to the handler. setViewModel, setClickHandler, invalidateAll and the
 * onLiveDataChanged methods only record changes as bits in mDirtyFlags. executeBindings later
 * takes a snapshot of those bits, reads and re-observes only the affected LiveData, and writes
 * only the views whose masks match. The constructor must create the listeners before calling
 * invalidateAll, so that the first pass attaches them and reads every value.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.brivalio.weather.viewmodel.WeatherDetailViewModel;
import com.brivalio.weather.ygtq.BR;
import com.brivalio.weather.ygtq.R;

import unnamed.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback, so the object that owns the views also receives the
 * numbered click callbacks that onClick sorts by id.
 */
public class IncludeMainWeatherBindingImpl extends IncludeMainWeatherBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts are mapped, so mapBindings receives null here and fills slots only from
     * binding tags and the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the 68-entry bindings array. These slots run from
     * 32 to 67, above the slots filled from binding tags, and the constructor reads the views back
     * by these numbers. If a slot number changes here but the matching cast in the constructor
     * does not, a field gets the wrong view or the cast fails at runtime.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Built once when the class loads and shared by every instance, since the slot layout is
        // the same for each inflation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shapeLinearLayout4, 32);
        sViewsWithIds.put(R.id.textView5, 33);
        sViewsWithIds.put(R.id.ivTodayWeather, 34);
        sViewsWithIds.put(R.id.textView7, 35);
        sViewsWithIds.put(R.id.ivTomorrowWeather, 36);
        sViewsWithIds.put(R.id.cl24Hour, 37);
        sViewsWithIds.put(R.id.textView10, 38);
        sViewsWithIds.put(R.id.horizontalScrollView, 39);
        sViewsWithIds.put(R.id.rv24HourWeather, 40);
        sViewsWithIds.put(R.id.shapeFrameLayout, 41);
        sViewsWithIds.put(R.id.rv40DayWeather, 42);
        sViewsWithIds.put(R.id.view2, 43);
        sViewsWithIds.put(R.id.guideline3, 44);
        sViewsWithIds.put(R.id.imageView2, 45);
        sViewsWithIds.put(R.id.textView11, 46);
        sViewsWithIds.put(R.id.imageView3, 47);
        sViewsWithIds.put(R.id.textView12, 48);
        sViewsWithIds.put(R.id.shapeConstraintLayout2, 49);
        sViewsWithIds.put(R.id.textView14, 50);
        sViewsWithIds.put(R.id.rvMainLife, 51);
        sViewsWithIds.put(R.id.linearLayout3, 52);
        sViewsWithIds.put(R.id.ivLife1, 53);
        sViewsWithIds.put(R.id.ivLife2, 54);
        sViewsWithIds.put(R.id.shapeConstraintLayout, 55);
        sViewsWithIds.put(R.id.textView27, 56);
        sViewsWithIds.put(R.id.view, 57);
        sViewsWithIds.put(R.id.shapeConstraintLayout3, 58);
        sViewsWithIds.put(R.id.textView17, 59);
        sViewsWithIds.put(R.id.ivMoonType, 60);
        sViewsWithIds.put(R.id.sunView, 61);
        sViewsWithIds.put(R.id.textView18, 62);
        sViewsWithIds.put(R.id.textView20, 63);
        sViewsWithIds.put(R.id.moonView, 64);
        sViewsWithIds.put(R.id.textView21, 65);
        sViewsWithIds.put(R.id.textView22, 66);
        sViewsWithIds.put(R.id.guideline7, 67);
    }

    /**
     * Holds one bit per pending change. Bits 0x1 through 0x200000 stand for the LiveData fields 0
     * to 21 of onFieldChange, 0x400000 for the view model, 0x800000 for the click handler and
     * 0x1000000 for a full rebind. The start value of -1 has every bit set, and the constructor's
     * invalidateAll replaces it with 0x1000000. Every method that reads or writes it after
     * construction does so inside synchronized (this).
     */
    private long mDirtyFlags = -1L;
    /**
     * These views are driven by this class but kept private instead of being handed to the
     * superclass. In field order, the constructor takes them from bindings slots 1, 13, 24, 4, 5
     * and 8.
     */
    @NonNull
    private final ConstraintLayout layoutDetailContainer;
    @NonNull
    private final ImageView ivStatusIcon;
    @NonNull
    private final TextView tvTemperatureLabel;
    @NonNull
    private final TextView tvWeatherText;
    @NonNull
    private final ConstraintLayout layoutSummaryContainer;
    @NonNull
    private final TextView tvDescriptionText;
    /**
     * There is one click listener per clickable view. The constructor builds each one with an id
     * from 1 to 7, and executeBindings attaches them only on a full rebind. The id a listener
     * carries decides which case of onClick handles the tap.
     */
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * Used with the inflated root views. mapBindings walks the views under roots and collects 68
     * slots, putting the views listed in the id table into slots 32 to 67. The private constructor
     * then casts those slots into fields. roots must hold at least one view, because roots[0]
     * becomes the binding's root.
     */
    public IncludeMainWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 68 is the slot count and must stay above the largest slot used anywhere in this class,
        // which is 67 in both the id table and the casts.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 68, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 22 as the number of observed local fields. That count must match the twenty-two cases
     * in onFieldChange and the ids 0 to 21 given to updateLiveDataRegistration in executeBindings.
     */
    private IncludeMainWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each argument is one bindings slot cast to its view type, matched to the superclass
        // parameters by position only. Swapping two casts of the same type compiles without error
        // but puts the views into the wrong fields.
        super(bindingComponent, roots[0], 22
                , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[9]
                , (com.hjq.shape.layout.ShapeFrameLayout) bindings[15]
                , (com.hjq.shape.layout.ShapeFrameLayout) bindings[30]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.FrameLayout) bindings[18]
                , (androidx.constraintlayout.widget.Guideline) bindings[44]
                , (androidx.constraintlayout.widget.Guideline) bindings[67]
                , (android.widget.HorizontalScrollView) bindings[39]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.ImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.LinearLayout) bindings[52]
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[12]
                , (com.garrilix.mvvm.widget.sun.ssv.SunriseSunsetView) bindings[64]
                , (com.garrilix.mvvm.magic.NewsTouchSlideLayout) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[40]
                , (androidx.recyclerview.widget.RecyclerView) bindings[42]
                , (androidx.recyclerview.widget.RecyclerView) bindings[51]
                , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[55]
                , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[49]
                , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[58]
                , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[41]
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[32]
                , (com.hjq.shape.view.ShapeTextView) bindings[21]
                , (com.hjq.shape.view.ShapeTextView) bindings[23]
                , (com.garrilix.mvvm.widget.sun.ssv.SunriseSunsetView) bindings[61]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[63]
                , (android.widget.TextView) bindings[65]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (com.hjq.shape.view.ShapeTextView) bindings[2]
                , (com.hjq.shape.view.ShapeTextView) bindings[6]
                , (android.view.View) bindings[57]
                , (android.view.View) bindings[43]
        );
        // Clears the tags that mapBindings used to find expression-bound views, leaving those tags
        // free for other code. The views listed here are the ones this class updates or listens
        // to.
        this.constraintLayout.setTag(null);
        this.firstFrameLayout.setTag(null);
        this.secondFrameLayout.setTag(null);
        this.firstShapeFrameLayout.setTag(null);
        this.secondShapeFrameLayout.setTag(null);
        this.thirdFrameLayout.setTag(null);
        this.thirdImageView.setTag(null);
        this.firstShapeLinearLayout.setTag(null);
        // The six private views are taken from their slots and have their tags cleared in the same
        // way as the superclass fields above.
        layoutDetailContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutDetailContainer.setTag(null);
        ivStatusIcon = (android.widget.ImageView) bindings[13];
        this.ivStatusIcon.setTag(null);
        tvTemperatureLabel = (android.widget.TextView) bindings[24];
        this.tvTemperatureLabel.setTag(null);
        tvWeatherText = (android.widget.TextView) bindings[4];
        this.tvWeatherText.setTag(null);
        layoutSummaryContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.layoutSummaryContainer.setTag(null);
        tvDescriptionText = (android.widget.TextView) bindings[8];
        this.tvDescriptionText.setTag(null);
        this.newsTouchSlideLayout.setTag(null);
        this.firstShapeTextView.setTag(null);
        this.secondShapeTextView.setTag(null);
        this.twentySecondTextView.setTag(null);
        this.twentyFourthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        this.twentiethTextView.setTag(null);
        this.seventhTextView.setTag(null);
        this.seventeenthTextView.setTag(null);
        this.tenthTextView.setTag(null);
        this.fifteenthTextView.setTag(null);
        this.nineteenthTextView.setTag(null);
        this.fourteenthTextView.setTag(null);
        this.sixteenthTextView.setTag(null);
        this.thirdShapeTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fourthShapeTextView.setTag(null);
        this.twentyFifthTextView.setTag(null);
        // Stores this binding on each root view, so a root can later be mapped back to this
        // object.
        setRootTag(roots);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // The second argument is the sourceId that onClick switches on. Id 1 goes with
        // layoutDetailContainer, 2 with layoutSummaryContainer and 3 with firstShapeLinearLayout.
        // Ids 4 to 7 go with the views whose taps call onLiveTabClick.
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback7 = new ClickHandler(this, 7);
        mCallback4 = new ClickHandler(this, 4);
        mCallback6 = new ClickHandler(this, 6);
        mCallback2 = new ClickHandler(this, 2);
        // Must run after the listeners are assigned. The pass it schedules sees bit 0x1000000 and
        // attaches the callbacks that now exist. It also reads every LiveData, because every read
        // mask in executeBindings contains that bit.
        invalidateAll();
    }

    /**
     * Assigns 0x1000000 instead of ORing it in, which drops any finer bits. Nothing is lost,
     * because that single bit already matches every view mask in executeBindings. requestRebind
     * then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any bit is set. This includes a pending click-handler change, even
     * though executeBindings writes no view for it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id: BR.state goes to setViewModel and BR.presenter goes to
     * setClickHandler. A null value passes the cast. An object of the wrong type under a known id
     * throws ClassCastException. Any other id changes nothing and returns false, so the caller can
     * tell the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setViewModel((WeatherDetailViewModel) variable);
        } else if (BR.presenter == variableId) {
            setClickHandler((com.brivalio.weather.ui.fragment.WeatherDetailFragment.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x400000, which appears in the mask of every LiveData block. The next pass
     * therefore re-reads all twenty-two values from the new model and moves each observation onto
     * the new LiveData objects. With a null model, every text is set from null and the four
     * boolean-driven view groups become GONE.
     */
    @Override
    public void setViewModel(@Nullable WeatherDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        // Notifies observers of this binding under the variable's id, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    /**
     * Bit 0x800000 is outside the 0x17fffff read mask and in no view mask, so this change alone
     * updates no view. A new handler still takes effect at once, because onClick reads
     * mClickHandler again on every tap.
     */
    @Override
    public void setClickHandler(@Nullable com.brivalio.weather.ui.fragment.WeatherDetailFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Dispatches a change from observed field localFieldId to its handler. The id is the first
     * argument given to updateLiveDataRegistration for that LiveData in executeBindings. Case n
     * marks bit 1L << n; for example, case 12 marks 0x1000. An id outside 0 to 21 marks nothing
     * and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged0((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onLiveDataChanged1((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onLiveDataChanged2((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onLiveDataChanged3((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onLiveDataChanged4((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onLiveDataChanged5((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onLiveDataChanged6((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onLiveDataChanged7((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onLiveDataChanged8((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onLiveDataChanged9((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onLiveDataChanged10((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onLiveDataChanged11((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onLiveDataChanged12((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onLiveDataChanged13((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onLiveDataChanged14((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onLiveDataChanged15((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onLiveDataChanged16((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onLiveDataChanged17((MutableLiveData<String>) object, fieldId);
            case 18 :
                return onLiveDataChanged18((MutableLiveData<String>) object, fieldId);
            case 19 :
                return onLiveDataChanged19((MutableLiveData<String>) object, fieldId);
            case 20 :
                return onLiveDataChanged20((MutableLiveData<String>) object, fieldId);
            case 21 :
                return onLiveDataChanged21((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 0x1 (getShowNetworkError) only when fieldId equals BR.all, and returns true so
     * that a rebind follows. Any other fieldId leaves the flags alone and returns false. Each
     * later onLiveDataChangedN follows the same rule for bit 1L << N.
     */
    private boolean onLiveDataChanged0(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to getWindSpeed, whose text goes to fourteenthTextView.
     */
    private boolean onLiveDataChanged1(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to getSunrise, whose text goes to fourthTextView.
     */
    private boolean onLiveDataChanged2(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to getWeatherDesc, whose text goes to seventeenthTextView.
     */
    private boolean onLiveDataChanged3(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to getShowRefresh, a Boolean that sets the visibility of ivStatusIcon.
     */
    private boolean onLiveDataChanged4(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 belongs to getTempRange, whose text goes to seventhTextView.
     */
    private boolean onLiveDataChanged5(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 belongs to getAqi, whose text goes to thirdShapeTextView.
     */
    private boolean onLiveDataChanged6(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 belongs to getAlertLevel, whose text goes to nineteenthTextView.
     */
    private boolean onLiveDataChanged7(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 belongs to getPressure, whose text goes to tvDescriptionText.
     */
    private boolean onLiveDataChanged8(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 belongs to getUvText, whose text goes to twentyFourthTextView.
     */
    private boolean onLiveDataChanged9(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 belongs to getAirQuality, whose text goes to fourthShapeTextView.
     */
    private boolean onLiveDataChanged10(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 belongs to getFeelsLikeText, whose text goes to tvWeatherText.
     */
    private boolean onLiveDataChanged11(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 belongs to getDayWeatherText, whose text goes to sixthTextView.
     */
    private boolean onLiveDataChanged12(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 belongs to getShowTempUnit, a Boolean that sets the visibility of
     * firstShapeLinearLayout.
     */
    private boolean onLiveDataChanged13(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 belongs to getWindLevel, whose text goes to tvTemperatureLabel.
     */
    private boolean onLiveDataChanged14(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 belongs to getUpdateTime, whose text goes to twentySecondTextView.
     */
    private boolean onLiveDataChanged15(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 belongs to getAirQualityLevel, whose text goes to twentyFifthTextView.
     */
    private boolean onLiveDataChanged16(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 belongs to getRainfall, whose text goes to tenthTextView.
     */
    private boolean onLiveDataChanged17(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 belongs to getVisibility, whose text goes to twentiethTextView.
     */
    private boolean onLiveDataChanged18(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 belongs to getDailyRange, whose text goes to sixteenthTextView.
     */
    private boolean onLiveDataChanged19(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 belongs to getWindDir, whose text goes to fifteenthTextView.
     */
    private boolean onLiveDataChanged20(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 belongs to getSunset, a Boolean that sets the visibility of thirdImageView. It
     * is the highest LiveData bit, just below the model bit 0x400000.
     */
    private boolean onLiveDataChanged21(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. It takes a snapshot of the flags and reads each
     * LiveData whose own bit, the model bit or the full-rebind bit is set. Then it writes only the
     * views whose masks match that snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change that arrives while views are
        // being written sets a fresh bit. That change then gets its own later pass instead of
        // being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same model even if setViewModel replaces
        // mViewModel partway through.
        WeatherDetailViewModel viewModel = mViewModel;
        // These defaults stay in place when a block is skipped or when the model or its LiveData
        // is null: strings stay null and booleans stay false.
        java.lang.String stateWindSpeedGetValue = null;
        java.lang.String stateTodayTipGetValue = null;
        java.lang.String stateWeatherDescGetValue = null;
        java.lang.String stateTempRangeGetValue = null;
        java.lang.String stateAqiGetValue = null;
        java.lang.String stateAlertLevelGetValue = null;
        java.lang.String statePressureGetValue = null;
        java.lang.String stateUvTextGetValue = null;
        java.lang.String stateAirQualityGetValue = null;
        java.lang.String stateFeelsLikeTextGetValue = null;
        java.lang.String stateDayWeatherTextGetValue = null;
        java.lang.String stateWindLevelGetValue = null;
        java.lang.String stateUpdateTimeGetValue = null;
        java.lang.String stateAirQualityLevelGetValue = null;
        java.lang.String stateRainfallGetValue = null;
        java.lang.String stateVisibilityGetValue = null;
        java.lang.String stateDailyRangeGetValue = null;
        java.lang.String stateWindDirGetValue = null;
        boolean stateShowNetworkTipGetValue = false;
        boolean stateShowRefreshGetValue = false;
        boolean stateShowTempUnitGetValue = false;
        boolean stateSunsetGetValue = false;
        // The default of 0 equals View.VISIBLE. It never reaches a view unread, because each
        // value's read block and its write block below test the same mask.
        int stateShowNetworkTipViewGONEViewVISIBLE = 0;
        int stateShowRefreshViewGONEViewVISIBLE = 0;
        int stateShowTempUnitViewGONEViewVISIBLE = 0;
        int stateSunsetViewGONEViewVISIBLE = 0;

        // 0x17fffff covers the twenty-two LiveData bits, the model bit 0x400000 and the
        // full-rebind bit 0x1000000, but not the handler bit 0x800000. For example, a snapshot of
        // only 0x800000 gives 0x17fffff & 0x800000 = 0. No later mask contains 0x800000 either, so
        // that pass reads and writes nothing.
        if (((0x17fffffL & dirtyFlags) != 0)) {
                // Runs on a full rebind, on a new model, or on a showNetworkError change:
                // 0x1000000 | 0x400000 | 0x1 = 0x1400001.
                if (((dirtyFlags & 0x1400001L) != 0)) {
                        MutableLiveData<java.lang.Boolean> stateShowNetworkTip = null;
                        if (viewModel != null) {
                            // read state.showNetworkTip
                            stateShowNetworkTip = viewModel.getShowNetworkError();
                        }
                        // Observes this LiveData under local id 0, so later changes come back
                        // through onFieldChange case 0. Registering again on each pass moves the
                        // observation to the new LiveData after the model changes. A null
                        // argument, which happens with no model, drops the old observation.
                        updateLiveDataRegistration(0, stateShowNetworkTip);
                        // safeUnbox turns a missing LiveData or a null value into false, so the
                        // network tip views fall back to GONE.
                        stateShowNetworkTipGetValue = ViewDataBinding.safeUnbox(stateShowNetworkTip != null ? stateShowNetworkTip.getValue() : null);
                        // Sets branch bits on the local copy only, recording which way the boolean
                        // went; mDirtyFlags is not touched.
                        if((dirtyFlags & 0x1400001L) != 0) {
                            if(stateShowNetworkTipGetValue) {
                                    dirtyFlags |= 0x40000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000L;
                            }
                        }
                        // For example, getShowNetworkError() holding true gives View.VISIBLE for
                        // the five frame layouts written below, while false or null gives
                        // View.GONE.
                        stateShowNetworkTipViewGONEViewVISIBLE = ((stateShowNetworkTipGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if (((dirtyFlags & 0x1400002L) != 0)) {
                        MutableLiveData<java.lang.String> stateWindSpeed = null;
                        if (viewModel != null) {
                            // read state.windSpeed
                            stateWindSpeed = viewModel.getWindSpeed();
                        }
                        // Uses local id 1 to match onFieldChange case 1. Each later block uses the
                        // next id in the same way, up to 21.
                        updateLiveDataRegistration(1, stateWindSpeed);
                        // If the LiveData is null the string stays null, and fourteenthTextView
                        // later receives null.
                        if (stateWindSpeed != null) {
                            stateWindSpeedGetValue = stateWindSpeed.getValue();
                        }
                }
                if (((dirtyFlags & 0x1400004L) != 0)) {
                        MutableLiveData<java.lang.String> stateTodayTip = null;
                        if (viewModel != null) {
                            // read state.todayTip
                            stateTodayTip = viewModel.getSunrise();
                        }
                        // The LiveData here comes from getSunrise(), and the value read feeds
                        // fourthTextView.
                        updateLiveDataRegistration(2, stateTodayTip);
                        if (stateTodayTip != null) {
                            stateTodayTipGetValue = stateTodayTip.getValue();
                        }
                }
                if (((dirtyFlags & 0x1400008L) != 0)) {
                        MutableLiveData<java.lang.String> stateWeatherDesc = null;
                        if (viewModel != null) {
                            // read state.weatherDesc
                            stateWeatherDesc = viewModel.getWeatherDesc();
                        }
                        updateLiveDataRegistration(3, stateWeatherDesc);
                        if (stateWeatherDesc != null) {
                            stateWeatherDescGetValue = stateWeatherDesc.getValue();
                        }
                }
                // Example: the model posts true to getShowRefresh(). onFieldChange case 4 sets
                // 0x10, so the next snapshot is 0x10. Only this block and the ivStatusIcon write
                // match, so ivStatusIcon turns VISIBLE and no other view is touched.
                if (((dirtyFlags & 0x1400010L) != 0)) {
                        MutableLiveData<java.lang.Boolean> stateShowRefresh = null;
                        if (viewModel != null) {
                            // read state.showRefresh
                            stateShowRefresh = viewModel.getShowRefresh();
                        }
                        updateLiveDataRegistration(4, stateShowRefresh);
                        // Unboxes the same way as the network tip: false or null hides
                        // ivStatusIcon with GONE.
                        stateShowRefreshGetValue = ViewDataBinding.safeUnbox(stateShowRefresh != null ? stateShowRefresh.getValue() : null);
                        if((dirtyFlags & 0x1400010L) != 0) {
                            if(stateShowRefreshGetValue) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }
                        stateShowRefreshViewGONEViewVISIBLE = ((stateShowRefreshGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if (((dirtyFlags & 0x1400020L) != 0)) {
                        MutableLiveData<java.lang.String> stateTempRange = null;
                        if (viewModel != null) {
                            // read state.tempRange
                            stateTempRange = viewModel.getTempRange();
                        }
                        updateLiveDataRegistration(5, stateTempRange);
                        if (stateTempRange != null) {
                            stateTempRangeGetValue = stateTempRange.getValue();
                        }
                }
                if (((dirtyFlags & 0x1400040L) != 0)) {
                        MutableLiveData<java.lang.String> stateAqi = null;
                        if (viewModel != null) {
                            // read state.aqi
                            stateAqi = viewModel.getAqi();
                        }
                        updateLiveDataRegistration(6, stateAqi);
                        if (stateAqi != null) {
                            stateAqiGetValue = stateAqi.getValue();
                        }
                }
                if (((dirtyFlags & 0x1400080L) != 0)) {
                        MutableLiveData<java.lang.String> stateAlertLevel = null;
                        if (viewModel != null) {
                            // read state.alertLevel
                            stateAlertLevel = viewModel.getAlertLevel();
                        }
                        updateLiveDataRegistration(7, stateAlertLevel);
                        if (stateAlertLevel != null) {
                            stateAlertLevelGetValue = stateAlertLevel.getValue();
                        }
                }
                if (((dirtyFlags & 0x1400100L) != 0)) {
                        MutableLiveData<java.lang.String> statePressure = null;
                        if (viewModel != null) {
                            // read state.pressure
                            statePressure = viewModel.getPressure();
                        }
                        updateLiveDataRegistration(8, statePressure);
                        if (statePressure != null) {
                            statePressureGetValue = statePressure.getValue();
                        }
                }
                if (((dirtyFlags & 0x1400200L) != 0)) {
                        MutableLiveData<java.lang.String> stateUvText = null;
                        if (viewModel != null) {
                            // read state.uvText
                            stateUvText = viewModel.getUvText();
                        }
                        updateLiveDataRegistration(9, stateUvText);
                        if (stateUvText != null) {
                            stateUvTextGetValue = stateUvText.getValue();
                        }
                }
                if (((dirtyFlags & 0x1400400L) != 0)) {
                        MutableLiveData<java.lang.String> stateAirQuality = null;
                        if (viewModel != null) {
                            // read state.airQuality
                            stateAirQuality = viewModel.getAirQuality();
                        }
                        updateLiveDataRegistration(10, stateAirQuality);
                        if (stateAirQuality != null) {
                            stateAirQualityGetValue = stateAirQuality.getValue();
                        }
                }
                if (((dirtyFlags & 0x1400800L) != 0)) {
                        MutableLiveData<java.lang.String> stateFeelsLikeText = null;
                        if (viewModel != null) {
                            // read state.feelsLikeText
                            stateFeelsLikeText = viewModel.getFeelsLikeText();
                        }
                        updateLiveDataRegistration(11, stateFeelsLikeText);
                        if (stateFeelsLikeText != null) {
                            stateFeelsLikeTextGetValue = stateFeelsLikeText.getValue();
                        }
                }
                // Mask 0x1401000 adds bit 0x1000 to the shared 0x1400000. Each remaining block
                // follows this pattern with its own bit.
                if (((dirtyFlags & 0x1401000L) != 0)) {
                        MutableLiveData<java.lang.String> stateDayWeatherText = null;
                        if (viewModel != null) {
                            // read state.dayWeatherText
                            stateDayWeatherText = viewModel.getDayWeatherText();
                        }
                        updateLiveDataRegistration(12, stateDayWeatherText);
                        if (stateDayWeatherText != null) {
                            stateDayWeatherTextGetValue = stateDayWeatherText.getValue();
                        }
                }
                // Sets the visibility of firstShapeLinearLayout, which also carries the mCallback3
                // listener. While this value is false or null, that view is GONE and cannot be
                // tapped.
                if (((dirtyFlags & 0x1402000L) != 0)) {
                        MutableLiveData<java.lang.Boolean> stateShowTempUnit = null;
                        if (viewModel != null) {
                            // read state.showTempUnit
                            stateShowTempUnit = viewModel.getShowTempUnit();
                        }
                        updateLiveDataRegistration(13, stateShowTempUnit);
                        stateShowTempUnitGetValue = ViewDataBinding.safeUnbox(stateShowTempUnit != null ? stateShowTempUnit.getValue() : null);
                        if((dirtyFlags & 0x1402000L) != 0) {
                            if(stateShowTempUnitGetValue) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                        stateShowTempUnitViewGONEViewVISIBLE = ((stateShowTempUnitGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if (((dirtyFlags & 0x1404000L) != 0)) {
                        MutableLiveData<java.lang.String> stateWindLevel = null;
                        if (viewModel != null) {
                            // read state.windLevel
                            stateWindLevel = viewModel.getWindLevel();
                        }
                        updateLiveDataRegistration(14, stateWindLevel);
                        if (stateWindLevel != null) {
                            stateWindLevelGetValue = stateWindLevel.getValue();
                        }
                }
                if (((dirtyFlags & 0x1408000L) != 0)) {
                        MutableLiveData<java.lang.String> stateUpdateTime = null;
                        if (viewModel != null) {
                            // read state.updateTime
                            stateUpdateTime = viewModel.getUpdateTime();
                        }
                        updateLiveDataRegistration(15, stateUpdateTime);
                        if (stateUpdateTime != null) {
                            stateUpdateTimeGetValue = stateUpdateTime.getValue();
                        }
                }
                if (((dirtyFlags & 0x1410000L) != 0)) {
                        MutableLiveData<java.lang.String> stateAirQualityLevel = null;
                        if (viewModel != null) {
                            // read state.airQualityLevel
                            stateAirQualityLevel = viewModel.getAirQualityLevel();
                        }
                        updateLiveDataRegistration(16, stateAirQualityLevel);
                        if (stateAirQualityLevel != null) {
                            stateAirQualityLevelGetValue = stateAirQualityLevel.getValue();
                        }
                }
                if (((dirtyFlags & 0x1420000L) != 0)) {
                        MutableLiveData<java.lang.String> stateRainfall = null;
                        if (viewModel != null) {
                            // read state.rainfall
                            stateRainfall = viewModel.getRainfall();
                        }
                        updateLiveDataRegistration(17, stateRainfall);
                        if (stateRainfall != null) {
                            stateRainfallGetValue = stateRainfall.getValue();
                        }
                }
                if (((dirtyFlags & 0x1440000L) != 0)) {
                        MutableLiveData<java.lang.String> stateVisibility = null;
                        if (viewModel != null) {
                            // read state.visibility
                            stateVisibility = viewModel.getVisibility();
                        }
                        updateLiveDataRegistration(18, stateVisibility);
                        if (stateVisibility != null) {
                            stateVisibilityGetValue = stateVisibility.getValue();
                        }
                }
                if (((dirtyFlags & 0x1480000L) != 0)) {
                        MutableLiveData<java.lang.String> stateDailyRange = null;
                        if (viewModel != null) {
                            // read state.dailyRange
                            stateDailyRange = viewModel.getDailyRange();
                        }
                        updateLiveDataRegistration(19, stateDailyRange);
                        if (stateDailyRange != null) {
                            stateDailyRangeGetValue = stateDailyRange.getValue();
                        }
                }
                // Mask 0x1500000 is 0x1400000 plus the windDir bit 0x100000. Here the bit is part
                // of the leading hex digit instead of the low digits.
                if (((dirtyFlags & 0x1500000L) != 0)) {
                        MutableLiveData<java.lang.String> stateWindDir = null;
                        if (viewModel != null) {
                            // read state.windDir
                            stateWindDir = viewModel.getWindDir();
                        }
                        updateLiveDataRegistration(20, stateWindDir);
                        if (stateWindDir != null) {
                            stateWindDirGetValue = stateWindDir.getValue();
                        }
                }
                // Mask 0x1600000 is 0x1400000 plus the sunset bit 0x200000. getSunset() supplies a
                // Boolean and drives only thirdImageView.
                if (((dirtyFlags & 0x1600000L) != 0)) {
                        MutableLiveData<java.lang.Boolean> stateSunset = null;
                        if (viewModel != null) {
                            // read state.sunset
                            stateSunset = viewModel.getSunset();
                        }
                        updateLiveDataRegistration(21, stateSunset);
                        stateSunsetGetValue = ViewDataBinding.safeUnbox(stateSunset != null ? stateSunset.getValue() : null);
                        if((dirtyFlags & 0x1600000L) != 0) {
                            if(stateSunsetGetValue) {
                                    dirtyFlags |= 0x100000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000L;
                            }
                        }
                        stateSunsetViewGONEViewVISIBLE = ((stateSunsetGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // All five frame layouts share one visibility value, so they appear and disappear together
        // with the network tip flag.
        if ((dirtyFlags & 0x1400001L) != 0) {
            this.firstFrameLayout.setVisibility(stateShowNetworkTipViewGONEViewVISIBLE);
            this.secondFrameLayout.setVisibility(stateShowNetworkTipViewGONEViewVISIBLE);
            this.firstShapeFrameLayout.setVisibility(stateShowNetworkTipViewGONEViewVISIBLE);
            this.secondShapeFrameLayout.setVisibility(stateShowNetworkTipViewGONEViewVISIBLE);
            this.thirdFrameLayout.setVisibility(stateShowNetworkTipViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1600000L) != 0) {
            this.thirdImageView.setVisibility(stateSunsetViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full rebind, because the callback objects are final and
        // depend on neither the model nor the handler. The handler itself is looked up when a tap
        // happens.
        if ((dirtyFlags & 0x1000000L) != 0) {
            this.firstShapeLinearLayout.setOnClickListener(mCallback3);
            this.layoutDetailContainer.setOnClickListener(mCallback1);
            this.tvTemperatureLabel.setOnClickListener(mCallback7);
            this.layoutSummaryContainer.setOnClickListener(mCallback2);
            this.firstShapeTextView.setOnClickListener(mCallback4);
            this.secondShapeTextView.setOnClickListener(mCallback6);
            this.sixthTextView.setOnClickListener(mCallback5);
        }
        // firstShapeLinearLayout gets both a listener and a visibility, under different masks. A
        // model change updates the visibility without attaching the listener again.
        if ((dirtyFlags & 0x1402000L) != 0) {
            this.firstShapeLinearLayout.setVisibility(stateShowTempUnitViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1400010L) != 0) {
            this.ivStatusIcon.setVisibility(stateShowRefreshViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1404000L) != 0) {
            // tvTemperatureLabel shows the windLevel value and is also the tap target for
            // mCallback7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemperatureLabel, stateWindLevelGetValue);
        }
        if ((dirtyFlags & 0x1400800L) != 0) {
            // tvWeatherText shows the feelsLikeText value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeatherText, stateFeelsLikeTextGetValue);
        }
        if ((dirtyFlags & 0x1400100L) != 0) {
            // tvDescriptionText shows the pressure value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescriptionText, statePressureGetValue);
        }
        if ((dirtyFlags & 0x1408000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twentySecondTextView, stateUpdateTimeGetValue);
        }
        if ((dirtyFlags & 0x1400200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twentyFourthTextView, stateUvTextGetValue);
        }
        if ((dirtyFlags & 0x1401000L) != 0) {
            // sixthTextView takes the dayWeatherText value and also carries mCallback5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthTextView, stateDayWeatherTextGetValue);
        }
        if ((dirtyFlags & 0x1440000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twentiethTextView, stateVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1400020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhTextView, stateTempRangeGetValue);
        }
        if ((dirtyFlags & 0x1400008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventeenthTextView, stateWeatherDescGetValue);
        }
        if ((dirtyFlags & 0x1420000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tenthTextView, stateRainfallGetValue);
        }
        if ((dirtyFlags & 0x1500000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifteenthTextView, stateWindDirGetValue);
        }
        if ((dirtyFlags & 0x1400080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nineteenthTextView, stateAlertLevelGetValue);
        }
        if ((dirtyFlags & 0x1400002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourteenthTextView, stateWindSpeedGetValue);
        }
        if ((dirtyFlags & 0x1480000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixteenthTextView, stateDailyRangeGetValue);
        }
        if ((dirtyFlags & 0x1400040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdShapeTextView, stateAqiGetValue);
        }
        if ((dirtyFlags & 0x1400004L) != 0) {
            // fourthTextView shows the value read from getSunrise().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, stateTodayTipGetValue);
        }
        if ((dirtyFlags & 0x1400400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthShapeTextView, stateAirQualityGetValue);
        }
        if ((dirtyFlags & 0x1410000L) != 0) {
            // This is the last write of the pass. Views without a matching mask keep whatever text
            // or visibility they had before.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twentyFifthTextView, stateAirQualityLevelGetValue);
        }
    }

    /**
     * Receives the id that was given to a ClickHandler in the constructor, together with the
     * tapped view. Each case copies mClickHandler into a local before the null test, so the test
     * and the call see the same object even if setClickHandler runs in between. If no handler is
     * set, the tap is ignored.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from layoutDetailContainer and calls onTodayWeatherClick.
            case 1: {
                // localize variables for thread safety
                com.brivalio.weather.ui.fragment.WeatherDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onTodayWeatherClick();
                }
                break;
            }
            // Id 2 comes from layoutSummaryContainer and calls onNewsToggle.
            case 2: {
                // localize variables for thread safety
                com.brivalio.weather.ui.fragment.WeatherDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onNewsToggle();
                }
                break;
            }
            // Id 3 comes from firstShapeLinearLayout and calls onTomorrowClick. That view is GONE
            // while showTempUnit is false.
            case 3: {
                // localize variables for thread safety
                com.brivalio.weather.ui.fragment.WeatherDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onTomorrowClick();
                }
                break;
            }
            // Ids 4 to 7 all call onLiveTabClick. Id 4 comes from firstShapeTextView.
            case 4: {
                // localize variables for thread safety
                com.brivalio.weather.ui.fragment.WeatherDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onLiveTabClick();
                }
                break;
            }
            // Id 5 comes from sixthTextView, which also shows the dayWeatherText value.
            case 5: {
                // localize variables for thread safety
                com.brivalio.weather.ui.fragment.WeatherDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onLiveTabClick();
                }
                break;
            }
            // Id 6 comes from secondShapeTextView.
            case 6: {
                // localize variables for thread safety
                com.brivalio.weather.ui.fragment.WeatherDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onLiveTabClick();
                }
                break;
            }
            // Id 7 comes from tvTemperatureLabel, which also shows the windLevel value.
            case 7: {
                // localize variables for thread safety
                com.brivalio.weather.ui.fragment.WeatherDetailFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onLiveTabClick();
                }
                break;
            }
            // Any other id falls through here and does nothing.
            default: {
            }
        }
    }
}

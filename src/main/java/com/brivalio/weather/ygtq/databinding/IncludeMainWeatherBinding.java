/*
 * Declares the views and bindable variables of the included main weather layout and leaves the
 * wiring to a concrete subclass. The constructor receives every view of the layout in a fixed
 * order and keeps a subset as public final fields, which callers use to reach those views
 * directly. The two @Bindable variables, a click handler and a view model, are set only through
 * the abstract setters. The subclass therefore decides how they are stored and what rebinding they
 * trigger.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.mvvm.magic.NewsTouchSlideLayout;
import com.garrilix.mvvm.widget.sun.ssv.SunriseSunsetView;
import com.brivalio.weather.ui.fragment.WeatherDetailFragment;
import com.brivalio.weather.viewmodel.WeatherDetailViewModel;

public abstract class IncludeMainWeatherBinding extends ViewDataBinding {
    /**
     * Holds the click handler for the layout. Nothing in this class reads it, so how it reaches
     * any view depends on the subclass's bindings.
     */
    @Bindable
    protected WeatherDetailFragment.ClickHandler mClickHandler;

    @Bindable
    protected WeatherDetailViewModel mViewModel;

    /**
     * Non-null is promised only by the annotation. The constructor stores whatever it is given
     * without checks, so a subclass that passes a null view breaks the promise for every caller.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout firstFrameLayout;

    @NonNull
    public final ShapeFrameLayout firstShapeFrameLayout;

    @NonNull
    public final ShapeFrameLayout secondShapeFrameLayout;

    @NonNull
    public final FrameLayout secondFrameLayout;

    @NonNull
    public final FrameLayout thirdFrameLayout;

    /**
     * Image view fields are numbered by their order among constructor parameters of the same type.
     * Gaps in the numbering, such as the first and second AppCompatImageView, are views that are
     * passed in but not stored.
     */
    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final AppCompatImageView thirdAppCompatImageView;

    @NonNull
    public final ImageView fourthImageView;

    @NonNull
    public final ImageView fifthImageView;

    @NonNull
    public final ShapeLinearLayout firstShapeLinearLayout;

    @NonNull
    public final SunriseSunsetView firstSunriseSunsetView;

    @NonNull
    public final NewsTouchSlideLayout newsTouchSlideLayout;

    /**
     * Callers reach the three lists through these fields; nothing here sets adapters or layout
     * managers on them.
     */
    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    @NonNull
    public final ShapeTextView firstShapeTextView;

    @NonNull
    public final ShapeTextView secondShapeTextView;

    @NonNull
    public final SunriseSunsetView secondSunriseSunsetView;

    /**
     * Each text view field keeps the number of its constructor parameter, so fourthTextView is the
     * fourth TextView argument. The first through third, fifth, eighth and other TextView
     * parameters are accepted but not kept.
     */
    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final TextView tenthTextView;

    @NonNull
    public final TextView fourteenthTextView;

    @NonNull
    public final TextView fifteenthTextView;

    @NonNull
    public final TextView sixteenthTextView;

    @NonNull
    public final TextView seventeenthTextView;

    @NonNull
    public final TextView nineteenthTextView;

    @NonNull
    public final TextView twentiethTextView;

    @NonNull
    public final TextView twentySecondTextView;

    @NonNull
    public final TextView twentyFourthTextView;

    @NonNull
    public final TextView twentyFifthTextView;

    @NonNull
    public final ShapeTextView thirdShapeTextView;

    @NonNull
    public final ShapeTextView fourthShapeTextView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    /**
     * Views arrive by position. Dozens of parameters share the TextView, ShapeTextView or
     * ImageView type, so swapping two of them still compiles but attaches each field to the wrong
     * view; the order must match the subclass call exactly. The guidelines, the horizontal scroll
     * view, the linear layout, the first two AppCompat image views and most shape layouts are
     * accepted but not kept as fields.
     */
    protected IncludeMainWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeConstraintLayout firstShapeConstraintLayout, ConstraintLayout constraintLayout
        , FrameLayout firstFrameLayout, ShapeFrameLayout firstShapeFrameLayout, ShapeFrameLayout secondShapeFrameLayout
        , FrameLayout secondFrameLayout, FrameLayout thirdFrameLayout, Guideline firstGuideline, Guideline secondGuideline
        , HorizontalScrollView horizontalScrollView, AppCompatImageView firstAppCompatImageView
        , AppCompatImageView secondAppCompatImageView, ImageView firstImageView, ImageView secondImageView
        , ImageView thirdImageView, AppCompatImageView thirdAppCompatImageView, ImageView fourthImageView
        , ImageView fifthImageView, LinearLayout linearLayout, ShapeLinearLayout firstShapeLinearLayout
        , SunriseSunsetView firstSunriseSunsetView, NewsTouchSlideLayout newsTouchSlideLayout
        , RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, RecyclerView thirdRecyclerView
        , ShapeConstraintLayout secondShapeConstraintLayout, ShapeConstraintLayout thirdShapeConstraintLayout
        , ShapeConstraintLayout fourthShapeConstraintLayout, ShapeConstraintLayout fifthShapeConstraintLayout
        , ShapeLinearLayout secondShapeLinearLayout, ShapeTextView firstShapeTextView, ShapeTextView secondShapeTextView
        , SunriseSunsetView secondSunriseSunsetView
        , TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView
        , TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, TextView eighthTextView
        , TextView ninthTextView, TextView tenthTextView, TextView eleventhTextView, TextView twelfthTextView
        , TextView thirteenthTextView, TextView fourteenthTextView, TextView fifteenthTextView
        , TextView sixteenthTextView, TextView seventeenthTextView, TextView eighteenthTextView
        , TextView nineteenthTextView, TextView twentiethTextView, TextView twentyFirstTextView
        , TextView twentySecondTextView, TextView twentyThirdTextView, TextView twentyFourthTextView
        , TextView twentyFifthTextView, ShapeTextView thirdShapeTextView, ShapeTextView fourthShapeTextView
        , View firstView, View secondView) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        // The views are stored only after this call returns.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies the reference as given and keeps the parameter name as the field
        // name, so the pairing can be checked by eye.
        this.constraintLayout = constraintLayout;
        this.firstFrameLayout = firstFrameLayout;
        this.firstShapeFrameLayout = firstShapeFrameLayout;
        this.secondShapeFrameLayout = secondShapeFrameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.thirdFrameLayout = thirdFrameLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.thirdAppCompatImageView = thirdAppCompatImageView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.firstShapeLinearLayout = firstShapeLinearLayout;
        this.firstSunriseSunsetView = firstSunriseSunsetView;
        this.newsTouchSlideLayout = newsTouchSlideLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.firstShapeTextView = firstShapeTextView;
        this.secondShapeTextView = secondShapeTextView;
        this.secondSunriseSunsetView = secondSunriseSunsetView;
        this.fourthTextView = fourthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.tenthTextView = tenthTextView;
        this.fourteenthTextView = fourteenthTextView;
        this.fifteenthTextView = fifteenthTextView;
        this.sixteenthTextView = sixteenthTextView;
        this.seventeenthTextView = seventeenthTextView;
        this.nineteenthTextView = nineteenthTextView;
        this.twentiethTextView = twentiethTextView;
        this.twentySecondTextView = twentySecondTextView;
        this.twentyFourthTextView = twentyFourthTextView;
        this.twentyFifthTextView = twentyFifthTextView;
        this.thirdShapeTextView = thirdShapeTextView;
        this.fourthShapeTextView = fourthShapeTextView;
        this.firstView = firstView;
        this.secondView = secondView;
    }
    /**
     * The base class never reads mClickHandler. The subclass decides whether setting a handler
     * stores it, marks a dirty bit or requests a rebind.
     */
    public abstract void setClickHandler(@Nullable WeatherDetailFragment.ClickHandler clickHandler);
    /**
     * Follows the same contract as setClickHandler, for mViewModel; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable WeatherDetailViewModel viewModel);
}

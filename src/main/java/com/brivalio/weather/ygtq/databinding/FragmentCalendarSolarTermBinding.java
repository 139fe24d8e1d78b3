/*
 * Declares the solar-term screen's binding base. It exposes four of the layout's views as public
 * fields, holds a bindable click handler, and leaves the two variable setters to a subclass that
 * supplies the views from the inflated layout.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brivalio.weather.ui.fragment.CalendarSolarTermFragment;
import com.brivalio.weather.viewmodel.WeatherCalendarViewModel;

public abstract class FragmentCalendarSolarTermBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout translucentLayout;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView backImage;

    @Bindable
    protected CalendarSolarTermFragment.ActionHandler clickHandler;

    protected FragmentCalendarSolarTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, ViewPager2 viewPager2, TabLayout tabLayout,
        ConstraintLayout titleLayout, ImageView imageView, TextView textView) {
        // _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed
        // fields by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.translucentLayout = frameLayout;
        this.pager = viewPager2;
        this.tabLayout = tabLayout;
        this.backImage = imageView;
    }

    /**
     * A subclass decides how each variable is stored and whether setting it requests a rebind.
     */
    public abstract void setClickHandler(@Nullable CalendarSolarTermFragment.ActionHandler clickHandler);

    public abstract void setViewModel(@Nullable WeatherCalendarViewModel viewModel);

}

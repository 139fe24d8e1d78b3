/*
 * Declares the city-add screen's binding base. Public fields expose the layout's views, and two
 * @Bindable fields hold the fragment and the view model that a subclass sets and reads during
 * binding. The subclass passes views to the constructor in a fixed order, and each one is stored
 * under its field.
 */
package com.brivalio.weather.ygtq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.brivalio.weather.ui.fragment.CityAddFragment;
import com.brivalio.weather.viewmodel.CityAddViewModel;

public abstract class FragmentCityAddBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ShapeConstraintLayout searchLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final RecyclerView hotCityList;

    @NonNull
    public final TextView addButton;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView historyList;

    /**
     * The subclass reads this when a click arrives and calls its actions, so it need not be set
     * before inflation.
     */
    @Bindable
    protected CityAddFragment fragment;

    /**
     * The subclass reads this view model's LiveData during binding to set visibility and text.
     */
    @Bindable
    protected CityAddViewModel viewModel;

    /**
     * Arguments are stored by position. Swapping two arguments of the same type compiles, but it
     * silently swaps which views the fields refer to.
     */
    protected FragmentCityAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView, ImageView imageView, ShapeConstraintLayout shapeConstraintLayout,
        TextView textView2, RecyclerView recyclerView, TextView textView3,
        EditText editText, View view2, RecyclerView recyclerView2, TextView textView4,
        RecyclerView recyclerView3, ConstraintLayout topLay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = textView;
        this.searchIcon = imageView;
        this.searchLayout = shapeConstraintLayout;
        this.hintText = textView2;
        this.hotCityList = recyclerView;
        this.addButton = textView3;
        this.inputEdit = editText;
        this.divider = view2;
        this.searchResultList = recyclerView2;
        this.emptyText = textView4;
        this.historyList = recyclerView3;
    }

    /**
     * The subclass defines storage, dirty bits and change notification for both variables.
     */
    public abstract void setFragment(@Nullable CityAddFragment fragment);

    public abstract void setViewModel(@Nullable CityAddViewModel viewModel);

}

/*
 * Abstract binding for the card-sort layout that exposes its container, indicator and toolbar as
 * public final fields. Every inflate and bind overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_card_sort and casts the result to this type.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). A subclass sets the
 * three fields once through the protected constructor.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.widget.IndicatorView;

public abstract class CardSortBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout sortContainer;
    @NonNull
    public final IndicatorView sortIndicator;
    @NonNull
    public final Toolbar sortToolbar;

    protected CardSortBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              FrameLayout sortContainer, IndicatorView sortIndicator, Toolbar sortToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.sortContainer = sortContainer;
        this.sortIndicator = sortIndicator;
        this.sortToolbar = sortToolbar;
    }

    @NonNull
    public static CardSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (CardSortBinding) DataBindingUtil.inflate(inflater, R.layout.activity_card_sort, root, attachToRoot, component);
    }

    @NonNull
    public static CardSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the views are created detached and get no layout parameters from a
        // container.
        return (CardSortBinding) DataBindingUtil.inflate(inflater, R.layout.activity_card_sort, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_card_sort instead of inflating a new one.
     */
    public static CardSortBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static CardSortBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's static bind with the layout id, so the root must come from that
        // layout for the cast to hold.
        return (CardSortBinding) bind(bindingComponent, root, R.layout.activity_card_sort);
    }

}

/*
 * Typed handle on the views of the qinxin_activity_balance_detail layout: a toolbar, a detail
 * FrameLayout, text views for flow total, price and usage, a pie chart, a pillar chart, a
 * ScrollView and a flow detail LinearLayout. Each field is set once in the constructor from a view
 * the subclass found. The static methods are the ways in: inflate creates the tree from the
 * layout, and bind wraps a tree that already exists. Both pass the layout id to the data-binding
 * library and cast the result to this type.
 */
package com.syrelia.mytel.palm.binding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityBalanceDetailBinding extends android.databinding.ViewDataBinding  {
    
    @NonNull
    public final android.widget.FrameLayout detailContainer;
    @NonNull
    public final android.widget.TextView enterButton;
    @NonNull
    public final android.view.View flowIcon;
    @NonNull
    public final android.widget.TextView flowPrice;
    @NonNull
    public final android.widget.TextView flowTotal;
    @NonNull
    public final android.widget.TextView flowUsed;
    @NonNull
    public final com.syrelia.mytel.palm.widget.QinxinPiechartView pieChart;
    @NonNull
    public final com.syrelia.mytel.palm.widget.QinxinPillarchartView pillarChart;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout flowDetailContainer;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. Views are stored
     * without checks in argument order, so a subclass must pass each one in its own slot.
     */
    protected ActivityBalanceDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.FrameLayout detailContainer, android.widget.TextView enterButton, android.view.View flowIcon, android.widget.TextView flowPrice, android.widget.TextView flowTotal, android.widget.TextView flowUsed, com.syrelia.mytel.palm.widget.QinxinPiechartView pieChart, com.syrelia.mytel.palm.widget.QinxinPillarchartView pillarChart, android.widget.ScrollView scrollView, android.widget.LinearLayout flowDetailContainer, android.support.v7.widget.Toolbar toolbar) {
        super(bindingComponent, root_, localFieldCount);
        this.detailContainer = detailContainer;
        this.enterButton = enterButton;
        this.flowIcon = flowIcon;
        this.flowPrice = flowPrice;
        this.flowTotal = flowTotal;
        this.flowUsed = flowUsed;
        this.pieChart = pieChart;
        this.pillarChart = pillarChart;
        this.scrollView = scrollView;
        this.flowDetailContainer = flowDetailContainer;
        this.toolbar = toolbar;
    }

    /**
     * Falls back to the library's default component when the caller supplies none.
     */
    @NonNull
    public static ActivityBalanceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
     * tree as a child.
     */
    @NonNull
    public static ActivityBalanceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBalanceDetailBinding)DataBindingUtil.inflate(inflater, com.syrelia.mytel.palm.R.layout.qinxin_activity_balance_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBalanceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy
     * itself.
     */
    @NonNull
    public static ActivityBalanceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBalanceDetailBinding)DataBindingUtil.inflate(inflater, com.syrelia.mytel.palm.R.layout.qinxin_activity_balance_detail, null, false, bindingComponent);
    }
    public static ActivityBalanceDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through the mapper, which for this layout checks the root for the tag
     * "layout/qinxin_activity_balance_detail_0". A view carrying another layout's tag throws there
     * before the cast is reached.
     */
    public static ActivityBalanceDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBalanceDetailBinding)bind(bindingComponent, view, com.syrelia.mytel.palm.R.layout.qinxin_activity_balance_detail);
    }
}

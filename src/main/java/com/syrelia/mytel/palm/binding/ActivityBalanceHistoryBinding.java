/*
 * Typed handle on the qinxin_activity_balance_history layout, exposing its RecyclerView and
 * Toolbar as final fields set once by the subclass constructor. The inflate methods create the
 * tree from that layout id, with or without a parent and a caller-supplied DataBindingComponent.
 * bind wraps a tree that already exists. Each of them hands off to the data-binding library and
 * casts what comes back.
 */
package com.syrelia.mytel.palm.binding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityBalanceHistoryBinding extends android.databinding.ViewDataBinding  {
    
    @NonNull
    public final android.support.v7.widget.RecyclerView historyRecycler;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * The two views arrive already located by the subclass, the recycler first and then the
     * toolbar.
     */
    protected ActivityBalanceHistoryBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.support.v7.widget.RecyclerView historyRecycler, android.support.v7.widget.Toolbar toolbar) {
        super(bindingComponent, root_, localFieldCount);
        this.historyRecycler = historyRecycler;
        this.toolbar = toolbar;
    }

    /**
     * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ActivityBalanceHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBalanceHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBalanceHistoryBinding)DataBindingUtil.inflate(inflater, com.syrelia.mytel.palm.R.layout.qinxin_activity_balance_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBalanceHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so placing the root is left to the caller.
     */
    @NonNull
    public static ActivityBalanceHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBalanceHistoryBinding)DataBindingUtil.inflate(inflater, com.syrelia.mytel.palm.R.layout.qinxin_activity_balance_history, null, false, bindingComponent);
    }
    public static ActivityBalanceHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must carry this layout's tag, "layout/qinxin_activity_balance_history_0", or the
     * mapper rejects it before the cast.
     */
    public static ActivityBalanceHistoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBalanceHistoryBinding)bind(bindingComponent, view, com.syrelia.mytel.palm.R.layout.qinxin_activity_balance_history);
    }
}

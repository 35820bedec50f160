/*
 * Abstract binding for the home card area (layout_home_card), which exposes a ViewPager and a
 * DotIndicator and declares no bindable variables. Both views are final and set once from the
 * constructor. Callers get an instance from the inflate or bind overloads. These pass this layout
 * id to the data binding library, use the default component when none is supplied, and cast the
 * result to this type.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.widget.DotIndicator;

public abstract class HomeCardBinding extends ViewDataBinding {

    /**
     * Public so that caller code can attach a pager adapter and drive the dots. No binding
     * expression touches them.
     */
    @NonNull
    public final DotIndicator indicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The subclass passes the indicator and pager in this order, taken from its id-mapped slots.
     */
    protected HomeCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, DotIndicator indicator, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HomeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the card view is added to root.
        return (HomeCardBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, so the caller adds the root to a parent.
        return (HomeCardBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_card, null, false, bindingComponent);
    }

    public static HomeCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses a view already inflated from layout_home_card.
        return (HomeCardBinding)bind(bindingComponent, view, R.layout.layout_home_card);
    }

}

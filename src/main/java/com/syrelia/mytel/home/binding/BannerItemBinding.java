/*
 * Abstract binding for the home banner row (layout_home_item_banner), exposing its ViewPager and
 * DotIndicator and holding a bindable BannerItem. Both view handles are final and set from the
 * constructor. The inflate and bind overloads pass this layout id to DataBindingUtil or
 * ViewDataBinding.bind, cast the result, and use the default component when none is given.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.Bindable;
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
import com.syrelia.mytel.home.home.item.BannerItem;
import com.syrelia.mytel.widget.DotIndicator;

public abstract class BannerItemBinding extends ViewDataBinding {

    /**
     * The indicator and pager are public so that caller code can set them up directly. The
     * subclass's bindings set nothing on them.
     */
    @NonNull
    public final DotIndicator indicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Written by setBanner in the subclass.
     */
    @Bindable
    protected BannerItem banner;

    /**
     * The subclass passes the indicator and pager it found by id, in this parameter order.
     */
    protected BannerItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, DotIndicator indicator, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
    /**
     * In BannerItemBindingImpl this only stores the value and requests no rebind.
     */
    public abstract void setBanner(@Nullable BannerItem banner);

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated banner is added to root.
        return (BannerItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_item_banner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returned unattached, so no parent layout params are applied and the caller adds the
        // view.
        return (BannerItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_item_banner, null, false, bindingComponent);
    }

    public static BannerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BannerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout.
        return (BannerItemBinding)bind(bindingComponent, view, R.layout.layout_home_item_banner);
    }

}

/*
 * Abstract binding for the advertisement row (layout_home_item_advertise), holding one bindable
 * AdvertiseItem that a subclass turns into view contents. Callers get an instance from the inflate
 * or bind overloads, which hand this layout id to DataBindingUtil or ViewDataBinding.bind and cast
 * the result. They then pass data through setItem. Overloads without a component use the library
 * default.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.home.home.item.AdvertiseItem;

public abstract class AdvertiseItemBinding extends ViewDataBinding {

    @Bindable
    protected AdvertiseItem item;

    /**
     * No view handles are passed up because this layout exposes none publicly.
     */
    protected AdvertiseItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * In AdvertiseItemBindingImpl this stores the item and schedules a rebind. Null is accepted
     * and leaves the texts and image with null values.
     */
    public abstract void setItem(@Nullable AdvertiseItem item);

    @NonNull
    public static AdvertiseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdvertiseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated row is added to root.
        return (AdvertiseItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_item_advertise, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdvertiseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdvertiseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false, so the returned root is detached and the caller must
        // add it.
        return (AdvertiseItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_item_advertise, null, false, bindingComponent);
    }

    public static AdvertiseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdvertiseItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view from this layout without inflating again.
        return (AdvertiseItemBinding)bind(bindingComponent, view, R.layout.layout_home_item_advertise);
    }

}

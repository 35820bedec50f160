/*
 * Declares the binding type for the layout_home_item_xiaohao layout, holding a bindable
 * XiaohaoCardItem that the concrete subclass receives through setCard, plus a public LinearLayout
 * container. The static factories inflate the layout or attach to a view that already exists.
 * Every overload without a component ends in DataBindingUtil with
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.home.home.card.XiaohaoCardItem;

public abstract class XiaohaoItemBinding extends ViewDataBinding {

    @NonNull
    public static XiaohaoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiaohaoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_home_item_xiaohao, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XiaohaoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiaohaoItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent component) {
        // The view is inflated without a parent and not attached, so the caller decides where it
        // goes.
        return DataBindingUtil.inflate(inflater, R.layout.layout_home_item_xiaohao, null, false, component);
    }

    public static XiaohaoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static XiaohaoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The returned binding is cast to this type, so the view must be the root of
        // layout_home_item_xiaohao.
        return (XiaohaoItemBinding) bind(component, view, R.layout.layout_home_item_xiaohao);
    }

    @Bindable
    protected XiaohaoCardItem card;

    @NonNull
    public final LinearLayout container;

    protected XiaohaoItemBinding(DataBindingComponent component, View root, int localFieldCount,
                                 LinearLayout container) {
        super(component, root, localFieldCount);
        // The container is set once here by the subclass and is final afterwards. localFieldCount
        // sizes ViewDataBinding's table of observed fields.
        this.container = container;
    }

    public abstract void setCard(@Nullable XiaohaoCardItem card);

}

/*
 * Declares the binding type for the layout_home_item_recommend_single layout, exposing a bindable
 * RecommendItem that the concrete subclass fills through setItem. The static factories either
 * inflate the layout or attach to a view that already exists, and the default-component overloads
 * forward to the explicit ones with DataBindingUtil.getDefaultComponent().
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
import com.syrelia.mytel.home.home.item.RecommendItem;

public abstract class RecommendSingleBinding extends ViewDataBinding {

    @NonNull
    public static RecommendSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_home_item_recommend_single, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecommendSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendSingleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent component) {
        // With no parent and attachToRoot false, the inflated root is left detached for the caller
        // to place.
        return DataBindingUtil.inflate(inflater, R.layout.layout_home_item_recommend_single, null, false, component);
    }

    public static RecommendSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecommendSingleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view is the root of a layout_home_item_recommend_single inflation.
        return (RecommendSingleBinding) bind(component, view, R.layout.layout_home_item_recommend_single);
    }

    @Bindable
    protected RecommendItem item;

    protected RecommendSingleBinding(DataBindingComponent component, View root, int localFieldCount) {
        // The view fields live in the subclass, so this constructor passes only the component, the
        // root and the observed-field count to ViewDataBinding.
        super(component, root, localFieldCount);
    }

    public abstract void setItem(@Nullable RecommendItem item);

}

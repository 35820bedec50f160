/*
 * Declares the binding type for the layout_mine_item_menu layout: static factories either inflate
 * that layout or attach to a view that already exists, and the concrete subclass they produce
 * takes a MenuItem.Menu through setMenu. Each overload without a component forwards to its
 * explicit-component twin with DataBindingUtil.getDefaultComponent(), so both paths end in a
 * single DataBindingUtil call. The LinearLayout container is handed in once, through the
 * constructor.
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
import com.syrelia.mytel.home.home.item.MenuItem;

public abstract class MineMenuItemBinding extends ViewDataBinding {

    @NonNull
    public static MineMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_mine_item_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MineMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineMenuItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable DataBindingComponent component) {
        // The root is null and attachToRoot is false, so the returned view is detached and gets no
        // layout params from a parent; the caller must add it to a hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.layout_mine_item_menu, null, false, component);
    }

    public static MineMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineMenuItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The result is cast to this type, so the view passed in must be the root of a
        // layout_mine_item_menu inflation.
        return (MineMenuItemBinding) bind(component, view, R.layout.layout_mine_item_menu);
    }

    @Bindable
    protected MenuItem.Menu menu;

    @NonNull
    public final LinearLayout container;

    /**
     * localFieldCount goes to ViewDataBinding, where it sizes the table of observed fields. The
     * container is final, so it cannot be replaced after construction.
     */
    protected MineMenuItemBinding(DataBindingComponent component, View root, int localFieldCount,
                               LinearLayout container) {
        super(component, root, localFieldCount);
        this.container = container;
    }

    public abstract void setMenu(@Nullable MenuItem.Menu menu);

}

/*
 * Abstract binding for a home menu row (layout_home_item_menu), with four ImageViews and four
 * TextViews exposed as public final fields and one bindable MenuItem. The constructor takes the
 * views in a fixed order that a concrete subclass must follow. Because the arguments share the
 * ImageView and TextView types, swapped arguments would still compile and silently point fields at
 * the wrong views. Instances come from the inflate or bind overloads, which give this layout id to
 * the data binding library and fall back to its default component.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.home.home.item.MenuItem;

public abstract class MenuItemBinding extends ViewDataBinding {

    /**
     * All eight view handles are assigned once in the constructor and never change afterwards.
     */
    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final ImageView menuBadge;

    @NonNull
    public final ImageView menuArrow;

    @NonNull
    public final ImageView menuHot;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView description;

    /**
     * Stored for the subclass. setItem is where an implementation receives a new row model, which
     * may be null.
     */
    @Bindable
    protected MenuItem item;

    /**
     * This parameter order is the mapping from the subclass's found views to these fields, so keep
     * the two in step when the layout changes.
     */
    protected MenuItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView menuIcon, ImageView menuBadge, ImageView menuArrow, ImageView menuHot, TextView title, TextView subtitle, TextView badgeText, TextView description) {
        super(bindingComponent, root, localFieldCount);
        this.menuIcon = menuIcon;
        this.menuBadge = menuBadge;
        this.menuArrow = menuArrow;
        this.menuHot = menuHot;
        this.title = title;
        this.subtitle = subtitle;
        this.badgeText = badgeText;
        this.description = description;
    }
    public abstract void setItem(@Nullable MenuItem item);

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the row is added to root.
        return (MenuItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_item_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so no parent layout params are applied and the caller must attach
        // the view.
        return (MenuItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_item_menu, null, false, bindingComponent);
    }

    public static MenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MenuItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view from this layout instead of inflating.
        return (MenuItemBinding)bind(bindingComponent, view, R.layout.layout_home_item_menu);
    }

}

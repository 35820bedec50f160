/*
 * Abstract binding for one bottom tab button (layout_home_bottom_icon): a LinearLayout holding an
 * icon and a label, with a bindable index, handler, two icon resources and two labels. The three
 * views are public final fields, so callers can change them directly. The getters return whatever
 * the matching setter stored, and the concrete class implements the setters. Instances come from
 * the inflate and bind overloads, which pass this layout id to the data binding library and use
 * the default component when none is given.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.home.HomeActivity;
import com.syrelia.mytel.home.R;

public abstract class HomeBottomIconBinding extends ViewDataBinding {

    /**
     * The root of the layout. The concrete class attaches the tab's click listener here.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    /**
     * Boxed, so it can be unset. On a click the concrete class unboxes it and passes it to the
     * handler as the tab position.
     */
    @Bindable
    protected Integer index;

    /**
     * Receives selectTab when the container is clicked. While this is null, clicks do nothing.
     */
    @Bindable
    protected HomeActivity handler;

    /**
     * These four values are boxed and nullable. The layout's bindings never read them, so callers
     * read them back through the getters.
     */
    @Bindable
    protected Integer selectedIconRes;

    @Bindable
    protected Integer normalIconRes;

    @Bindable
    protected String selectedLabel;

    @Bindable
    protected String normalLabel;

    protected HomeBottomIconBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout container, ImageView icon, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.text = text;
    }

    /**
     * Returns null until setSelectedIconRes has been called.
     */
    @Nullable
    public Integer getSelectedIconRes() {
        return selectedIconRes;
    }

    @Nullable
    public Integer getNormalIconRes() {
        return normalIconRes;
    }

    @Nullable
    public String getSelectedLabel() {
        return selectedLabel;
    }

    @Nullable
    public String getNormalLabel() {
        return normalLabel;
    }

    /**
     * In the concrete class, setIndex and setHandler mark the binding dirty, while the icon and
     * label setters only store their value.
     */
    public abstract void setIndex(@Nullable Integer index);

    public abstract void setHandler(@Nullable HomeActivity handler);

    public abstract void setSelectedIconRes(@Nullable Integer selectedIconRes);

    public abstract void setSelectedLabel(@Nullable String selectedLabel);

    public abstract void setNormalLabel(@Nullable String normalLabel);

    public abstract void setNormalIconRes(@Nullable Integer normalIconRes);

    @NonNull
    public static HomeBottomIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBottomIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the button is added to root.
        return (HomeBottomIconBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_bottom_icon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeBottomIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBottomIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the caller must attach the returned root.
        return (HomeBottomIconBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_bottom_icon, null, false, bindingComponent);
    }

    public static HomeBottomIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeBottomIconBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view from this layout instead of inflating.
        return (HomeBottomIconBinding)bind(bindingComponent, view, R.layout.layout_home_bottom_icon);
    }

}

/*
 * Declares the binding contract for the xiaohao_item_alias row. It exposes the row's LinearLayout
 * and IconfontTextView and holds the bindable alias string. The inflate overloads that take no
 * component pass DataBindingUtil's default component on. Every factory ends in
 * DataBindingUtil.inflate or the base class bind with the same layout id, so what comes back is
 * the concrete binding the data binding library builds for this layout. Callers change the shown
 * text through setAlias, whose body lives in the concrete subclass.
 */
package com.syrelia.mytel.xiaohao.databinding;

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

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.widget.IconfontTextView;

/**
 * Data binding for the xiaohao alias list item layout.
 */
public abstract class AliasItemBinding extends ViewDataBinding {

    @Bindable
    protected String alias;

    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final IconfontTextView selected;

    /**
     * Takes the views the subclass already pulled out of the inflated layout. localFieldCount
     * tells the base class how many observable objects it must track.
     */
    protected AliasItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               LinearLayout layout,
                               IconfontTextView selected
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.selected = selected;
    }

    @NonNull
    public static AliasItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AliasItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AliasItemBinding>inflate(inflater, R.layout.xiaohao_item_alias, root, attachToRoot, component);
    }

    @NonNull
    public static AliasItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AliasItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passing a null parent and false returns the row detached and without parent layout
        // params, so the caller must add it to a container.
        return DataBindingUtil.<AliasItemBinding>inflate(inflater, R.layout.xiaohao_item_alias, null, false, component);
    }

    public static AliasItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AliasItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up the binding for an already inflated view by this layout id and casts it to this
        // type.
        return (AliasItemBinding) bind(component, view, R.layout.xiaohao_item_alias);
    }

    public abstract void setAlias(@Nullable String value);
}

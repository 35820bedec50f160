/*
 * Declares the binding for the xiaohao_item_contact row. It gives direct handles on the row's
 * divider, item layout, name, number and two tag text views, and binds no variables, so callers
 * fill these views themselves. The static factories use the default DataBindingComponent when none
 * is passed. They resolve to DataBindingUtil.inflate or the base class bind with this layout id
 * and return the concrete binding for it.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


public abstract class ContactItemBinding extends ViewDataBinding {

    /**
     * Typed as a plain View rather than a widget subtype, so only View methods are available on
     * it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView tag1;
    @NonNull
    public final TextView tag2;

    /**
     * The views arrive in the order divider, itemLayout, name, number, tag1, tag2 and are stored
     * as final fields. A subclass must follow this order.
     */
    protected ContactItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 View divider,
                                 LinearLayout itemLayout,
                                 TextView name,
                                 TextView number,
                                 TextView tag1,
                                 TextView tag2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.itemLayout = itemLayout;
        this.name = name;
        this.number = number;
        this.tag1 = tag1;
        this.tag2 = tag2;
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ContactItemBinding>inflate(inflater, R.layout.xiaohao_item_contact, root, attachToRoot, component);
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent the row comes back detached and without parent layout params.
        return DataBindingUtil.<ContactItemBinding>inflate(inflater, R.layout.xiaohao_item_contact, null, false, component);
    }

    public static ContactItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContactItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up the binding for this view by the layout id and casts it.
        return (ContactItemBinding) bind(component, view, R.layout.xiaohao_item_contact);
    }
}

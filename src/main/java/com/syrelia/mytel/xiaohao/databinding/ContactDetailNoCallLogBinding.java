/*
 * Declares the binding for the xiaohao_item_contact_detail_nocalllog layout. It exposes no views
 * or variables and only wraps the inflated root. Each inflate overload ends in
 * DataBindingUtil.inflate with that layout id, filling in the default DataBindingComponent when
 * the caller gives none. The bind overloads attach to a view already inflated from the layout.
 * Callers reach the root through the base class getRoot.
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


public abstract class ContactDetailNoCallLogBinding extends ViewDataBinding {

    /**
     * There are no view fields to set; everything else is handled by ViewDataBinding.
     */
    protected ContactDetailNoCallLogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ContactDetailNoCallLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactDetailNoCallLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ContactDetailNoCallLogBinding>inflate(inflater, R.layout.xiaohao_item_contact_detail_nocalllog, root, attachToRoot,
                component);
    }

    @NonNull
    public static ContactDetailNoCallLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactDetailNoCallLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent the root comes back detached, and the caller must add it to a
        // container.
        return DataBindingUtil.<ContactDetailNoCallLogBinding>inflate(inflater, R.layout.xiaohao_item_contact_detail_nocalllog, null, false, component);
    }

    public static ContactDetailNoCallLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContactDetailNoCallLogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts the base class lookup for this view and layout id to this type.
        return (ContactDetailNoCallLogBinding) bind(component, view, R.layout.xiaohao_item_contact_detail_nocalllog);
    }
}

/*
 * Declares the binding for the xiaohao_item_contact_detail_calllog row and gives callers direct
 * handles on its number, time and type text views. It binds no variables, so callers set these
 * texts themselves. The inflate overloads fill in DataBindingUtil's default component when none is
 * given and delegate to DataBindingUtil.inflate with that layout id. The bind overloads wrap a
 * view already inflated from the layout. All of them return the concrete binding the library
 * creates for this layout.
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
import android.widget.TextView;


public abstract class ContactDetailCallLogBinding extends ViewDataBinding {

    @NonNull
    public final TextView number;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView type;

    /**
     * Receives the views the subclass pulled out of the layout, in the order number, time, type. A
     * subclass must pass them in this order or the public fields point at the wrong views.
     */
    protected ContactDetailCallLogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          TextView number,
                                          TextView time,
                                          TextView type
    ) {
        super(bindingComponent, root, localFieldCount);
        this.number = number;
        this.time = time;
        this.type = type;
    }

    @NonNull
    public static ContactDetailCallLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactDetailCallLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ContactDetailCallLogBinding>inflate(inflater, R.layout.xiaohao_item_contact_detail_calllog, root, attachToRoot,
                component);
    }

    @NonNull
    public static ContactDetailCallLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactDetailCallLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with false returns a detached row with no parent layout params.
        return DataBindingUtil.<ContactDetailCallLogBinding>inflate(inflater, R.layout.xiaohao_item_contact_detail_calllog, null, false,
                component);
    }

    public static ContactDetailCallLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContactDetailCallLogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts the base class lookup for this view and layout id to this type.
        return (ContactDetailCallLogBinding) bind(component, view, R.layout.xiaohao_item_contact_detail_calllog);
    }
}

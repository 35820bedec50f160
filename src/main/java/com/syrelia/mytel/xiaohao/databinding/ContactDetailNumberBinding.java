/*
 * Declares the binding for the xiaohao_item_contact_detail_numer row. It exposes call, SMS and
 * edit icons as IconfontTextView fields and a plain TextView for the number, and binds no
 * variables. Callers work with these views directly after inflating. The inflate overloads use
 * DataBindingUtil's default component when none is given and delegate to DataBindingUtil.inflate
 * with this layout id. The bind overloads wrap an existing view of that layout.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.widget.IconfontTextView;

public abstract class ContactDetailNumberBinding extends ViewDataBinding {

    @NonNull
    public final IconfontTextView callIcon;
    @NonNull
    public final IconfontTextView editIcon;
    @NonNull
    public final IconfontTextView smsIcon;
    @NonNull
    public final TextView numberText;

    /**
     * The parameter order is call, sms, edit, number, which differs from the field order above. A
     * subclass must pass the views in this order or the fields get the wrong views.
     */
    protected ContactDetailNumberBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         IconfontTextView callIcon,
                                         IconfontTextView smsIcon,
                                         IconfontTextView editIcon,
                                         TextView numberText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.callIcon = callIcon;
        this.smsIcon = smsIcon;
        this.editIcon = editIcon;
        this.numberText = numberText;
    }

    @NonNull
    public static ContactDetailNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactDetailNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ContactDetailNumberBinding>inflate(inflater, R.layout.xiaohao_item_contact_detail_numer, root, attachToRoot,
                component);
    }

    @NonNull
    public static ContactDetailNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactDetailNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent yields a detached row with no parent layout params.
        return DataBindingUtil.<ContactDetailNumberBinding>inflate(inflater, R.layout.xiaohao_item_contact_detail_numer, null, false, component);
    }

    public static ContactDetailNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContactDetailNumberBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Returns the binding the base class finds for this view and layout id, cast to this type.
        return (ContactDetailNumberBinding) bind(component, view, R.layout.xiaohao_item_contact_detail_numer);
    }
}

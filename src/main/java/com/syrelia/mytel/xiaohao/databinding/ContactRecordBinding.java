/*
 * Holds the four views of a contact search result and inflates that row. The protected constructor
 * sets the final fields once, and the static inflate overloads load the row layout through
 * DataBindingUtil and return it typed as this class.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Binding for xiaohao_item_dail_contact_list, one contact found by the dial pad's search.
 */
public abstract class ContactRecordBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout contactItem;
    @NonNull
    public final TextView detailButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Subclasses pass the views in this fixed order. All but contactItem are TextViews, so a wrong
     * order among them would compile and go unnoticed.
     */
    protected ContactRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout contactItem
        , TextView detailButton
        , TextView subtitleText
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contactItem = contactItem;
        this.detailButton = detailButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    @NonNull
    public static ContactRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The explicit type argument casts the created binding to this class. A layout mapped to
        // another class fails here with ClassCastException.
        return android.databinding.DataBindingUtil.<ContactRecordBinding>inflate(inflater, R.layout.xiaohao_item_dail_contact_list, root, attachToRoot, bindingComponent);
    }
}

/*
 * Exposes the three text views of the contact detail header and inflates that layout. The
 * protected constructor assigns them once, and the inflate overloads return the header typed as
 * this class. ItemContactDetailTitleBinding is a subclass that supplies the views.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;


/**
 * Binding for xiaohao_item_contact_detail_title: the contact's name and its two tags.
 */
public abstract class ItemContactInfoBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView location;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView note;

    /**
     * Parameters come in location, name, note order. Subclasses must match it slot for slot, since
     * all three are TextViews.
     */
    protected ItemContactInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView location
        , TextView name
        , TextView note
        ) {
        super(bindingComponent, root, localFieldCount);
        this.location = location;
        this.name = name;
        this.note = note;
    }
    @NonNull
    public static ItemContactInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the header is added to root right away. A binding of another
        // class for this layout fails the type-argument cast with ClassCastException.
        return android.databinding.DataBindingUtil.<ItemContactInfoBinding>inflate(inflater, R.layout.xiaohao_item_contact_detail_title, root, attachToRoot, bindingComponent);
    }
}

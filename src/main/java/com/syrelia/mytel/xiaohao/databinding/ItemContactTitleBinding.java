package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.ResourceIds;

/**
 * Binding for xiaohao_item_contact_title, a section header of the contact list: its root is the
 * title text.
 */
public abstract class ItemContactTitleBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView titleText;

    protected ItemContactTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
    @NonNull
    public static ItemContactTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemContactTitleBinding>inflate(inflater, ResourceIds.Layout.xiaohao_item_contact_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContactTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemContactTitleBinding>inflate(inflater, ResourceIds.Layout.xiaohao_item_contact_title, null, false, bindingComponent);
    }
    public static ItemContactTitleBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemContactTitleBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemContactTitleBinding)bind(bindingComponent, view, ResourceIds.Layout.xiaohao_item_contact_title);
    }
}

/*
 * Gives the subtitle row a binding type with no view fields. The protected constructor only
 * forwards to ViewDataBinding, and the inflate overloads load the row layout.
 * ItemContactDetailSubtitleBinding extends it and keeps the row's text view privately.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;


/**
 * Binding for xiaohao_item_contact_detail_subtitle, the heading row before the call log; it has no
 * views to bind.
 */
public abstract class ItemContactTagBinding extends android.databinding.ViewDataBinding {

    /**
     * localFieldCount is the number of observed fields, and the subclass
     * ItemContactDetailSubtitleBinding passes 0.
     */
    protected ItemContactTagBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static ItemContactTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemContactTagBinding>inflate(inflater, R.layout.xiaohao_item_contact_detail_subtitle, root, attachToRoot, bindingComponent);
    }
}

/*
 * Gives typed access to the add button and the RecyclerView of the xiaohao_fragment_blacklist
 * layout, with static inflate and bind factories. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the full ones. Those hand the layout id to
 * DataBindingUtil.inflate or ViewDataBinding.bind. The object returned is a concrete subclass that
 * has filled both fields.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


public abstract class BlacklistBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView addButton;
    @NonNull
    public final RecyclerView list;

    /**
     * Takes addButton before list, while BlacklistBindingImpl numbers them the other way round, so
     * that class passes slot 2 ahead of slot 1.
     */
    protected BlacklistBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView addButton
        , RecyclerView list
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.list = list;
    }
    @NonNull
    public static BlacklistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlacklistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null; with attachToRoot true the tree is added to root, and the binding, not
        // root, is still returned.
        return android.databinding.DataBindingUtil.<BlacklistBinding>inflate(inflater, R.layout.xiaohao_fragment_blacklist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BlacklistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BlacklistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns an unattached tree; the caller places getRoot() into its container.
        return android.databinding.DataBindingUtil.<BlacklistBinding>inflate(inflater, R.layout.xiaohao_fragment_blacklist, null, false, bindingComponent);
    }
    public static BlacklistBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BlacklistBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only for a view inflated from xiaohao_fragment_blacklist, since that layout id
        // selects the binding class.
        return (BlacklistBinding)bind(bindingComponent, view, R.layout.xiaohao_fragment_blacklist);
    }
}

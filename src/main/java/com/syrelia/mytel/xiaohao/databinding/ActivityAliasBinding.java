/*
 * Holds typed references to the recycler view and toolbar of the xiaohao_activity_alias layout.
 * Static factories either inflate that layout or bind a view already inflated from it. Each
 * factory without a DataBindingComponent fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its fuller overload. The layout id is therefore named only where the work is handed
 * to DataBindingUtil.inflate or ViewDataBinding.bind.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;


public abstract class ActivityAliasBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The views are stored in final fields, so a subclass must find both views before calling this
     * constructor; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityAliasBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityAliasBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAliasBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the caller's root and attachToRoot straight through, so a non-null root can
        // supply layout parameters; with attachToRoot true the tree is also added to root.
        return android.databinding.DataBindingUtil.<ActivityAliasBinding>inflate(inflater, R.layout.xiaohao_activity_alias, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAliasBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAliasBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return android.databinding.DataBindingUtil.<ActivityAliasBinding>inflate(inflater, R.layout.xiaohao_activity_alias, null, false, bindingComponent);
    }
    public static ActivityAliasBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAliasBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view tree that already exists; the layout id passed here decides which binding
        // class is created for it.
        return (ActivityAliasBinding)bind(bindingComponent, view, R.layout.xiaohao_activity_alias);
    }
}

package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.syrelia.mytel.xiaohao.ResourceIds;

/**
 * Binding for xiaohao_activity_home: the toolbar and the pager that holds one page per slot.
 */
public abstract class ActivityHomeBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewHolders;

    protected ActivityHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
        , ViewPager viewHolders
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.viewHolders = viewHolders;
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityHomeBinding>inflate(inflater, ResourceIds.Layout.xiaohao_activity_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityHomeBinding>inflate(inflater, ResourceIds.Layout.xiaohao_activity_home, null, false, bindingComponent);
    }
    public static ActivityHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeBinding)bind(bindingComponent, view, ResourceIds.Layout.xiaohao_activity_home);
    }
}

/*
 * Binds the about screen's layout to code and keeps a handle to one view, the toolbar, set once by
 * the constructor. Every static inflate and bind overload ends in the data binding library, which
 * builds a binding for R.layout.activity_about and returns it cast to this abstract type. The
 * overloads that take no DataBindingComponent pass in DataBindingUtil.getDefaultComponent().
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.home.R;

/**
 * Binding for R.layout.activity_about. It has no bindable variables and exposes only the
 * toolbar.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {

    /**
     * Final and set by the constructor, so it refers to the same Toolbar for the life of the
     * binding.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and the subclass supplies the toolbar it
     * found in the inflated view tree.
     */
    protected ActivityAboutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because the library creates the binding type registered for
        // activity_about. attachToRoot decides whether the inflated view is added to root.
        return (ActivityAboutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no layout params come from a parent
        // and the caller must add the returned root itself.
        return (ActivityAboutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false, bindingComponent);
    }

    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated instead of inflating a new one. The layout id
        // tells the library which binding to build.
        return (ActivityAboutBinding)bind(bindingComponent, view, R.layout.activity_about);
    }

}

/*
 * Exposes the three views of R.layout.xiaohao_activity_blacklist, a container frame, an indicator
 * and a toolbar, as final fields, and supplies static inflate and bind factories. Both factory
 * paths go through the data binding library, which creates the concrete subclass for this layout
 * id and fills the fields through the protected constructor. Overloads missing a
 * DataBindingComponent substitute DataBindingUtil.getDefaultComponent(), so the two forms give the
 * same result once a default is set.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.widget.IndicatorView;

public abstract class XiaohaoBlacklistBinding extends ViewDataBinding {

    // views

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final IndicatorView indicator;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The concrete subclass passes 0 for localFieldCount. Each view parameter maps to exactly one
     * field, assigned here only.
     */
    protected XiaohaoBlacklistBinding(DataBindingComponent bindingComponent, View root,
                                      int localFieldCount, FrameLayout container,
                                      IndicatorView indicator, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.indicator = indicator;
        this.toolbar = toolbar;
    }

    @NonNull
    public static XiaohaoBlacklistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the default component and keeps the parent and attach choice.
        return inflate(inflater, parent, attachToParent, DataBindingUtil
            .getDefaultComponent());
    }

    @NonNull
    public static XiaohaoBlacklistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent component) {
        // Inflates this layout under parent. The cast succeeds only because the library pairs this
        // layout id with this binding type.
        return (XiaohaoBlacklistBinding) DataBindingUtil.inflate(inflater,
            R.layout.xiaohao_activity_blacklist, parent, attachToParent, component);
    }

    @NonNull
    public static XiaohaoBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiaohaoBlacklistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // A null parent with attach false returns a detached tree, and the caller adds getRoot()
        // where needed.
        return (XiaohaoBlacklistBinding) DataBindingUtil.inflate(inflater,
            R.layout.xiaohao_activity_blacklist, null, false, component);
    }

    public static XiaohaoBlacklistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static XiaohaoBlacklistBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Wraps a view that was inflated from this layout. The root must be that layout's top view
        // for the mapping to find the three child views.
        return (XiaohaoBlacklistBinding) bind(component, view,
            R.layout.xiaohao_activity_blacklist);
    }
}

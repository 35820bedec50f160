/*
 * Gives typed access to the six views of R.layout.xiaohao_activity_contact: a list, a side bar, an
 * indicator text, a title with its layout, and a toolbar. Static inflate overloads build the tree
 * from that layout, and bind overloads wrap a tree that already exists. In both cases the library
 * creates the concrete subclass, which sends the located views through the protected constructor.
 * Variants without a component use DataBindingUtil.getDefaultComponent(), so callers choose a
 * component only when they need one.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.xiaohao.widget.XiaohaoSideBar;

public abstract class XiaohaoContactBinding extends ViewDataBinding {

    // views

    @NonNull
    public final TextView indicator;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final XiaohaoSideBar sideBar;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount counts observable variables, and the subclass passes 0 for this layout.
     * Arguments are assigned to fields in the order they appear here.
     */
    protected XiaohaoContactBinding(DataBindingComponent bindingComponent, View root,
                                    int localFieldCount, TextView indicator, RecyclerView list,
                                    XiaohaoSideBar sideBar, TextView title,
                                    LinearLayout titleLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.list = list;
        this.sideBar = sideBar;
        this.title = title;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static XiaohaoContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards with the default component and keeps the parent and attach choice.
        return inflate(inflater, parent, attachToParent, DataBindingUtil
            .getDefaultComponent());
    }

    @NonNull
    public static XiaohaoContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent component) {
        // attachToParent true adds the inflated root to parent. The cast relies on this layout id
        // producing this binding class.
        return (XiaohaoContactBinding) DataBindingUtil.inflate(inflater,
            R.layout.xiaohao_activity_contact, parent, attachToParent, component);
    }

    @NonNull
    public static XiaohaoContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiaohaoContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent, so the caller attaches getRoot() itself.
        return (XiaohaoContactBinding) DataBindingUtil.inflate(inflater,
            R.layout.xiaohao_activity_contact, null, false, component);
    }

    public static XiaohaoContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static XiaohaoContactBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // The view must be the root of a tree inflated from this layout, or the cast to this type
        // fails.
        return (XiaohaoContactBinding) bind(component, view,
            R.layout.xiaohao_activity_contact);
    }
}

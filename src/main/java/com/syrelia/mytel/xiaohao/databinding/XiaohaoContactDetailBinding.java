/*
 * Holds the back icon, list and toolbar of R.layout.xiaohao_activity_contact_detail as final
 * fields and offers static inflate and bind factories for that layout. Each factory hands the work
 * to the data binding library, which creates the concrete subclass registered for this layout id.
 * That subclass then supplies the three views to the protected constructor. Factories called
 * without a component fall back to DataBindingUtil.getDefaultComponent().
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

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.widget.IconfontTextView;

public abstract class XiaohaoContactDetailBinding extends ViewDataBinding {

    // views

    @NonNull
    public final IconfontTextView backIcon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount tells the base class how many observable variables the subclass tracks. The
     * three views are assigned once here and are final afterwards.
     */
    protected XiaohaoContactDetailBinding(DataBindingComponent bindingComponent, View root,
                                          int localFieldCount, IconfontTextView backIcon,
                                          RecyclerView list, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.list = list;
        this.toolbar = toolbar;
    }

    @NonNull
    public static XiaohaoContactDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Fills in the default component, and parent and attach pass through unchanged.
        return inflate(inflater, parent, attachToParent, DataBindingUtil
            .getDefaultComponent());
    }

    @NonNull
    public static XiaohaoContactDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent component) {
        // When attachToParent is true the new root is added to parent. The cast depends on the
        // library pairing this layout id with this class.
        return (XiaohaoContactDetailBinding) DataBindingUtil.inflate(inflater,
            R.layout.xiaohao_activity_contact_detail, parent, attachToParent, component);
    }

    @NonNull
    public static XiaohaoContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiaohaoContactDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Returns a tree with no parent, and the caller must attach getRoot().
        return (XiaohaoContactDetailBinding) DataBindingUtil.inflate(inflater,
            R.layout.xiaohao_activity_contact_detail, null, false, component);
    }

    public static XiaohaoContactDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static XiaohaoContactDetailBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Wraps an existing view whose tree came from this layout. Views from any other layout
        // break the cast.
        return (XiaohaoContactDetailBinding) bind(component, view,
            R.layout.xiaohao_activity_contact_detail);
    }
}

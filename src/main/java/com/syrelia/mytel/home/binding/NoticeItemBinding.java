/*
 * Declares the binding type for the notice row layout: it exposes that layout's icon and text
 * views as final fields and offers static factories that inflate the layout or attach to an
 * already inflated view. Each factory without a DataBindingComponent argument forwards to
 * DataBindingUtil.getDefaultComponent(). The casts rely on DataBindingUtil returning the binding
 * registered for layout_home_item_notice.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.widget.IconfontTextView;

/**
 * Abstract, so DataBindingUtil supplies the concrete subclass; callers hold this type and read the
 * two views directly.
 */
public abstract class NoticeItemBinding extends ViewDataBinding {

    @NonNull
    public final IconfontTextView noticeIcon;
    @NonNull
    public final TextView noticeText;


    /**
     * Subclasses call this with views they have already located; the local field count tells the
     * base class how many observable fields the subclass tracks.
     */
    protected NoticeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , IconfontTextView noticeIcon
        , TextView noticeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeIcon = noticeIcon;
        this.noticeText = noticeText;
    }

    @NonNull
    public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters and the new view is
     * returned unattached.
     */
    @NonNull
    public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NoticeItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_item_notice,
                    root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout parameters
     * from a parent.
     */
    @NonNull
    public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (NoticeItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_item_notice, null, false, bindingComponent);
    }

    public static NoticeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from layout_home_item_notice; the cast assumes that layout was
     * used.
     */
    public static NoticeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NoticeItemBinding)bind(bindingComponent, view, R.layout.layout_home_item_notice);
    }
}

/*
 * Abstract binding for the feedback layout that exposes only its toolbar as a public field. Each
 * inflate and bind overload resolves to R.layout.activity_feedback through DataBindingUtil.inflate
 * or ViewDataBinding.bind and casts the result to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass sets the toolbar once through the protected
 * constructor.
 */
package com.syrelia.mytel.home.binding;

import com.syrelia.mytel.home.R;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


public abstract class FeedbackBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    protected FeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the inflated views are added to root. When root is null,
        // nothing is attached.
        return (FeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return (FeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback, null, false, component);
    }

    public static FeedbackBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses a view tree already inflated from activity_feedback, and the cast assumes that
     * layout.
     */
    public static FeedbackBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        return (FeedbackBinding) bind(bindingComponent, root, R.layout.activity_feedback);
    }

}

/*
 * Abstract binding for the direct-feedback layout that exposes a text view, an edit field and a
 * toolbar as public final fields. Every inflate and bind overload resolves to
 * R.layout.activity_feedback_directly through DataBindingUtil.inflate or ViewDataBinding.bind and
 * casts the result to this type. DataBindingUtil.getDefaultComponent() is used when no component
 * is given. A subclass sets the three views once through the protected constructor.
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
import android.widget.EditText;
import android.widget.TextView;


public abstract class FeedbackDirectlyBinding extends ViewDataBinding {

    /**
     * The subclass fills this field with the view whose id is home_feedback_submit, typed here as
     * a TextView.
     */
    @NonNull
    public final TextView feedbackDirectlyText;
    /**
     * Filled with the view whose id is home_feedback_text.
     */
    @NonNull
    public final EditText feedbackDirectlyEdit;
    @NonNull
    public final Toolbar toolbar;

    protected FeedbackDirectlyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      TextView feedbackDirectlyText, EditText feedbackDirectlyEdit, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.feedbackDirectlyText = feedbackDirectlyText;
        this.feedbackDirectlyEdit = feedbackDirectlyEdit;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FeedbackDirectlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, and root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackDirectlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the views are added to root. With false, root only supplies
        // layout parameters.
        return (FeedbackDirectlyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback_directly, root, attachToRoot, component);
    }

    @NonNull
    public static FeedbackDirectlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackDirectlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached with no parent, so the root gets no layout parameters from a
        // container.
        return (FeedbackDirectlyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feedback_directly, null, false, component);
    }

    public static FeedbackDirectlyBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static FeedbackDirectlyBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view tree already inflated from this layout instead of inflating again.
        return (FeedbackDirectlyBinding) bind(bindingComponent, root, R.layout.activity_feedback_directly);
    }

}

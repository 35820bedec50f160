package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.ResourceIds;

/**
 * Binding for xiaohao_activity_doublecard_help: the help text and its close and feedback buttons.
 */
public abstract class DoubleCardHelpBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView feedbackButton;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final Toolbar toolbar;

    protected DoubleCardHelpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView closeButton
        , TextView feedbackButton
        , TextView helpText
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.feedbackButton = feedbackButton;
        this.helpText = helpText;
        this.toolbar = toolbar;
    }
    @NonNull
    public static DoubleCardHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DoubleCardHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DoubleCardHelpBinding>inflate(inflater, ResourceIds.Layout.xiaohao_activity_doublecard_help, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DoubleCardHelpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DoubleCardHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DoubleCardHelpBinding>inflate(inflater, ResourceIds.Layout.xiaohao_activity_doublecard_help, null, false, bindingComponent);
    }
    public static DoubleCardHelpBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DoubleCardHelpBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        return (DoubleCardHelpBinding)bind(bindingComponent, view, ResourceIds.Layout.xiaohao_activity_doublecard_help);
    }
}

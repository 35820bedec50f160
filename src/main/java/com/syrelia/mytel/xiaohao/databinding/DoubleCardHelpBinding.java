/*
 * Holds the four views of the dual-card help screen as final fields, set once by the protected
 * constructor. It declares no inflate method or bound variables and leaves rebinding to a
 * subclass.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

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

    /**
     * Subclasses must pass the three TextViews in this order, since their types cannot tell them
     * apart.
     */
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
}

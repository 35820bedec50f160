/*
 * Exposes the toolbar, the number and code inputs, the code row, and the send and confirm buttons
 * of xiaohao_activity_real_number_set as final fields. A subclass finds the six views and passes
 * them to the protected constructor. Callers get an instance from the inflate factories, which
 * build the layout, or from the bind factories, which wrap a view already inflated from it.
 * Overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent().
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


public abstract class RealNumberSetBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final EditText numberInput;
    @NonNull
    public final TextView sendButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The six views must come in the order codeInput, codeLayout, confirmButton, numberInput,
     * sendButton, toolbar. The two EditTexts share a type, as do the two TextViews, so a mix-up
     * within either pair would not be caught by the compiler.
     */
    protected RealNumberSetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText codeInput
        , LinearLayout codeLayout
        , TextView confirmButton
        , EditText numberInput
        , TextView sendButton
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.confirmButton = confirmButton;
        this.numberInput = numberInput;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }
    @NonNull
    public static RealNumberSetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RealNumberSetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands the layout, root and attach choice to DataBindingUtil; with attachToRoot true the
        // tree is added to root.
        return android.databinding.DataBindingUtil.<RealNumberSetBinding>inflate(inflater, R.layout.xiaohao_activity_real_number_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RealNumberSetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RealNumberSetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the same layout with no parent and without attaching it.
        return android.databinding.DataBindingUtil.<RealNumberSetBinding>inflate(inflater, R.layout.xiaohao_activity_real_number_set, null, false, bindingComponent);
    }
    public static RealNumberSetBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RealNumberSetBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here selects which binding class is created for the view.
        return (RealNumberSetBinding)bind(bindingComponent, view, R.layout.xiaohao_activity_real_number_set);
    }
}

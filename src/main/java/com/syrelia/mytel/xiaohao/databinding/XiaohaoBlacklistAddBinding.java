/*
 * Declares the view handles for R.layout.xiaohao_activity_blacklist_add, namely a clear button, a
 * confirm button, two text inputs and a toolbar, plus factory methods that return a ready binding.
 * The inflate variants create the view tree through DataBindingUtil.inflate. The bind variants
 * wrap a tree that already exists. Each variant without a component argument forwards to its
 * sibling with the default component. The concrete subclass fills the final fields through the
 * protected constructor, so callers read them only after inflate or bind returns.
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
import android.widget.EditText;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.widget.IconfontTextView;

public abstract class XiaohaoBlacklistAddBinding extends ViewDataBinding {

    // views

    @NonNull
    public final IconfontTextView clearButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText numberInput;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The subclass passes 0 for localFieldCount because this layout declares no observable
     * variables. The five views arrive already cast to the field types declared here.
     */
    protected XiaohaoBlacklistAddBinding(DataBindingComponent bindingComponent, View root,
                                         int localFieldCount, IconfontTextView clearButton,
                                         TextView confirmButton, EditText nameInput,
                                         EditText numberInput, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.nameInput = nameInput;
        this.numberInput = numberInput;
        this.toolbar = toolbar;
    }

    @NonNull
    public static XiaohaoBlacklistAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Fills in DataBindingUtil.getDefaultComponent() and otherwise behaves like the
        // four-argument version.
        return inflate(inflater, parent, attachToParent, DataBindingUtil
            .getDefaultComponent());
    }

    @NonNull
    public static XiaohaoBlacklistAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent component) {
        // The layout id chooses which binding class the library creates, and the cast depends on
        // that pairing. With attachToParent true the new root is added to parent.
        return (XiaohaoBlacklistAddBinding) DataBindingUtil.inflate(inflater,
            R.layout.xiaohao_activity_blacklist_add, parent, attachToParent, component);
    }

    @NonNull
    public static XiaohaoBlacklistAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiaohaoBlacklistAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Passes no parent and no attach, so the caller places getRoot() in a hierarchy itself.
        return (XiaohaoBlacklistAddBinding) DataBindingUtil.inflate(inflater,
            R.layout.xiaohao_activity_blacklist_add, null, false, component);
    }

    public static XiaohaoBlacklistAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static XiaohaoBlacklistAddBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Looks up or creates the binding for a view inflated from the same layout. Passing a view
        // from another layout breaks the cast to this type.
        return (XiaohaoBlacklistAddBinding) bind(component, view,
            R.layout.xiaohao_activity_blacklist_add);
    }
}

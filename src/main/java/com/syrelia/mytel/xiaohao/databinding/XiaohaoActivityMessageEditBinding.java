package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.ResourceIds;

/**
 * Binding for xiaohao_activity_message_edit: the peer number with its contact button, the text and
 * the send button.
 */
public abstract class XiaohaoActivityMessageEditBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView contactButton;
    @NonNull
    public final EditText contentInput;
    @NonNull
    public final EditText peerNumberInput;
    @NonNull
    public final TextView sendButton;
    @NonNull
    public final Toolbar toolbar;

    protected XiaohaoActivityMessageEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView contactButton
        , EditText contentInput
        , EditText peerNumberInput
        , TextView sendButton
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contactButton = contactButton;
        this.contentInput = contentInput;
        this.peerNumberInput = peerNumberInput;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }
    @NonNull
    public static XiaohaoActivityMessageEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XiaohaoActivityMessageEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<XiaohaoActivityMessageEditBinding>inflate(inflater, ResourceIds.Layout.xiaohao_activity_message_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XiaohaoActivityMessageEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XiaohaoActivityMessageEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<XiaohaoActivityMessageEditBinding>inflate(inflater, ResourceIds.Layout.xiaohao_activity_message_edit, null, false, bindingComponent);
    }
    public static XiaohaoActivityMessageEditBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static XiaohaoActivityMessageEditBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        return (XiaohaoActivityMessageEditBinding)bind(bindingComponent, view, ResourceIds.Layout.xiaohao_activity_message_edit);
    }
}

package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.ResourceIds;

/**
 * Binding for xiaohao_activity_message: the thread, the input row and the banner that covers it
 * for 106 numbers.
 */
public abstract class XiaohaoActivityMessageBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final TextView noticeBanner;
    @NonNull
    public final TextView sendButton;
    @NonNull
    public final Toolbar toolbar;

    protected XiaohaoActivityMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText inputEdit
        , RecyclerView messageList
        , TextView noticeBanner
        , TextView sendButton
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.messageList = messageList;
        this.noticeBanner = noticeBanner;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }
    @NonNull
    public static XiaohaoActivityMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XiaohaoActivityMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<XiaohaoActivityMessageBinding>inflate(inflater, ResourceIds.Layout.xiaohao_activity_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XiaohaoActivityMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XiaohaoActivityMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<XiaohaoActivityMessageBinding>inflate(inflater, ResourceIds.Layout.xiaohao_activity_message, null, false, bindingComponent);
    }
    public static XiaohaoActivityMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static XiaohaoActivityMessageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        return (XiaohaoActivityMessageBinding)bind(bindingComponent, view, ResourceIds.Layout.xiaohao_activity_message);
    }
}

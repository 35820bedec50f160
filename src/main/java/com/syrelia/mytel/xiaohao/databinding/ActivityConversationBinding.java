package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.ResourceIds;

/**
 * Binding for xiaohao_activity_conversation: the toolbar, the tip shown while 106 messages come
 * through the app, and the conversation list.
 */
public abstract class ActivityConversationBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final Toolbar toolbar;

    protected ActivityConversationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , TextView tipView
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tipView = tipView;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityConversationBinding>inflate(inflater, ResourceIds.Layout.xiaohao_activity_conversation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityConversationBinding>inflate(inflater, ResourceIds.Layout.xiaohao_activity_conversation, null, false, bindingComponent);
    }
    public static ActivityConversationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConversationBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConversationBinding)bind(bindingComponent, view, ResourceIds.Layout.xiaohao_activity_conversation);
    }
}

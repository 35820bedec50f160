package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.ResourceIds;

/**
 * Binding for xiaohao_activity_protocol: the page's progress bar and the agree and decline buttons.
 * The page itself goes into the container xiaohao_protocol_container.
 */
public abstract class XiaohaoActivityProtocolBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView agreeButton;
    @NonNull
    public final TextView declineButton;
    @NonNull
    public final ProgressBar progressBar;

    protected XiaohaoActivityProtocolBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView agreeButton
        , TextView declineButton
        , ProgressBar progressBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.agreeButton = agreeButton;
        this.declineButton = declineButton;
        this.progressBar = progressBar;
    }
    @NonNull
    public static XiaohaoActivityProtocolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XiaohaoActivityProtocolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<XiaohaoActivityProtocolBinding>inflate(inflater, ResourceIds.Layout.xiaohao_activity_protocol, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static XiaohaoActivityProtocolBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XiaohaoActivityProtocolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<XiaohaoActivityProtocolBinding>inflate(inflater, ResourceIds.Layout.xiaohao_activity_protocol, null, false, bindingComponent);
    }
    public static XiaohaoActivityProtocolBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static XiaohaoActivityProtocolBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        return (XiaohaoActivityProtocolBinding)bind(bindingComponent, view, ResourceIds.Layout.xiaohao_activity_protocol);
    }
}

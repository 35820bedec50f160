package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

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
}

/*
 * Exposes the message screen's five views as final fields, set once by a subclass that finds them
 * in the inflated layout and passes them in parameter order. The fields cannot be reassigned
 * afterwards.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

    /**
     * noticeBanner and sendButton are both TextView, so a caller passing them in the wrong order
     * still compiles and binds the banner as the button.
     */
    protected XiaohaoActivityMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText inputEdit
        , RecyclerView messageList
        , TextView noticeBanner
        , TextView sendButton
        , Toolbar toolbar
        ) {
        // The fields are assigned only after the base constructor returns, so they are still null
        // during that constructor.
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.messageList = messageList;
        this.noticeBanner = noticeBanner;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }
}

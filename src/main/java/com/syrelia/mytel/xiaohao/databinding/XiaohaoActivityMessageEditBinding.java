/*
 * Exposes the new-message screen's five views as final fields, filled once by a subclass that
 * passes them in parameter order. The fields cannot be reassigned afterwards.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

    /**
     * Two pairs share a type: contentInput and peerNumberInput, and contactButton and sendButton.
     * A swapped pair still compiles but wires the number into the text field or the send action
     * into the contact button.
     */
    protected XiaohaoActivityMessageEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView contactButton
        , EditText contentInput
        , EditText peerNumberInput
        , TextView sendButton
        , Toolbar toolbar
        ) {
        // The views are stored only after the base constructor has run, so they are null within
        // it.
        super(bindingComponent, root, localFieldCount);
        this.contactButton = contactButton;
        this.contentInput = contentInput;
        this.peerNumberInput = peerNumberInput;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }
}

/*
 * Holds the three views that a subclass finds in the conversation layout and passes to the
 * constructor; the fields are final, so they are fixed once the binding is built.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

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
        // localFieldCount tells the base class how many observable fields to watch; the
        // implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tipView = tipView;
        this.toolbar = toolbar;
    }
}

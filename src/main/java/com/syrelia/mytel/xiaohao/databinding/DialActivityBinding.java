/*
 * Exposes the dial screen's ten views as final fields and carries the activity that the layout's
 * expressions call into. A subclass supplies the views through the protected constructor and
 * implements setActivity. getActivity returns whatever mActivity currently holds.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.dail.XiaohaoDailActivity;

/**
 * Binding for xiaohao_activity_dail: the typed number with its hint and delete button, the call-log
 * and search list, the key pad, and the menu and call buttons. The layout binds the call and delete
 * buttons to the activity set with setActivity.
 */
public abstract class DialActivityBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView callButton;
    @NonNull
    public final RecyclerView callLogList;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout keypadPanel;
    @NonNull
    public final RecyclerView keypadRecycler;
    @NonNull
    public final FrameLayout listPanel;
    @NonNull
    public final TextView menuButton;
    @NonNull
    public final TextView numberInput;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected XiaohaoDailActivity mActivity;

    /**
     * The types alone cannot catch a swap among the five TextViews or the two RecyclerViews, so
     * subclasses must keep this exact order.
     */
    protected DialActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView callButton
        , RecyclerView callLogList
        , TextView deleteButton
        , TextView hintText
        , LinearLayout keypadPanel
        , RecyclerView keypadRecycler
        , FrameLayout listPanel
        , TextView menuButton
        , TextView numberInput
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.callButton = callButton;
        this.callLogList = callLogList;
        this.deleteButton = deleteButton;
        this.hintText = hintText;
        this.keypadPanel = keypadPanel;
        this.keypadRecycler = keypadRecycler;
        this.listPanel = listPanel;
        this.menuButton = menuButton;
        this.numberInput = numberInput;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so the concrete binding decides how the activity is stored and when the layout is
     * rebound.
     */
    public abstract void setActivity(@Nullable XiaohaoDailActivity activity);

    @Nullable
    public XiaohaoDailActivity getActivity() {
        // Null until mActivity has been assigned.
        return mActivity;
    }
}

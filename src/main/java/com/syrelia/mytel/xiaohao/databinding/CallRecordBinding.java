/*
 * Declares the typed view handles of a call-log row and the ways to inflate it. Subclasses fill
 * the seven final fields once through the protected constructor. Callers obtain an instance from
 * inflate, which names the row layout and lets DataBindingUtil create the binding.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Binding for xiaohao_item_dail_calllog_list, one call-log row of the dial pad's list.
 */
public abstract class CallRecordBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView detailButton;
    @NonNull
    public final TextView directionIcon;
    @NonNull
    public final LinearLayout item;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;

    /**
     * localFieldCount is the number of observed fields the subclass tracks, and
     * ItemDailCalllogListBinding passes 0.
     */
    protected CallRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView bodyText
        , CheckBox checkBox
        , TextView detailButton
        , TextView directionIcon
        , LinearLayout item
        , TextView nameText
        , TextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bodyText = bodyText;
        this.checkBox = checkBox;
        this.detailButton = detailButton;
        this.directionIcon = directionIcon;
        this.item = item;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public static CallRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CallRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the row is added to root at once. If the binding created for
        // this layout is not a CallRecordBinding, the cast for the type argument throws
        // ClassCastException.
        return android.databinding.DataBindingUtil.<CallRecordBinding>inflate(inflater, R.layout.xiaohao_item_dail_calllog_list, root, attachToRoot, bindingComponent);
    }
}

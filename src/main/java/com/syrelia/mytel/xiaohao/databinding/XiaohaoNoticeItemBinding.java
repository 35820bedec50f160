/*
 * Exposes the received-message row's six views as final fields, filled once by a subclass that
 * finds them by id. The static inflate methods create a row from xiaohao_item_message_receive and
 * return the binding class registered for it. The adapter can therefore hold this type alone.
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
 * Binding for xiaohao_item_message_receive, a message received in the thread.
 */
public abstract class XiaohaoNoticeItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView failedIcon;
    @NonNull
    public final TextView resendAnchor;

    /**
     * bodyText, dateText, failedIcon and resendAnchor are all TextView, so only parameter order
     * keeps them apart; a swap compiles and binds the wrong view.
     */
    protected XiaohaoNoticeItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView bodyText
        , CheckBox checkBox
        , LinearLayout contentView
        , TextView dateText
        , TextView failedIcon
        , TextView resendAnchor
        ) {
        // The fields are set only after the base constructor returns, so they are still null if
        // read during it.
        super(bindingComponent, root, localFieldCount);
        this.bodyText = bodyText;
        this.checkBox = checkBox;
        this.contentView = contentView;
        this.dateText = dateText;
        this.failedIcon = failedIcon;
        this.resendAnchor = resendAnchor;
    }
    /**
     * Falls back to the default DataBindingComponent, which may be null.
     */
    @NonNull
    public static XiaohaoNoticeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XiaohaoNoticeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent only lends layout parameters; the row is not added
        // to it, as list adapters require.
        return android.databinding.DataBindingUtil.<XiaohaoNoticeItemBinding>inflate(inflater, R.layout.xiaohao_item_message_receive, root, attachToRoot, bindingComponent);
    }
}

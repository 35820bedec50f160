/*
 * Holds the seven views of a conversation row and inflates it. The protected constructor sets the
 * final fields once, and inflate loads xiaohao_item_conversation through DataBindingUtil and
 * returns it as this type. ItemConversationBindingImpl is a subclass that maps the layout's ids
 * into these fields.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;


/**
 * Binding for xiaohao_item_conversation, one row of the conversation list.
 */
public abstract class ItemConversationBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView defaultIcon;
    @NonNull
    public final TextView draftIcon;
    @NonNull
    public final TextView failedIcon;
    @NonNull
    public final TextView nameText;

    /**
     * Subclasses must follow this order. A CheckBox is also a TextView, so misordered arguments
     * can still compile.
     */
    protected ItemConversationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox checkBox
        , TextView contentText
        , TextView dateText
        , TextView defaultIcon
        , TextView draftIcon
        , TextView failedIcon
        , TextView nameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.contentText = contentText;
        this.dateText = dateText;
        this.defaultIcon = defaultIcon;
        this.draftIcon = draftIcon;
        this.failedIcon = failedIcon;
        this.nameText = nameText;
    }
    @NonNull
    public static ItemConversationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConversationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the row is returned unattached. A layout bound to another class
        // fails the type-argument cast with ClassCastException.
        return android.databinding.DataBindingUtil.<ItemConversationBinding>inflate(inflater, R.layout.xiaohao_item_conversation, root, attachToRoot, bindingComponent);
    }
}

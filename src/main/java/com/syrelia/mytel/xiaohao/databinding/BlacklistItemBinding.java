/*
 * Declares the binding contract for the xiaohao_item_blacklist row. It exposes the row's
 * LinearLayout and the blacklistText TextView and holds the bound Blacklist model. The static
 * inflate and bind overloads all resolve to DataBindingUtil.inflate or the base class bind with
 * that layout id. When no DataBindingComponent is given they use the default one, and they return
 * the concrete binding for the layout. The subclass implements setBlacklist, which decides what
 * the row's text views show.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.xiaohao.model.Blacklist;

public abstract class BlacklistItemBinding extends ViewDataBinding {

    @Bindable
    protected Blacklist blacklist;

    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView blacklistText;

    /**
     * The subclass passes in the views it found. These public fields are final, so they are set
     * once here.
     */
    protected BlacklistItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   LinearLayout layout,
                                   TextView blacklistText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.blacklistText = blacklistText;
    }

    @NonNull
    public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable DataBindingComponent component) {
        return DataBindingUtil.<BlacklistItemBinding>inflate(inflater, R.layout.xiaohao_item_blacklist, root, attachToRoot, component);
    }

    @NonNull
    public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlacklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Returns the row detached from any parent and without parent layout params.
        return DataBindingUtil.<BlacklistItemBinding>inflate(inflater, R.layout.xiaohao_item_blacklist, null, false, component);
    }

    public static BlacklistItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BlacklistItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up the binding for an already inflated view by this layout id and casts it.
        return (BlacklistItemBinding) bind(component, view, R.layout.xiaohao_item_blacklist);
    }

    public abstract void setBlacklist(@Nullable Blacklist value);
}

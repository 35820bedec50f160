/*
 * Declares the binding type for the Qinxin card layout and holds the bound QinxinHomeCard in a
 * @Bindable field that the concrete binding reads when binding and when handling gestures. setCard
 * is left abstract so the concrete binding can mark itself dirty and schedule a rebind. The static
 * factories inflate layout_home_item_qinxin or attach to an existing view, defaulting to
 * DataBindingUtil.getDefaultComponent().
 */
package com.syrelia.mytel.home.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.home.home.card.QinxinHomeCard;

public abstract class QinxinItemBinding extends ViewDataBinding {

    /**
     * Protected so subclasses can read it; outside code sets it through setCard, and null means no
     * card is bound.
     */
    @Bindable
    protected QinxinHomeCard card;


    protected QinxinItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    //setters
    public abstract void setCard(@Nullable QinxinHomeCard card);

    @NonNull
    public static QinxinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot false keeps the new view detached while still taking layout parameters from the
     * parent.
     */
    @NonNull
    public static QinxinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (QinxinItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_item_qinxin,
                    root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QinxinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QinxinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (QinxinItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_home_item_qinxin, null, false, bindingComponent);
    }

    public static QinxinItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from layout_home_item_qinxin.
     */
    public static QinxinItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (QinxinItemBinding)bind(bindingComponent, view, R.layout.layout_home_item_qinxin);
    }
}

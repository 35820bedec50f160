/*
 * Holds typed handles to the views of R.layout.xiaohao_activity_autoshut and the static entry
 * points that produce them. The inflate overloads run DataBindingUtil.inflate on that layout, and
 * the bind overloads attach to a view tree already inflated from it. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). On both paths the library builds the
 * concrete subclass, which passes the six views to the protected constructor, so each public field
 * is set once and, being final, is never reassigned.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.widget.LimitedSwitch;

public abstract class XiaohaoAutoshutBinding extends ViewDataBinding {

    // views

    @NonNull
    public final LinearLayout closeLayout;
    @NonNull
    public final TextView endText;
    @NonNull
    public final LinearLayout openLayout;
    @NonNull
    public final TextView startText;
    @NonNull
    public final LimitedSwitch autoshutSwitch;
    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount is the number of observable variables the concrete binding watches, and the
     * subclass shown passes 0. Each view argument goes into the field of the same role, so the
     * subclass must list its casts in this parameter order.
     */
    protected XiaohaoAutoshutBinding(DataBindingComponent bindingComponent, View root,
                                     int localFieldCount, LinearLayout closeLayout,
                                     TextView endText, LinearLayout openLayout, TextView startText,
                                     LimitedSwitch autoshutSwitch, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.closeLayout = closeLayout;
        this.endText = endText;
        this.openLayout = openLayout;
        this.startText = startText;
        this.autoshutSwitch = autoshutSwitch;
        this.toolbar = toolbar;
    }

    @NonNull
    public static XiaohaoAutoshutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload, so a component set through
        // DataBindingUtil.setDefaultComponent applies without the caller passing one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil
            .getDefaultComponent());
    }

    @NonNull
    public static XiaohaoAutoshutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable DataBindingComponent component) {
        // When attachToParent is true the inflated root is added to parent. The cast holds only
        // because this layout id is the one the library pairs with this binding class.
        return (XiaohaoAutoshutBinding) DataBindingUtil.inflate(inflater,
            R.layout.xiaohao_activity_autoshut, parent, attachToParent, component);
    }

    @NonNull
    public static XiaohaoAutoshutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiaohaoAutoshutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates with a null parent and no attach, so layout parameters on the root are not
        // resolved against any parent, and the caller must add getRoot() to a hierarchy itself.
        return (XiaohaoAutoshutBinding) DataBindingUtil.inflate(inflater,
            R.layout.xiaohao_activity_autoshut, null, false, component);
    }

    public static XiaohaoAutoshutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static XiaohaoAutoshutBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // ViewDataBinding's static bind helper wraps an existing view instead of inflating. The
        // view must be the root of a tree built from this same layout.
        return (XiaohaoAutoshutBinding) bind(component, view,
            R.layout.xiaohao_activity_autoshut);
    }
}

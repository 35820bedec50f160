/*
 * Exposes the two LinearLayout rows and two LimitedSwitch controls of the
 * xiaohao_fragment_black106 layout as public final fields. A subclass finds the views and sets the
 * fields once through the constructor. Static inflate overloads build the view tree from the
 * layout, and bind overloads wrap a tree that already exists. Overloads without a
 * DataBindingComponent substitute DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.widget.LimitedSwitch;

public abstract class Black106Binding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final LimitedSwitch limitSwitch;
    @NonNull
    public final LinearLayout appLayout;
    @NonNull
    public final LimitedSwitch appLimitSwitch;

    /**
     * The views must arrive in the order layout, limitSwitch, appLayout, appLimitSwitch; the two
     * LinearLayouts share a type, as do the two switches, so swapping either pair would still
     * compile and silently cross the fields.
     */
    protected Black106Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout layout
        , LimitedSwitch limitSwitch
        , LinearLayout appLayout
        , LimitedSwitch appLimitSwitch
        ) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.limitSwitch = limitSwitch;
        this.appLayout = appLayout;
        this.appLimitSwitch = appLimitSwitch;
    }
    @NonNull
    public static Black106Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Black106Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false a non-null root only supplies layout parameters; with true the
        // inflated tree is added to it.
        return android.databinding.DataBindingUtil.<Black106Binding>inflate(inflater, R.layout.xiaohao_fragment_black106, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Black106Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Black106Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns a detached tree, so the caller places getRoot() into its container.
        return android.databinding.DataBindingUtil.<Black106Binding>inflate(inflater, R.layout.xiaohao_fragment_black106, null, false, bindingComponent);
    }
    public static Black106Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Black106Binding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding for an existing view of this layout, creating one if the view has
        // none yet.
        return (Black106Binding)bind(bindingComponent, view, R.layout.xiaohao_fragment_black106);
    }
}

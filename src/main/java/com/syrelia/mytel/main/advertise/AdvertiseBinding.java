/*
 * Typed binding for the activity_advertise layout, exposing its button text view and image view as
 * fields. Every static inflate and bind helper goes through DataBindingUtil or
 * ViewDataBinding.bind with this layout id. The framework then asks DataBinderMapperImpl, which
 * builds the concrete AdvertiseBindingImpl, and the result is cast back to this type.
 */
package com.syrelia.mytel.main.advertise;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrelia.mytel.R;

public abstract class AdvertiseBinding extends ViewDataBinding {
    @NonNull
    public final TextView button;
    @NonNull
    public final ImageView image;

    /**
     * localFieldCount is forwarded to ViewDataBinding; AdvertiseBindingImpl passes 0 since it
     * observes no fields. The two views arrive already located by the subclass.
     */
    protected AdvertiseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView button
        , ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.image = image;
    }

    @NonNull
    public static AdvertiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component, which can be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdvertiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdvertiseBinding)DataBindingUtil.inflate(inflater, R.layout.activity_advertise, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdvertiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (AdvertiseBinding)DataBindingUtil.inflate(inflater, R.layout.activity_advertise, null, false, bindingComponent);
    }
    public static AdvertiseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdvertiseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view carrying this layout's tag; DataBinderMapperImpl throws for
        // a missing or mismatched tag.
        return (AdvertiseBinding)bind(bindingComponent, view, R.layout.activity_advertise);
    }
}

/*
 * Declares the typed binding for the home-page info layout. It holds the bound presenter and
 * index, exposes five view references that a subclass hands to the constructor, and offers static
 * inflate and bind factories. Every factory goes through DataBindingUtil with the same layout
 * resource, so the runtime decides which concrete binding is returned. Callers then set the
 * presenter and index, and the subclass turns each set into a rebind.
 */
package com.syrelia.mytel.palm.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.palm.home.QinxinHomePresenter;

/**
 * Home page data-binding layout.
 *
 * @see HomePageInfoBindingImpl
 */
public abstract class HomePageInfoBinding extends ViewDataBinding {
    /* Bound variables */
    @Bindable
    protected QinxinHomePresenter presenter;
    /**
     * Picks which entry the presenter reads. It stays nullable here, and the implementation
     * unboxes a null index as 0 when filling text.
     */
    @Bindable
    protected Integer index;

    /* Views which could be directly manipulated */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView headerBackground;
    @NonNull
    public final LinearLayout normalLayout;
    @NonNull
    public final LinearLayout unnormalLayout;
    @NonNull
    public final TextView historyLink;

    /**
     * The views arrive in a fixed order from the subclass, which takes them out of its mapped-view
     * array. That order differs from the field order (historyLink comes before headerBackground),
     * so swapping two arguments of the same type would wire the wrong views with no error.
     */
    protected HomePageInfoBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  TextView titleText,
                                  TextView historyLink,
                                  TextView headerBackground,
                                  LinearLayout normalLayout,
                                  LinearLayout unnormalLayout) {
        // localFieldCount tells the base class how many observed objects to track; the
        // implementation passes 1, for the presenter.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.historyLink = historyLink;
        this.headerBackground = headerBackground;
        this.normalLayout = normalLayout;
        this.unnormalLayout = unnormalLayout;
    }

    public abstract void setPresenter(@Nullable QinxinHomePresenter presenter);

    public abstract void setIndex(@Nullable Integer index);

    @NonNull
    public static HomePageInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated root is added to root; the binding is returned
        // in both cases.
        return android.databinding.DataBindingUtil.inflate(inflater,
                R.layout.qinxin_layout_home_page_info,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomePageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must add getRoot() to a container itself.
        return android.databinding.DataBindingUtil.inflate(inflater,
                R.layout.qinxin_layout_home_page_info,
                null, false, bindingComponent);
    }

    public static HomePageInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static HomePageInfoBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // The layout id, not the view, tells the runtime which binding to build, so view must have
        // been inflated from qinxin_layout_home_page_info.
        return (HomePageInfoBinding) bind(bindingComponent, view,
                R.layout.qinxin_layout_home_page_info);
    }
}

/*
 * Typed handle on the qinxin_activity_home layout, exposing twelve of its views: two image views,
 * four LinearLayout containers, a DotIndicator, title, subtitle and value text views, a ViewPager
 * and a Toolbar. Every field is final and set once in the constructor from views a subclass has
 * located. The inflate overloads create the tree from R.layout.qinxin_activity_home, and bind
 * wraps an existing tree. Both defer to the data-binding library and cast its result, so they
 * succeed only if the binding registered for that layout id is an ActivityHomeBinding.
 */
package com.syrelia.mytel.palm.binding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityHomeBinding extends android.databinding.ViewDataBinding  {
    
    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final android.widget.ImageView rightImage;
    @NonNull
    public final android.widget.LinearLayout bannerContainer;
    @NonNull
    public final android.widget.LinearLayout indicatorContainer;
    @NonNull
    public final com.syrelia.mytel.widget.DotIndicator dotIndicator;
    @NonNull
    public final android.widget.LinearLayout tabContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.LinearLayout infoContainer;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Arguments follow the field order exactly. Several share a type, so a subclass that swaps two
     * of them still compiles but wires the wrong views.
     */
    protected ActivityHomeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.ImageView leftImage, android.widget.ImageView rightImage, android.widget.LinearLayout bannerContainer, android.widget.LinearLayout indicatorContainer, com.syrelia.mytel.widget.DotIndicator dotIndicator, android.widget.LinearLayout tabContainer, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.LinearLayout infoContainer, android.widget.TextView valueText, android.support.v4.view.ViewPager viewPager, android.support.v7.widget.Toolbar toolbar) {
        super(bindingComponent, root_, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.bannerContainer = bannerContainer;
        this.indicatorContainer = indicatorContainer;
        this.dotIndicator = dotIndicator;
        this.tabContainer = tabContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoContainer = infoContainer;
        this.valueText = valueText;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default component. attachToRoot decides whether the tree joins root or root only
     * lends layout parameters.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityHomeBinding)DataBindingUtil.inflate(inflater, com.syrelia.mytel.palm.R.layout.qinxin_activity_home, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, using the default component.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent means no container supplies layout parameters, and the caller attaches the
     * root later.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityHomeBinding)DataBindingUtil.inflate(inflater, com.syrelia.mytel.palm.R.layout.qinxin_activity_home, null, false, bindingComponent);
    }
    public static ActivityHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through the mapper for R.layout.qinxin_activity_home, which requires the view's tag to
     * be "layout/qinxin_activity_home_0".
     */
    public static ActivityHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityHomeBinding)bind(bindingComponent, view, com.syrelia.mytel.palm.R.layout.qinxin_activity_home);
    }
}

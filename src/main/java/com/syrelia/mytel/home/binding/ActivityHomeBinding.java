/*
 * Gives code typed access to three views of the activity_home layout, a frame container, a linear
 * container and a divider, through public final fields filled by a subclass constructor. The
 * inflate methods build a new view tree from that layout, and bind wraps a tree that is already
 * inflated. Each variant without a component argument forwards to one that takes it, filling in
 * DataBindingUtil's default component.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.syrelia.mytel.home.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final View indicatorDivider;

  /**
   * Only a subclass calls this, passing views it has already found in the tree; _localFieldCount
   * is the number of observable fields the base class should watch.
   */
  protected ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, LinearLayout indicatorContainer,
      View indicatorDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.indicatorContainer = indicatorContainer;
    this.indicatorDivider = indicatorDivider;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a root given, the layout's params are resolved against that parent, and attachToRoot
    // true also adds the new tree to it.
    return (ActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root view gets no layout params from one, so the caller must add it to a
    // container itself.
    return (ActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false, bindingComponent);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_home; the cast relies on the library returning the
    // binding made for that layout.
    return (ActivityHomeBinding)bind(bindingComponent, view, R.layout.activity_home);
  }
}

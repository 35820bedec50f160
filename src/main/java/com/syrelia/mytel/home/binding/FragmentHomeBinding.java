/*
 * Gives typed access to the four id'd views of the fragment_home layout (coordinator root, banner
 * container, list and scan icon) and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.fragment_home, so the library decides which concrete
 * subclass is returned, and bind goes through ViewDataBinding.bind with the same layout id.
 * Overloads without a DataBindingComponent fetch the default component and delegate to the
 * overload that takes one.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.widget.IconfontTextView;

public abstract class FragmentHomeBinding extends ViewDataBinding {

  @NonNull
  public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
  @NonNull
  public final FrameLayout bannerContainer;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final IconfontTextView scanIcon;

  /**
   * The view references are fixed once here and never reassigned, so callers may hold them for the
   * binding's lifetime; localFieldCount tells the base class how many observable fields to track,
   * and the concrete subclass passes 0.
   */
  protected FragmentHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      android.support.design.widget.CoordinatorLayout coordinatorLayout, FrameLayout bannerContainer, RecyclerView recyclerView,
      IconfontTextView scanIcon) {
    super(bindingComponent, root, localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.bannerContainer = bannerContainer;
    this.recyclerView = recyclerView;
    this.scanIcon = scanIcon;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil returning the binding registered for fragment_home; with
    // attachToRoot false a non-null root only supplies layout parameters to the inflated view.
    return (FragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null root and false returns the hierarchy unattached and without parent layout
    // parameters.
    return (FragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Nothing is inflated here: the given view must already hold the fragment_home hierarchy for
    // the cast to this type to hold.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}

/*
 * Gives typed access to the fragment_card_sort layout: a RecyclerView for the list and two text
 * views, a description and a link, held in public final fields set by a subclass constructor. The
 * inflate overloads build the layout, usually into a fragment's container, and bind wraps an
 * existing tree. The overloads that lack a component fill in DataBindingUtil's default and
 * forward, so each path reaches DataBindingUtil or the base class's bind.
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
import android.widget.TextView;

import com.syrelia.mytel.home.R;

public abstract class FragmentCardSortBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardSortNoneDesc;

  @NonNull
  public final TextView cardSortNoneLink;

  @NonNull
  public final RecyclerView cardSortRecyclerView;

  /**
   * Called only by the subclass with views it already located; _localFieldCount is the number of
   * observable fields the base should track.
   */
  protected FragmentCardSortBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cardSortNoneDesc, TextView cardSortNoneLink,
      RecyclerView cardSortRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSortNoneDesc = cardSortNoneDesc;
    this.cardSortNoneLink = cardSortNoneLink;
    this.cardSortRecyclerView = cardSortRecyclerView;
  }

  @NonNull
  public static FragmentCardSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing the container with attachToRoot false gives the root the container's layout params
    // without adding it, leaving the attaching to the caller.
    return (FragmentCardSortBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_card_sort, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCardSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root gets no layout params until it is added somewhere.
    return (FragmentCardSortBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_card_sort, null, false, bindingComponent);
  }

  public static FragmentCardSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCardSortBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be inflated from fragment_card_sort for the cast to hold.
    return (FragmentCardSortBinding)bind(bindingComponent, view, R.layout.fragment_card_sort);
  }
}

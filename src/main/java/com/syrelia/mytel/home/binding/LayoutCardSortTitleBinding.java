/*
 * Gives typed access to the title and description text views of the card-sort heading layout and
 * offers factories that inflate layout_card_sort_title or wrap a view already built from it.
 * Overloads without a DataBindingComponent fetch the default one and delegate; each path ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with that layout id, which returns the concrete
 * subclass. The class holds no bindable state, so callers set the two texts directly through the
 * fields.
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
import android.widget.TextView;

import com.syrelia.mytel.home.R;

public abstract class LayoutCardSortTitleBinding extends ViewDataBinding {

  @NonNull
  public final TextView descText;
  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is positional: the subclass passes the description slot first and the title
   * slot second, matching this signature.
   */
  protected LayoutCardSortTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView descText, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.descText = descText;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutCardSortTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCardSortTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil returning the binding registered for
    // layout_card_sort_title; with attachToRoot false the root only supplies layout parameters.
    return (LayoutCardSortTitleBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_sort_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutCardSortTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCardSortTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root and false return the heading unattached and without parent layout parameters.
    return (LayoutCardSortTitleBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_sort_title, null, false, bindingComponent);
  }

  public static LayoutCardSortTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCardSortTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The given view must already hold the layout_card_sort_title hierarchy for the cast to this
    // type to hold.
    return (LayoutCardSortTitleBinding)bind(bindingComponent, view, R.layout.layout_card_sort_title);
  }
}

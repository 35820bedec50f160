/*
 * Gives typed access to a sortable row's drag handle, row container and top divider, together with
 * a bindable item string, and provides factories that inflate layout_card_sort_item or wrap a view
 * already built from it. Each overload without a DataBindingComponent delegates with the default
 * one, and all of them end in DataBindingUtil.inflate or ViewDataBinding.bind with that layout id,
 * which yields the concrete subclass. The item text reaches the screen only through setItem,
 * implemented by that subclass.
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
import android.widget.LinearLayout;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.widget.IconfontTextView;

public abstract class LayoutCardSortItemBinding extends ViewDataBinding {

  @NonNull
  public final IconfontTextView dragHandler;
  @NonNull
  public final LinearLayout sortLayout;
  @NonNull
  public final View topDivider;

  /**
   * Current row text; written by setItem and read by the subclass when it rebinds.
   */
  @Bindable
  protected String item;

  /**
   * Parameter order is positional and must match the order in which the subclass passes its mapped
   * slots.
   */
  protected LayoutCardSortItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      IconfontTextView dragHandler, LinearLayout sortLayout, View topDivider) {
    super(bindingComponent, root, localFieldCount);
    this.dragHandler = dragHandler;
    this.sortLayout = sortLayout;
    this.topDivider = topDivider;
  }

  /**
   * Left abstract so the subclass can mark the item dirty and request a rebind alongside storing
   * it.
   */
  public abstract void setItem(@Nullable String item);

  @NonNull
  public static LayoutCardSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCardSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil returning the binding registered for
    // layout_card_sort_item; with attachToRoot false the parent only supplies layout parameters,
    // as list adapters usually need.
    return (LayoutCardSortItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_sort_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutCardSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCardSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root and false give an unattached row without parent layout parameters.
    return (LayoutCardSortItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_card_sort_item, null, false, bindingComponent);
  }

  public static LayoutCardSortItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCardSortItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The given view must already hold the layout_card_sort_item hierarchy, since nothing is
    // inflated here.
    return (LayoutCardSortItemBinding)bind(bindingComponent, view, R.layout.layout_card_sort_item);
  }
}

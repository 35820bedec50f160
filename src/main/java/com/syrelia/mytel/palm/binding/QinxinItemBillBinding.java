/*
 * Declares the abstract binding for the bill list item layout. It holds the typed views found in
 * that layout and the bound QinxinBillItem, and leaves setBill to the generated implementation.
 * The static inflate overloads inflate R.layout.qinxin_item_bill through DataBindingUtil and cast
 * the result, while the bind overloads wrap a view that already holds that layout. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.syrelia.mytel.palm.binding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.palm.detail.holder.QinxinBillItem;
import com.syrelia.mytel.widget.IconfontTextView;

public abstract class QinxinItemBillBinding extends ViewDataBinding {

  @NonNull
  public final TextView outcomeText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView balanceText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final IconfontTextView arrowIcon;
  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final RelativeLayout detailLayout;
  /**
   * Read by the implementation's executeBindings. Write it through setBill, because that call is
   * what marks the binding dirty and requests a rebind.
   */
  @Bindable
  protected QinxinBillItem bill;

  /**
   * localFieldCount is the number of observable fields the subclass tracks; the views are the ones
   * the subclass pulled from its bindings array.
   */
  protected QinxinItemBillBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  TextView outcomeText, TextView titleText, TextView balanceText, TextView dateText,
                                  IconfontTextView arrowIcon, LinearLayout containerLayout,
                                  RelativeLayout detailLayout) {

    super(bindingComponent, root, localFieldCount);
    this.outcomeText = outcomeText;
    this.titleText = titleText;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.arrowIcon = arrowIcon;
    this.containerLayout = containerLayout;
    this.detailLayout = detailLayout;
  }

  /**
   * The implementation stores the item, sets its change bit and requests a rebind; a null item is
   * accepted.
   */
  public abstract void setBill(@Nullable QinxinBillItem bill);

  @NonNull
  public static QinxinItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QinxinItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable DataBindingComponent component) {
    return (QinxinItemBillBinding) DataBindingUtil
      .inflate(inflater, R.layout.qinxin_item_bill, root, attachToRoot, component);
  }

  @NonNull
  public static QinxinItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QinxinItemBillBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return (QinxinItemBillBinding) DataBindingUtil
      .inflate(inflater, R.layout.qinxin_item_bill, null, false, component);
  }

  public static QinxinItemBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil
      .getDefaultComponent());
  }

  public static QinxinItemBillBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from qinxin_item_bill; the layout id selects which generated
    // binding is built for it.
    return (QinxinItemBillBinding) bind(component, view, R.layout.qinxin_item_bill);
  }
}

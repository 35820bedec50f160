/*
 * Declares the abstract binding for one cost-detail row, holding its name and value text views and
 * the bound OutcomeDetail. setDetail is left to the generated implementation. The inflate
 * overloads inflate R.layout.qinxin_item_bill_cost_detail through DataBindingUtil and cast the
 * result, and the bind overloads wrap an existing view of that layout. Variants without a
 * component argument use DataBindingUtil's default component.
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
import android.widget.TextView;

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.palm.model.OutcomeDetail;

public abstract class QinxinItemBillCostDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView valueText;

  /**
   * Read by the implementation's executeBindings; write it through setDetail so the binding is
   * marked dirty and rebound.
   */
  @Bindable
  protected OutcomeDetail detail;

  /**
   * The two text views come from slots 1 and 2 of the implementation's bindings array.
   */
  protected QinxinItemBillCostDetailBinding(DataBindingComponent bindingComponent,
                                            View root, int localFieldCount,
                                            TextView nameText, TextView valueText) {
    super(bindingComponent, root, localFieldCount);
    this.nameText = nameText;
    this.valueText = valueText;
  }

  /**
   * The implementation stores the detail, sets its change bit and requests a rebind; null clears
   * both texts on the next pass.
   */
  public abstract void setDetail(@Nullable OutcomeDetail detail);

  @NonNull
  public static QinxinItemBillCostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QinxinItemBillCostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return (QinxinItemBillCostDetailBinding) DataBindingUtil
      .inflate(inflater, R.layout.qinxin_item_bill_cost_detail, root, attachToRoot, component);
  }

  @NonNull
  public static QinxinItemBillCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QinxinItemBillCostDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent component) {
    // Inflates with no parent; the caller adds the returned root view to a container.
    return (QinxinItemBillCostDetailBinding) DataBindingUtil
      .inflate(inflater, R.layout.qinxin_item_bill_cost_detail, null, false, component);
  }

  public static QinxinItemBillCostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil
      .getDefaultComponent());
  }

  public static QinxinItemBillCostDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from qinxin_item_bill_cost_detail; the layout id selects the
    // generated binding.
    return (QinxinItemBillCostDetailBinding) bind(component, view, R.layout.qinxin_item_bill_cost_detail);
  }
}

/*
 * Declares the abstract binding for a pie-chart legend row, exposing the indicator view and the
 * bound QinxinPiechartView.Statistic. setStatistic is left to the generated implementation. The
 * inflate overloads inflate R.layout.qinxin_item_flow_detail_item through DataBindingUtil and cast
 * the result, and the bind overloads wrap an existing view of that layout. Variants without a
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

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.palm.widget.QinxinPiechartView;

public abstract class QinxinItemFlowDetailItemBinding extends ViewDataBinding {

  /**
   * Plain View found by layout id (slot 3 in the implementation) rather than by binding tag; no
   * binding expression writes to it.
   */
  @NonNull
  public final View indicatorView;

  /**
   * Read by executeBindings; write it through setStatistic so a rebind is requested.
   */
  @Bindable
  protected QinxinPiechartView.Statistic statistic;

  protected QinxinItemFlowDetailItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                            View indicatorView) {
    super(bindingComponent, root, localFieldCount);
    this.indicatorView = indicatorView;
  }

  /**
   * The implementation stores the statistic, sets its change bit and requests a rebind; null is
   * accepted.
   */
  public abstract void setStatistic(@Nullable QinxinPiechartView.Statistic statistic);

  @NonNull
  public static QinxinItemFlowDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QinxinItemFlowDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot,
                                                        @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters.
    return (QinxinItemFlowDetailItemBinding) DataBindingUtil
      .inflate(inflater, R.layout.qinxin_item_flow_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static QinxinItemFlowDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QinxinItemFlowDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent component) {
    // Inflates with no parent; the caller must attach the returned view.
    return (QinxinItemFlowDetailItemBinding) DataBindingUtil
      .inflate(inflater, R.layout.qinxin_item_flow_detail_item, null, false, component);
  }

  public static QinxinItemFlowDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil
      .getDefaultComponent());
  }

  public static QinxinItemFlowDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from qinxin_item_flow_detail_item; the layout id selects the
    // generated binding.
    return (QinxinItemFlowDetailItemBinding) bind(component, view, R.layout.qinxin_item_flow_detail_item);
  }
}

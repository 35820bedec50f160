/*
 * Shows one pie-chart Statistic as a label text and a value text. setStatistic stores it, sets bit
 * 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings writes
 * statistic.label to titleText and the float value, turned into a string, to percentText whenever
 * either bit is set. The indicator view is only looked up by id and is not written here.
 */
package com.syrelia.mytel.palm.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.palm.BR;
import com.syrelia.mytel.palm.widget.QinxinPiechartView;

public class QinxinItemFlowDetailItemBindingImpl extends QinxinItemFlowDetailItemBinding {

  // fields
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final LinearLayout mRootLayout;
  @NonNull
  private final TextView titleText;
  @NonNull
  private final TextView percentText;

  private long mDirtyFlags = -1L;

  // init
  static {
    sViewsWithIds.put(R.id.qinxin_balance_flow_detail_item_indicator, 3);
  }

  public QinxinItemFlowDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
    // 4 slots, indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private QinxinItemFlowDetailItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
    // Only the indicator goes to the base class; the root and the two texts are private to this
    // class.
    super(bindingComponent, root, 0,
      (View) bindings[3]);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.percentText = (TextView) bindings[2];
    this.percentText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidation bit, tested together with 0x1 through mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setStatistic(@Nullable QinxinPiechartView.Statistic statistic) {
    // Assigned before the bit is set so the next pass reads this statistic.
    this.statistic = statistic;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.statistic);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.syrelia.mytel.palm.widget.QinxinPiechartView.Statistic statistic1 = statistic;
    java.lang.String statisticValue = null;
    // Defaults to 0, so a null statistic still produces "0.0" for percentText while the label
    // stays null.
    float statisticValue1 = 0;
    java.lang.String statisticLabel = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // statisticValue holds the label string and statisticValue1 holds the float value.
      if (statistic1 != null) {
        // read statistic.label
        statisticValue = statistic1.label;
        // read statistic.value
        statisticValue1 = statistic1.value;
      }

      // read "" + statistic.value
      statisticLabel = "" + statisticValue1;
    }
    // titleText receives the label and percentText the formatted value, both on any rebind caused
    // by bit 0x1 or 0x2.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, statisticValue);
      TextViewBindingAdapter.setText(this.percentText, statisticLabel);
    }
  }

}

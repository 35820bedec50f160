/*
 * Shows one OutcomeDetail as a name and a value text. setDetail stores the detail, sets bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings copies detail.name and
 * detail.value into the two text views whenever either bit is set (mask 0x3). A null detail leaves
 * both texts null.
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

import com.syrelia.mytel.palm.BR;
import com.syrelia.mytel.palm.model.OutcomeDetail;

public class QinxinItemBillCostDetailBindingImpl extends QinxinItemBillCostDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout mRootLayout;

  private long mDirtyFlags = -1L;

  public QinxinItemBillCostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
    // 3 slots: the root layout at 0, name text at 1, value text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private QinxinItemBillCostDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
    super(bindingComponent, root, 0,
      (TextView) bindings[1],  // name
      (TextView) bindings[2]);  // value
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.nameText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full invalidation and is tested together with 0x1 through mask 0x3.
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
  public void setDetail(@Nullable OutcomeDetail detail) {
    // Assigned before the bit is set, so the pass that clears 0x1 reads this detail.
    this.detail = detail;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.detail);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Local copy so the pass reads one detail even if setDetail runs meanwhile.
    com.syrelia.mytel.palm.model.OutcomeDetail detail1 = detail;
    java.lang.String detailValue = null;
    java.lang.String detailName = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null detail both strings stay null, so both texts are cleared.
      if (detail1 != null) {
        // read detail.value
        detailValue = detail1.value;
        // read detail.name
        detailName = detail1.name;
      }
    }

    // Both texts are written together on any rebind caused by bit 0x1 or 0x2.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, detailName);
      TextViewBindingAdapter.setText(this.valueText, detailValue);
    }
  }

}

/*
 * Fills the bill item's four text views from a QinxinBillItem. setBill stores the item, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings does its reads
 * when either bit is set (mask 0x3). It reads the previous-month balance, income, outcome and
 * month, builds the title from the month, and writes all four texts. Bits 0x4 and 0x8 exist only
 * inside one pass, to pick which branch of the title expression is computed.
 */
package com.syrelia.mytel.palm.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.palm.BR;
import com.syrelia.mytel.palm.detail.holder.QinxinBillItem;
import com.syrelia.mytel.widget.IconfontTextView;

public class QinxinItemBillBindingImpl extends QinxinItemBillBinding {

  // fields
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view
  @NonNull
  private final LinearLayout mRootLayout;
  @NonNull
  private final TextView mTitleText;
  @NonNull
  private final TextView mPreMonthBalanceText;
  @NonNull
  private final TextView mIncomeText;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  // init
  static {
    sViewsWithIds.put(R.id.i_am_a_useless_id_one, 5);
    sViewsWithIds.put(R.id.qinxin_item_bill_cost_detail_title, 6);
    sViewsWithIds.put(R.id.i_am_a_useless_id_two, 7);
    sViewsWithIds.put(R.id.qinxin_item_bill_cost_detail_arrow, 8);
    sViewsWithIds.put(R.id.qinxin_item_bill_cost_detail_container, 9);
    sViewsWithIds.put(R.id.i_am_a_useless_id_three, 10);
  }

  public QinxinItemBillBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
    // 11 slots, indexes 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private QinxinItemBillBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
    // Argument order must follow the base constructor: outcome, title, balance and date texts,
    // then arrow icon, detail container and detail title layout.
    super(bindingComponent, root, 0,
      (TextView) bindings[3],
      (TextView) bindings[5],
      (TextView) bindings[10],
      (TextView) bindings[7],
      (IconfontTextView) bindings[8],// cost_detail_arrow
      (LinearLayout) bindings[9],  // cost_detail_container
      (RelativeLayout) bindings[6]);// cost_detail_title
    // Slot 3 is a tagged view, so its binding marker is cleared like slots 0, 1, 2 and 4 below.
    this.outcomeText.setTag(null);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mTitleText = (TextView) bindings[1];
    this.mTitleText.setTag(null);
    this.mPreMonthBalanceText = (TextView) bindings[2];
    this.mPreMonthBalanceText.setTag(null);
    this.mIncomeText = (TextView) bindings[4];
    this.mIncomeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidation bit. It is kept apart from 0x1, and executeBindings treats
      // either as a reason to rebind.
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
  public void setBill(@Nullable QinxinBillItem bill) {
    // Assigned before the dirty bit is set, so the pass that clears the bit sees the new item.
    this.bill = bill;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copied into a local so one pass works on a single item even if setBill runs during binding.
    QinxinBillItem localPresenter = bill;
    String outcom = null;
    String preMonthBalance = null;
    String income = null;
    boolean isEmptyPresenter = false;
    String month = null;
    java.lang.String monthPresenterLabelPresenterG1MacroPresenterMonth = null;
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null item all four strings stay null and month is null, which makes
      // isEmptyPresenter true and selects the default title.
      if (localPresenter != null) {
        // read presenter.getPreMonthBalance()
        preMonthBalance = localPresenter.getPreMonthBalance();
        // read presenter.getIncome()
        income = localPresenter.getIncome();
        // read presenter.getOutcom()
        outcom = localPresenter.getOutcom();
        // read presenter.getMonth()
        month = localPresenter.getMonth();
      }

      // read TextUtils.isEmpty(presenter.getMonth())
      isEmptyPresenter = TextUtils.isEmpty(month);
      // Records the chosen branch: 0x8 for an empty month, 0x4 for a month needing a suffixed
      // title. Example: after setBill the flags are 0x1. A month of "x" is not empty, so 0x4 is
      // added and the title becomes "x" followed by the fixed suffix.
      if ((dirtyFlags & 0x3L) != 0) {
        if (isEmptyPresenter) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    }

    // Concatenation runs only for a non-empty month; for an empty month it is skipped, the value
    // stays null and is not used.
    if ((dirtyFlags & 0x4L) != 0) {
      // read presenter.month + "账单"
      monthPresenterLabelPresenterG1MacroPresenterMonth = month + "\u8d26\u5355";
    }

    String labelPresenterG1 = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // "本月账单" when no month is set, else the month's label
      labelPresenterG1 = isEmptyPresenter ? "\u672C\u6708\u8D26\u5355" : monthPresenterLabelPresenterG1MacroPresenterMonth;
    }

    // All four texts are written together whenever bit 0x1 or 0x2 was set; a null value clears the
    // text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.outcomeText, outcom);
      TextViewBindingAdapter.setText(this.mTitleText, labelPresenterG1);
      TextViewBindingAdapter.setText(this.mPreMonthBalanceText, preMonthBalance);
      TextViewBindingAdapter.setText(this.mIncomeText, income);
    }
  }

}

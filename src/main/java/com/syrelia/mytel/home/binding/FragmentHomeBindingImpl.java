/*
 * Concrete binding for fragment_home that only locates its views and tracks one dirty bit, because
 * the layout has no expressions to evaluate. The constructor maps views into slots, hands them to
 * the parent and then calls invalidateAll, which sets the bit and schedules a rebind.
 * executeBindings later just clears that bit, so hasPendingBindings turns false after the first
 * pass.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.syrelia.mytel.home.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before any
   * rebind runs.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.home_banner_container, 1);
    sViewsWithIds.put(R.id.home_recycler_view, 2);
    sViewsWithIds.put(R.id.xiaohao_home_scan, 3);
  }

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count, the root plus the three ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.design.widget.CoordinatorLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (com.syrelia.mytel.widget.IconfontTextView) bindings[3]
        );
    // Clears the lookup tag on the root now that it is captured; setRootTag then records this
    // binding on the root view.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Flags are read and written under the instance lock so a rebind pass and a call marking
    // changes cannot interleave.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (count 0), so there is never a field change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound in this layout; only the dirty flags are cleared
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

/*
 * Creates the fragment_card_sort binding: mapBindings gathers the root and three id-bearing views
 * into a four-slot array, and the private constructor passes the two text views and the list to
 * the base class. With no variables, executeBindings only clears the one dirty bit set at
 * construction or by invalidateAll.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.home.R;

public class FragmentCardSortBindingImpl extends FragmentCardSortBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is kept for the root; these ids fill slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_sort_recycler_view, 1);
    sViewsWithIds.put(R.id.card_sort_none_desc, 2);
    sViewsWithIds.put(R.id.card_sort_none_link, 3);
  }
  private long mDirtyFlags;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public FragmentCardSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentCardSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is description, link, list, which are slots 2, 3 and 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (RecyclerView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the root's layout tag precedes setRootTag, which stores this binding on the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, and it keeps hasPendingBindings true until the requested pass
        // runs.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound, so no field change ever triggers a rebind.
    return false;
  }
}

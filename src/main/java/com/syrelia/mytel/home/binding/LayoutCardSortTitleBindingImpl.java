/*
 * Concrete binding for the card-sort heading that captures the root, title and description views
 * and keeps one dirty bit, since the layout has no expressions. The constructor maps the views,
 * passes the two text views to the parent and calls invalidateAll, which sets 0x1 and schedules a
 * rebind. executeBindings only clears the bit again.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.syrelia.mytel.home.R;

public class LayoutCardSortTitleBindingImpl extends LayoutCardSortTitleBinding {

  /**
   * Begins with all bits set; invalidateAll in the constructor replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.card_sort_title, 1);
    sViewsWithIds.put(R.id.card_sort_desc, 2);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public LayoutCardSortTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutCardSortTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed before slot 1 because the parent takes the description first and the title
    // second.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The lookup tag on the root is cleared once it is captured; setRootTag then records this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this class uses, so hasPendingBindings is true exactly from
        // invalidateAll until the next executeBindings.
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
    // No observable fields are registered (count 0), so there is never a change to react to.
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

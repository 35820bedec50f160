/*
 * Builds the concrete activity_home binding: the public constructor walks the inflated tree once,
 * collecting views into an array by slot, and hands slots 1 to 3 to the base constructor. The
 * layout has no variables, so the dirty flag only records that the first pass is still pending,
 * and executeBindings just clears it.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syrelia.mytel.home.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root, which is why
    // mapBindings is asked for 4 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_indicator_container, 1);
    sViewsWithIds.put(R.id.home_indicator_divider, 2);
    sViewsWithIds.put(R.id.home_fragment_container, 3);
  }
  private long mDirtyFlags;
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: the frame container is slot 3, the indicator
    // container 1 and the divider 2.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (View) bindings[2]
        );
    this.mDirtyFlags = -1L;
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing the root's layout tag and then calling setRootTag stores this binding on the root,
    // so a later bind on that view can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; while it is set, hasPendingBindings reports true until the
        // scheduled pass clears it.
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
    // No observable fields are registered (count 0), so no field change ever asks for a rebind.
    return false;
  }
}

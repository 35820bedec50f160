/*
 * Creates the activity_welcome binding by collecting the layout's views into an array by slot and
 * passing three of them to the base constructor. The layout carries no variables, so the single
 * dirty bit only marks the pending first pass, which clears it and touches no view.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.widget.DotIndicator;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and slots 1 to 3 come from these ids, so the array size below is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_welcome_background, 1);
    sViewsWithIds.put(R.id.home_welcome_pager, 2);
    sViewsWithIds.put(R.id.home_welcome_indicator, 3);
  }
  private long mDirtyFlags;
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The constructor takes background, indicator and pager, which sit in slots 1, 3 and 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (DotIndicator) bindings[3]
        , (ViewPager) bindings[2]
        );
    this.mDirtyFlags = -1L;
    this.rootLayout = (FrameLayout) bindings[0];
    // Clearing the root's layout tag comes before setRootTag, which records this binding on the
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 stays set, so hasPendingBindings reports true until the requested pass clears it.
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
    // No fields are watched (count 0), so changes never request a rebind.
    return false;
  }
}

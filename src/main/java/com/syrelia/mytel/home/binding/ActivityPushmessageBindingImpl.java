/*
 * Creates the activity_pushmessage binding by collecting the layout's views into an indexed array
 * and passing the toolbar and text slots to the base class. With no variables or expressions, the
 * only state is one dirty bit, set on construction and on invalidateAll and cleared by the empty
 * executeBindings pass.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.home.R;

public class ActivityPushmessageBindingImpl extends ActivityPushmessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Id to slot map: slot 0 is reserved for the root, so the array size passed below is 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_pushmessage_toolbar, 1);
    sViewsWithIds.put(R.id.home_pushmessage_text, 2);
  }
  private long mDirtyFlags;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityPushmessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityPushmessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is text then toolbar, which are slots 2 and 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (Toolbar) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag marks this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 and calling requestRebind makes hasPendingBindings true until the
        // scheduled pass runs.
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
    // With zero watched fields, changes never trigger a rebind.
    return false;
  }
}

/*
 * Shows a row's item string in a text view. setItem stores the value, sets dirty bit 0x1, notifies
 * the item property and requests a rebind; executeBindings then copies the stored string into the
 * text view. invalidateAll sets 0x2, so the first pass, started from the constructor, also writes
 * the text, which is null if no item has been set yet.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.home.BR;
import com.syrelia.mytel.home.R;

public class LayoutCardSortItemBindingImpl extends LayoutCardSortItemBinding {

  private long mDirtyFlags = -1L;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.card_sort_top_divider, 2);
    sViewsWithIds.put(R.id.card_sort_layout, 3);
    sViewsWithIds.put(R.id.card_sort_drag_handler, 4);
  }
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView itemText;

  public LayoutCardSortItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutCardSortItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.syrelia.mytel.widget.IconfontTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.view.View) bindings[2]
        );
    // The root and the item text are kept privately because only this class writes to them.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.itemText = (android.widget.TextView) bindings[1];
    this.itemText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public void setItem(@Nullable String Item) {
    this.item = Item;
    synchronized(this) {
        // The bit is OR-ed in rather than assigned, so a pending full rebind survives:
        // invalidateAll followed by setItem leaves 0x3.
        mDirtyFlags |= 0x1L;
    }
    // Listeners registered on this binding hear about BR.item first; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String Item = null;
    synchronized(this) {
        // The flags are snapshot and cleared under the lock so a setItem during this pass marks a
        // fresh bit for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    // 0x1: item changed, 0x2: full rebind
    if ((dirtyFlags & 0x3L) != 0) {
        Item = item;
    }
    // Either bit triggers the write; for example, flags 0x1 after setItem give 0x1 & 0x3 = 1 and
    // update the text, while 0 leaves it untouched.
    if (((dirtyFlags & 0x3L)) != 0) {
      TextViewBindingAdapter.setText(this.itemText, Item);
    }
  }
}

/*
 * Wraps the no-calllog row, whose only view is its root text view. mapBindings gets one slot and,
 * with no id map, finds the root by its binding tag. The constructor then clears that tag and
 * invalidates. One dirty bit, 0x1, marks a pending pass, and hasPendingBindings reports whether it
 * is still set.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ContactDetailNoCallLogBindingImpl extends ContactDetailNoCallLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Views
    @NonNull
    private final android.widget.TextView emptyText;

    // Dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No id map is needed, because no view is exposed by id.
        sViewsWithIds = null;
    }

    public ContactDetailNoCallLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ContactDetailNoCallLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.emptyText = (android.widget.TextView) bindings[0];
        this.emptyText.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the single pass that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always returns false.
        return false;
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

    // No bound expressions: only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}

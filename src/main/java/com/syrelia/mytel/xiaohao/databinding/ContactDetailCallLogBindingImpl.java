/*
 * Holds the calllog row's views after inflation and runs the usual rebind cycle, although the
 * layout binds no expressions. The constructor maps the views, hands the three text views to the
 * parent, clears the root's binding tag and invalidates. One dirty bit, 0x1, is the only state.
 * invalidateAll sets it, executeBindings clears it under the same lock, and hasPendingBindings
 * reports it.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;


public class ContactDetailCallLogBindingImpl extends ContactDetailCallLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Views
    @NonNull
    private final android.widget.LinearLayout layout;

    // Dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xiaohao_contact_detail_calllog_time, 1);
        sViewsWithIds.put(R.id.xiaohao_contact_detail_calllog_number, 2);
        // The three text views are found by id in slots 1 to 3; slot 0 is the tagged root layout.
        sViewsWithIds.put(R.id.xiaohao_contact_detail_calllog_type, 3);
    }

    public ContactDetailCallLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContactDetailCallLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (number) goes first, then slot 1 (time) and slot 3 (type), to match the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[3]);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass; hasPendingBindings stays true until executeBindings
        // clears the bit.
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
        // Nothing observable is tracked, so this never asks for a rebind.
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

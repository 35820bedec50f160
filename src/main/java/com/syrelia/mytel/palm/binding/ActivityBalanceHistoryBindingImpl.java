/*
 * Concrete binding for qinxin_activity_balance_history. mapBindings collects the LinearLayout root
 * and two id-bearing views into a three-slot array, and the private constructor splits that array
 * between the base-class fields and its own root field. Nothing is bound from data, so the dirty
 * flag is set by invalidateAll and cleared by executeBindings with no view updates in between.
 */
package com.syrelia.mytel.palm.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityBalanceHistoryBindingImpl extends ActivityBalanceHistoryBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no sub-layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar id takes slot 1 and the recycler slot 2. Slot 0 holds the root.
        sViewsWithIds.put(com.syrelia.mytel.palm.R.id.xiaohao_detail_toolbar, 1);
        sViewsWithIds.put(com.syrelia.mytel.palm.R.id.qinxin_balance_history_recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;

    public ActivityBalanceHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // The root is kept in its own field because the base class exposes no field for it.
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the mapper checked before setRootTag puts this binding on the
        // view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks the binding dirty before requestRebind() runs.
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
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

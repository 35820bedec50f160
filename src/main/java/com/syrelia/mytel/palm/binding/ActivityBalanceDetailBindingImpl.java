/*
 * Concrete binding for qinxin_activity_balance_detail. The public constructor has mapBindings walk
 * the view tree once, collecting the root and the ten id-bearing views into an array, and the
 * private constructor hands those views to the base class. The layout binds no expressions and
 * observes no fields, so the dirty flag only switches between set by invalidateAll and cleared by
 * executeBindings.
 */
package com.syrelia.mytel.palm.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityBalanceDetailBindingImpl extends ActivityBalanceDetailBinding {

    /**
     * Null because this layout includes no sub-layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids use slots 1 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrelia.mytel.palm.R.id.qinxin_balance_toolbar, 1);
        sViewsWithIds.put(com.syrelia.mytel.palm.R.id.qinxin_balance_detail_container, 2);
        sViewsWithIds.put(com.syrelia.mytel.palm.R.id.qinxin_balance_detail_enter, 3);
        sViewsWithIds.put(com.syrelia.mytel.palm.R.id.qinxin_balance_detail_flow_total, 4);
        sViewsWithIds.put(com.syrelia.mytel.palm.R.id.qinxin_balance_detail_flow_price, 5);
        sViewsWithIds.put(com.syrelia.mytel.palm.R.id.qinxin_balance_detail_flow_icon, 6);
        sViewsWithIds.put(com.syrelia.mytel.palm.R.id.qinxin_balance_detail_pillar, 7);
        sViewsWithIds.put(com.syrelia.mytel.palm.R.id.qinxin_balance_detail_pie, 8);
        sViewsWithIds.put(com.syrelia.mytel.palm.R.id.qinxin_balance_detail_flow_used, 9);
        sViewsWithIds.put(com.syrelia.mytel.palm.R.id.qinxin_balance_flow_detail_container, 10);
    }

    public ActivityBalanceDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold one root plus ten ids. mapBindings fills them, and the array is read only
        // during construction.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by number, so the casts must match sViewsWithIds. For example, slot 2
        // (qinxin_balance_detail_container) becomes detailContainer, and slot 0, the root, becomes
        // scrollView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.syrelia.mytel.palm.widget.QinxinPiechartView) bindings[8]
            , (com.syrelia.mytel.palm.widget.QinxinPillarchartView) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // Once the binding exists, the root's layout tag is no longer needed, so it is cleared.
        this.scrollView.setTag(null);
        // Records this binding on the root view so that later lookups from that view find it.
        setRootTag(root);
        // Runs last, after every field is set, to mark the binding dirty and request the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks the binding dirty before requestRebind() runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. The lock matches the writers in invalidateAll() and executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The constructor registered no observed fields (count 0), so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flags under the lock is the whole binding
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Gives XiaohaoNoticeItemBinding's six views their places in the received-message row. The
 * constructor maps the tree by id into a 7-entry array, slot 0 for the root LinearLayout and 1 to
 * 6 for the named views, then casts each slot to its widget type for the parent. A dirty flag
 * records whether a rebind is due; the row binds no variables, so executing bindings only clears
 * it.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;


public class ItemMessageReceiveBinding extends XiaohaoNoticeItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are array slots, not view order; the parent's parameters take them in a
        // different sequence, so both must stay in step.
        sViewsWithIds.put(R.id.xiaohao_message_item_check, 1);
        sViewsWithIds.put(R.id.xiaohao_message_item_content, 2);
        sViewsWithIds.put(R.id.xiaohao_message_item_body, 3);
        sViewsWithIds.put(R.id.xiaohao_message_item_date, 4);
        sViewsWithIds.put(R.id.xiaohao_message_item_failed, 5);
        sViewsWithIds.put(R.id.xiaohao_message_item_resend, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemMessageReceiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers the root's slot 0 and the six slots mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMessageReceiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent lists bodyText first, so slot 3 (xiaohao_message_item_body) goes first. The
        // check box (1), content (2), date (4), failed (5) and resend (6) views follow. A TextView
        // slot swapped with another still compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is only a marker for mapBindings and is cleared once the root is found.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so a later lookup from the view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit; requestRebind then schedules executeBindings.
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
        // No observable field is bound, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

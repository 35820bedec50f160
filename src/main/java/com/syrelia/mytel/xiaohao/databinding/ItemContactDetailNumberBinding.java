/*
 * Binds one phone-number row of the contact detail screen. mapBindings collects the root and four
 * id-mapped views into a five-slot array, the four views go to the parent constructor, and the
 * root LinearLayout stays here. Nothing in the layout is bound to data, so the only state is
 * mDirtyFlags, set by invalidateAll and cleared by executeBindings.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;


public class ItemContactDetailNumberBinding extends ContactDetailNumberBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so these ids start at 1 and the array length passed
        // below is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xiaohao_contact_detail_number_text, 1);
        sViewsWithIds.put(R.id.xiaohao_contact_detail_number_sms, 2);
        sViewsWithIds.put(R.id.xiaohao_contact_detail_number_edit, 3);
        sViewsWithIds.put(R.id.xiaohao_contact_detail_number_call, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemContactDetailNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemContactDetailNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is call (4), sms (2), edit (3), then the number text (1). The first three
        // share the IconfontTextView cast, so swapping their slots would swap the views without an
        // error.
        super(bindingComponent, root, 0
            , (com.syrelia.mytel.widget.IconfontTextView) bindings[4]
            , (com.syrelia.mytel.widget.IconfontTextView) bindings[2]
            , (com.syrelia.mytel.widget.IconfontTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapBindings has mapped it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures a binding pass is queued right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x1 rather than all ones is enough, because hasPendingBindings only
                // tests for non-zero.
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
        // No observable fields exist here, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions, so a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills RealNumberSetBinding from xiaohao_activity_real_number_set. Six view ids are mapped to
 * slots 1 to 6, and mapBindings returns a seven-slot array with the root LinearLayout at slot 0.
 * The private constructor casts the slots and reorders them into the parent's parameter list. The
 * layout binds no data, so after construction the only state is a dirty flag that invalidateAll
 * raises and executeBindings clears.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;


public class RealNumberSetBindingImpl extends RealNumberSetBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot order follows this table, not the constructor's parameter order; e.g. the code
        // input is slot 4 yet is the first view passed to super, and the toolbar is slot 1 but is
        // passed last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xiaohao_realnumber_toolbar, 1);
        sViewsWithIds.put(R.id.xiaohao_realnumber_number, 2);
        sViewsWithIds.put(R.id.xiaohao_realnumber_code_ll, 3);
        sViewsWithIds.put(R.id.xiaohao_realnumber_code, 4);
        sViewsWithIds.put(R.id.xiaohao_realnumber_send, 5);
        sViewsWithIds.put(R.id.xiaohao_realnumber_confirm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RealNumberSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is slot 0 for the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RealNumberSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on root before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

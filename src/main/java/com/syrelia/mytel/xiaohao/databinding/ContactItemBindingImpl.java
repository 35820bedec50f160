/*
 * Builds the contact row binding from the inflated layout and runs the rebind cycle, even though
 * the layout binds no expressions. The constructor asks mapBindings for seven slots, passes six
 * id-mapped views up to the parent in the parent's parameter order, and clears the root's binding
 * tag. Bit 0x1 of the dirty mask is what hasPendingBindings reports. invalidateAll sets it and
 * executeBindings clears it, both under the lock on this object.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;


public class ContactItemBindingImpl extends ContactItemBinding {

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
        sViewsWithIds.put(R.id.xiaohao_contact_item_layout, 1);
        sViewsWithIds.put(R.id.xiaohao_contact_item_name, 2);
        sViewsWithIds.put(R.id.xiaohao_contact_item_tag1, 3);
        sViewsWithIds.put(R.id.xiaohao_contact_item_tag2, 4);
        sViewsWithIds.put(R.id.xiaohao_contact_item_number, 5);
        // The ids map to slots 1 to 6; slot 0 is the root, found by its binding tag.
        sViewsWithIds.put(R.id.xiaohao_contact_item_divider, 6);
    }

    public ContactItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ContactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent: divider from 6, item layout from 1, name from 2,
        // number from 5, tag1 from 3 and tag2 from 4.
        super(bindingComponent, root, 0,
                (android.view.View) bindings[6],
                (android.widget.LinearLayout) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a pass, so hasPendingBindings is true until it runs.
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
        // Nothing observable is tracked, so a field change never triggers a rebind.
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

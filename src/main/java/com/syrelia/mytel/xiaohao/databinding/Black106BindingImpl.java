/*
 * Wires the Black106Binding fields to the views of xiaohao_fragment_black106. A static table maps
 * four view ids to slots 1 to 4 of the array built by mapBindings, and slot 0 holds the root
 * LinearLayout. The private constructor casts each slot into the parent's fields. The layout has
 * no expressions or observed fields, so the dirty-flag methods only track whether a pass is due,
 * and executeBindings just clears the flag.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;


public class Black106BindingImpl extends Black106Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot number decides which constructor argument a view becomes; e.g.
        // R.id.xiaohao_black106_switch goes to slot 2, which is cast to LimitedSwitch and passed
        // as limitSwitch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xiaohao_black106_layout, 1);
        sViewsWithIds.put(R.id.xiaohao_black106_switch, 2);
        sViewsWithIds.put(R.id.xiaohao_black106app_layout, 3);
        sViewsWithIds.put(R.id.xiaohao_black106app_switch, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public Black106BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slot 0 for the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Black106BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.syrelia.mytel.widget.LimitedSwitch) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.syrelia.mytel.widget.LimitedSwitch) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x1 under the lock and asks for a rebind; because executeBindings ignores the
     * value, any non-zero flag just means a pass is pending.
     */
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

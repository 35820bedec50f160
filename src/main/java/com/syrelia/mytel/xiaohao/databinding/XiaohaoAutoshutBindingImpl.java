/*
 * Builds the autoshut binding by locating its views in an inflated tree, and keeps a dirty flag
 * with no bound variables behind it. The public constructor has mapBindings walk the root into a
 * seven-slot array. The private constructor hands those slots to the superclass, tags the root and
 * marks everything dirty. The rebind that requestRebind schedules then runs executeBindings, which
 * only clears the flag, because this layout has no expressions to evaluate.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.widget.LimitedSwitch;

public class XiaohaoAutoshutBindingImpl extends XiaohaoAutoshutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
        // layout, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xiaohao_autoshut_toolbar, 1);
        sViewsWithIds.put(R.id.xiaohao_autoshut_switch, 2);
        sViewsWithIds.put(R.id.xiaohao_autoshut_close_layout, 3);
        sViewsWithIds.put(R.id.xiaohao_autoshut_end_text, 4);
        sViewsWithIds.put(R.id.xiaohao_autoshut_open_layout, 5);
        sViewsWithIds.put(R.id.xiaohao_autoshut_start_text, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * A nonzero value means a rebind is pending, and 0 means bound. The -1 start is replaced by
     * 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public XiaohaoAutoshutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 is the slot count: the root at index 0 plus the six ids at indices 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private XiaohaoAutoshutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot numbers follow the id table, not the parameter order. For example, the switch is
        // slot 2 but is the fifth view argument.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TextView) bindings[4],
            (LinearLayout) bindings[5], (TextView) bindings[6], (LimitedSwitch) bindings[2],
            (Toolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag left on the root layout, then setRootTag stores this binding on the root
        // view so a later bind on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a change made on one thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields no change can reach this method, and false tells the library
        // that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

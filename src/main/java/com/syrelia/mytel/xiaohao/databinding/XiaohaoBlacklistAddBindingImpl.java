/*
 * Concrete binding for the add-to-blacklist screen. It finds five id-tagged views plus the root
 * through mapBindings and hands them to the superclass. The only state is a dirty flag: the
 * constructor sets it through invalidateAll, which also schedules a rebind, and executeBindings
 * clears it, with no view values to push.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.widget.IconfontTextView;

public class XiaohaoBlacklistAddBindingImpl extends XiaohaoBlacklistAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 follow this table, and slot 0 is the root LinearLayout, so every id here
        // needs a matching index in the constructor casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xiaohao_blacklist_add_toolbar, 1);
        sViewsWithIds.put(R.id.xiaohao_blacklist_add_confirm, 2);
        sViewsWithIds.put(R.id.xiaohao_blacklist_add_number, 3);
        sViewsWithIds.put(R.id.xiaohao_blacklist_add_clear, 4);
        sViewsWithIds.put(R.id.xiaohao_blacklist_add_name, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * 0x1 marks a full rebind as pending and 0 marks it done. The initial -1 is overwritten in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public XiaohaoBlacklistAddBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private XiaohaoBlacklistAddBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The superclass order is clear, confirm, name, number, toolbar, so the indices read 4, 2,
        // 5, 3, 1 rather than ascending. Swapping two indices of different view types throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (IconfontTextView) bindings[4], (TextView) bindings[2],
            (EditText) bindings[5], (EditText) bindings[3], (Toolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's tag so that setRootTag can record this binding on the root view.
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
        // Guarded by the same monitor as the writers, so a flag set by invalidateAll on another
        // thread is visible.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so nothing is observed, and returning false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

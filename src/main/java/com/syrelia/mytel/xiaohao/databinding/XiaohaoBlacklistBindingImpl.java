/*
 * Concrete blacklist binding that finds the toolbar, indicator and container below a LinearLayout
 * root and keeps a single dirty flag. The public constructor maps the tree into four slots. The
 * private one passes them to the superclass and then calls invalidateAll, which sets the flag and
 * schedules executeBindings, and that method only clears the flag.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.widget.IndicatorView;

public class XiaohaoBlacklistBindingImpl extends XiaohaoBlacklistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 3, and slot 0 is the root, which carries no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xiaohao_black_toolbar, 1);
        sViewsWithIds.put(R.id.xiaohao_black_indicator, 2);
        sViewsWithIds.put(R.id.xiaohao_black_container, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Nonzero means a rebind is pending. invalidateAll sets 0x1 and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public XiaohaoBlacklistBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private XiaohaoBlacklistBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Reads the slots in reverse because the superclass expects container, indicator, toolbar,
        // while the ids are numbered toolbar first.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (IndicatorView) bindings[2],
            (Toolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there.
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
        // Synchronizes on this to match the writers, so a pending flag set on another thread is
        // not missed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since localFieldCount is 0, so false always comes back.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

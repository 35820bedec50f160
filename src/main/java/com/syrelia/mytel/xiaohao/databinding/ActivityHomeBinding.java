/*
 * Unlike the other layouts, the home screen binding extends ViewDataBinding directly and keeps its
 * toolbar and pager as its own fields. The constructor maps three slots by id, keeps the two views
 * and links the root view to this binding. With no expressions, rebinds only clear the dirty flag.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;


/**
 * Binding for xiaohao_activity_home: the toolbar and the pager that holds one page per slot.
 */
public class ActivityHomeBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xiaohao_home_toolbar, 1);
        sViewsWithIds.put(R.id.xiaohao_home_pager, 2);
    }
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewHolders;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // null stands in for included layouts; slot 0 is the root, 1 the toolbar and 2 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        // The pager is slot 2, matching xiaohao_home_pager in sViewsWithIds.
        this.viewHolders = (ViewPager) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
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
        // No expressions, so a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

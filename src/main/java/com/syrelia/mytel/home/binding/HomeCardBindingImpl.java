/*
 * Concrete card binding that collects the root LinearLayout, the pager and the indicator, and has
 * nothing to bind. mapBindings returns three slots: the root at 0, the pager at 1 and the
 * indicator at 2. The constructor passes slots 2 and 1 up in the superclass's parameter order. A
 * rebind only clears mDirtyFlags.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.widget.DotIndicator;

public class HomeCardBindingImpl extends HomeCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id is given the slot the constructor casts from. Slot 0 is the root.
        sViewsWithIds.put(R.id.home_card_viewpager, 1);
        sViewsWithIds.put(R.id.home_card_indicator, 2);
    }
    // views
    @NonNull
    private final LinearLayout container;

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public HomeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DotIndicator) bindings[2]
            , (ViewPager) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs and
            // clears it.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never a change to report.
        return false;
    }
}

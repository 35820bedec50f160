/*
 * Concrete card-sort binding that locates views and binds no data. mapBindings fills four slots:
 * slot 0 is the root LinearLayout, and slots 1 to 3 are the toolbar, indicator and container,
 * looked up by id. The parent constructor receives them in reverse slot order as container,
 * indicator, toolbar. executeBindings only clears the flag that invalidateAll sets, so a rebind
 * changes nothing on screen.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.widget.IndicatorView;

public class CardSortBindingImpl extends CardSortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout sortRootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xiaohao_sort_toolbar, 1);
        sViewsWithIds.put(R.id.sort_fragment_indicator, 2);
        sViewsWithIds.put(R.id.sort_fragment_container, 3);
    }

    public CardSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 is the root plus the three ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (IndicatorView) bindings[2], (Toolbar) bindings[1]);
        this.sortRootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapping used to locate the root.
        this.sortRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, and hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

}

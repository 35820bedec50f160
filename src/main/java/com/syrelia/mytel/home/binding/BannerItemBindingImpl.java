/*
 * Concrete banner binding that finds the pager and indicator by id and binds no data of its own.
 * mapBindings fills a 3-slot array: slot 0 is the root FrameLayout, and the static id map places
 * the pager in slot 1 and the indicator in slot 2. The constructor casts and passes these up.
 * executeBindings only clears mDirtyFlags, so a rebind changes no view.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.home.home.item.BannerItem;
import com.syrelia.mytel.widget.DotIndicator;

public class BannerItemBindingImpl extends BannerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id is given the array slot that the constructor casts from. Slot 0 is taken by the
        // root.
        sViewsWithIds.put(R.id.home_item_banner_pager, 1);
        sViewsWithIds.put(R.id.home_item_banner_indicator, 2);
    }
    // views
    @NonNull
    private final FrameLayout container;

    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x2. Any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public BannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DotIndicator) bindings[2]
            , (ViewPager) bindings[1]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setBanner(@Nullable BannerItem Banner) {
        // Stores the value only. It sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.banner = Banner;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever causes a rebind.
        return false;
    }
}

/*
 * Concrete notice-row binding that only locates views: it maps the inflated hierarchy into three
 * slots and binds no variables, so each rebind pass just clears its single dirty bit.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.syrelia.mytel.home.R;

public class NoticeItemBindingImpl extends NoticeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id: the notice text id fills slot 1 and the arrow id fills slot 2, while slot
     * 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.home_item_notice_text, 1);
        sViewsWithIds.put(R.id.home_item_notice_arrow, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout noticeRoot;

    private long dirtyFlags = -1L;

    public NoticeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2, which holds the arrow id's view, becomes noticeIcon, and slot 1 becomes noticeText.
     */
    private NoticeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.syrelia.mytel.widget.IconfontTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.noticeRoot = (android.widget.LinearLayout) bindings[0];
        this.noticeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit. With no variables this only forces an empty pass, after which
     * hasPendingBindings turns false.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to push to the views, so clearing the flags under the lock is all it takes
     * to end a pending rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Concrete direct-feedback binding that locates views and binds no data. mapBindings fills four
 * slots: 0 is the root LinearLayout, and 1 to 3 are the toolbar, edit field and submit view,
 * looked up by id. The constructor passes slot 3 as the TextView, slot 2 as the EditText and slot
 * 1 as the Toolbar to the parent. executeBindings only clears the dirty flag, so rebinding changes
 * nothing visible.
 */
package com.syrelia.mytel.home.binding;

import com.syrelia.mytel.home.R;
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


public class FeedbackDirectlyBindingImpl extends FeedbackDirectlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout feedbackRootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_feedback_toolbar, 1);
        sViewsWithIds.put(R.id.home_feedback_text, 2);
        sViewsWithIds.put(R.id.home_feedback_submit, 3);
    }

    public FeedbackDirectlyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FeedbackDirectlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (EditText) bindings[2], (Toolbar) bindings[1]);
        this.feedbackRootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapping used to find the root.
        this.feedbackRootLayout.setTag(null);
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
        synchronized (this) {
            // Nothing is applied, and clearing the flag makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing here ever requests a rebind.
        return false;
    }

}

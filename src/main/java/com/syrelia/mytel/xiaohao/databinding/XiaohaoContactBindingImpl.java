/*
 * Concrete contact binding whose root is a RelativeLayout. It locates the six id-tagged views
 * through mapBindings and passes them to the superclass. Construction ends with invalidateAll,
 * which marks the binding dirty and schedules a rebind. executeBindings then only clears the flag,
 * because the layout binds no expressions.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.xiaohao.widget.XiaohaoSideBar;

public class XiaohaoContactBindingImpl extends XiaohaoContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns slots 1 to 6, and slot 0 is the root. The constructor reads these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xiaohao_contact_toolbar, 1);
        sViewsWithIds.put(R.id.xiaohao_contact_title_layout, 2);
        sViewsWithIds.put(R.id.xiaohao_contact_title, 3);
        sViewsWithIds.put(R.id.xiaohao_contact_sidebar, 4);
        sViewsWithIds.put(R.id.xiaohao_contact_list, 5);
        sViewsWithIds.put(R.id.xiaohao_contact_indicator, 6);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * 0x1 means pending and 0 means bound. The -1 initial value is replaced when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public XiaohaoContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private XiaohaoContactBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The order runs from slot 6 down to slot 1 because the superclass parameters start with
        // the indicator and end with the toolbar.
        super(bindingComponent, root, 0, (TextView) bindings[6],
            (RecyclerView) bindings[5], (XiaohaoSideBar) bindings[4], (TextView) bindings[3],
            (LinearLayout) bindings[2], (Toolbar) bindings[1]);
        // The root is a RelativeLayout here, unlike the LinearLayout roots of the other screens.
        // Changing the layout's root type means changing this cast.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root view.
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
        // Uses the same lock as the writers, so the flag is read consistently across threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field change exists to handle and false requests nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

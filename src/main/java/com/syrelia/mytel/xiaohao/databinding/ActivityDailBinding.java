/*
 * Connects the dial screen's layout to DialActivityBinding and sends the two button clicks to
 * whichever activity is set at the moment of the click. Two OnClickListener objects are made once
 * in the constructor with source ids 1 and 2. They are attached on the first full rebind and
 * report back through _internalCallbackOnClick. setActivity only stores the activity, marks a flag
 * and asks for a rebind, and that rebind attaches nothing new because the listeners already read
 * mActivity live.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.xiaohao.BR;
import com.syrelia.mytel.xiaohao.dail.XiaohaoDailActivity;
import com.syrelia.mytel.xiaohao.generated.callback.OnClickListener;

/**
 * The call button (tag binding_1) runs activity.dial() and the delete button (tag binding_2)
 * activity.deleteDigit(); with no activity set, a click does nothing.
 */
public class ActivityDailBinding extends DialActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xiaohao_dail_toolbar, 3);
        sViewsWithIds.put(R.id.xiaohao_dail_number, 4);
        sViewsWithIds.put(R.id.xiaohao_dail_hint, 5);
        sViewsWithIds.put(R.id.xiaohao_dail_list_panel, 6);
        sViewsWithIds.put(R.id.xiaohao_dail_list, 7);
        sViewsWithIds.put(R.id.xiaohao_dail_keypad_panel, 8);
        sViewsWithIds.put(R.id.xiaohao_dail_keypad, 9);
        sViewsWithIds.put(R.id.xiaohao_dail_menu, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callClickListener;
    @Nullable
    private final android.view.View.OnClickListener deleteClickListener;

    public ActivityDailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: root 0, the two tagged buttons 1 and 2, the views with ids 3 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The parent's parameters follow its own order, so slots are cast by index: slot 7 (the list)
     * and slot 9 (the keypad) both go in as RecyclerViews.
     */
    private ActivityDailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two buttons were found through their tags, which are cleared once the views are
        // mapped.
        this.callButton.setTag(null);
        this.deleteButton.setTag(null);
        setRootTag(root);
        // listeners
        callClickListener = new OnClickListener(this, 1);
        // The id given here is the sourceId the callback switches on: 1 for call, 2 for delete.
        deleteClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full rebind, 0x1 a new activity.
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
    public void setActivity(@Nullable XiaohaoDailActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // The OR keeps a pending full rebind (0x2) from being lost if this runs before
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, then acted on outside it, so a flag set
            // during the work waits for the next pass.
            mDirtyFlags = 0;
        }
        // The listeners read the activity at click time, so they are attached once, on the full
        // rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.callButton.setOnClickListener(callClickListener);
            this.deleteButton.setOnClickListener(deleteClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Reads mActivity once into a local, so the null check and the call see the same activity
        // even if setActivity runs between them.
        XiaohaoDailActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        // Any source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                activity.dial();
                break;
            }
            case 2: {
                activity.deleteDigit();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Wires one bottom tab button so that a tap calls selectTab on the HomeActivity handler with this
 * button's index. setIndex and setHandler store their value, set dirty bit 0x1 or 0x2 and request
 * a rebind. executeBindings clears the flags and attaches the single OnClickListener to the
 * container only when bit 0x40 from invalidateAll is set. The click arrives at
 * _internalCallbackOnClick, which reads handler and index at tap time, so later setter calls take
 * effect without a rebind.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.home.BR;
import com.syrelia.mytel.home.HomeActivity;
import com.syrelia.mytel.home.R;
import com.syrelia.mytel.home.generated.callback.OnClickListener;

public class HomeBottomIconBindingImpl extends HomeBottomIconBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root container, and the icon and text are found by id into slots 1 and 2,
        // matching the constructor's casts.
        sViewsWithIds.put(R.id.home_indicator_icon, 1);
        sViewsWithIds.put(R.id.home_indicator_text, 2);
    }

    /**
     * Starts at -1 until the constructor calls invalidateAll. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener mCallback;

    public HomeBottomIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeBottomIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is 0x40, the only bit executeBindings checks, and that check is what attaches the
            // listener.
            mDirtyFlags = 64;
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
    public void setIndex(@Nullable Integer Index) {
        this.index = Index;
        synchronized(this) {
            // executeBindings does not test bit 0x1, because the index matters only when a click
            // reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable HomeActivity Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setSelectedIconRes(@Nullable Integer SelectedIconRes) {
        // Stores the value only, with no dirty bit and no rebind. It is read back through
        // getSelectedIconRes.
        this.selectedIconRes = SelectedIconRes;
    }

    @Override
    public void setSelectedLabel(@Nullable String SelectedLabel) {
        this.selectedLabel = SelectedLabel;
    }

    @Override
    public void setNormalLabel(@Nullable String NormalLabel) {
        this.normalLabel = NormalLabel;
    }

    @Override
    public void setNormalIconRes(@Nullable Integer NormalIconRes) {
        this.normalIconRes = NormalIconRes;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after only setIndex the flags are 0x1, the test fails, and the listener
        // already attached stays in place.
        if ((dirtyFlags & 0x40L) != 0) {
            this.container.setOnClickListener(mCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        HomeActivity homeActivity = handler;
        // Fields are copied to locals once, so the check and the call see the same values.
        Integer index = this.index;

        boolean homeActivityJavaLangObjectNull = false;
        int indexInt0 = 0;

        homeActivityJavaLangObjectNull = (homeActivity) != (null);

        // Only the handler is null-checked. index is unboxed to an int only when a handler is
        // present.
        if (homeActivityJavaLangObjectNull) {

            indexInt0 = (index);

            // For example, index 2 with a handler set calls selectTab(2).
            homeActivity.selectTab((indexInt0));
        }
    }
}

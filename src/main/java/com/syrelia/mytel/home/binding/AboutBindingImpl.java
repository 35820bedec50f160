/*
 * Binds the about screen, which shows the app version and makes two rows open fixed web pages. The
 * constructor takes the inflated views out of the mapped slots, wraps this object in two numbered
 * click callbacks and calls invalidateAll. invalidateAll sets the single dirty bit and schedules
 * executeBindings, which puts AppContext.getVersion() into the version text and attaches the
 * callbacks. A tap reaches _internalCallbackOnClick with the callback's number, which chooses the
 * page NavigationHelper opens.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.home.generated.callback.OnClickListener;

public class AboutBindingImpl extends ActivityAboutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout aboutContainer;
    @NonNull
    private final TextView versionText;
    @NonNull
    private final LinearLayout aboutItemLayout;
    @NonNull
    private final LinearLayout protocolItemLayout;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1, the only bit
     * executeBindings tests, and executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is looked up by id, and mapBindings stores it in slot 4.
        sViewsWithIds.put(R.id.home_about_toolbar, 4);
    }

    public AboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 hold the views with bindings and 4 holds the toolbar registered in
        // sViewsWithIds.
        this(bindingComponent, root,
             mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to the parent class as its toolbar, and the other slots stay private here.
        super(bindingComponent, root, 0, (Toolbar) bindings[4]);
        this.aboutContainer = (LinearLayout) bindings[0];
        this.aboutContainer.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        this.aboutItemLayout = (LinearLayout) bindings[2];
        this.aboutItemLayout.setTag(null);
        this.protocolItemLayout = (LinearLayout) bindings[3];
        this.protocolItemLayout.setTag(null);
        setRootTag(root);
        // The number passed here comes back as sourceId in _internalCallbackOnClick, which lets
        // one method serve both rows.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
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
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under one lock, so a flag raised while this pass runs
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String version = null;
        if ((dirtyFlags & 1) != 0) {
            version = AppContext.getVersion();
        }

        if ((dirtyFlags & 1) != 0) {
            // A null version is passed to setText unchanged. Both row listeners are attached again
            // on every pass that has bit 1.
            TextViewBindingAdapter.setText(versionText, version);
            this.aboutItemLayout.setOnClickListener(mCallback1);
            this.protocolItemLayout.setOnClickListener(mCallback2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        switch (sourceId) {
            case 1:
                AppContext.getApplication();
                NavigationHelper.from(AppContext.getApplication());
                // When NavigationHelper.from yields null, the tap does nothing.
                if (NavigationHelper.from(AppContext.getApplication()) != null) {
                    NavigationHelper.from(AppContext.getApplication()).toUrl("https://pages.portal.example/act/protocol");
                }
                break;
            // Number 2 is the callback attached to protocolItemLayout, and it uses the same null
            // check.
            case 2:
                AppContext.getApplication();
                NavigationHelper.from(AppContext.getApplication());
                if (NavigationHelper.from(AppContext.getApplication()) != null) {
                    NavigationHelper.from(AppContext.getApplication()).toUrl(
                            "https://img.cdn.example/tfs/license-2480-3507.jpg?hybrid=true&title=证照信息");
                }
                break;
            default:
                break;
        }
    }
}

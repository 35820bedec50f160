/*
 * Binds the feedback menu: five row layouts and a toolbar come from the inflated tree, and click
 * callbacks on four of the rows open fixed help pages. The constructor creates callbacks numbered
 * 1 to 4 and calls invalidateAll. The following executeBindings attaches them so that callback n
 * sits on feedbackItemLayout(n+1). A tap calls _internalCallbackOnClick with that number, which
 * picks the address passed to NavigationHelper.toUrl. Only invalidateAll sets the single dirty
 * bit, so listeners are attached only on passes that follow it.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.home.generated.callback.OnClickListener;

public class FeedbackBindingImpl extends FeedbackBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout feedbackItemLayout1;
    @NonNull
    private final LinearLayout feedbackItemLayout2;
    @NonNull
    private final LinearLayout feedbackItemLayout3;
    @NonNull
    private final LinearLayout feedbackItemLayout4;
    @NonNull
    private final LinearLayout feedbackItemLayout5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1, and 0 means no pass is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six slots: 0 to 4 are the row layouts and 5 is the toolbar found by this id.
        sViewsWithIds.put(R.id.home_feedbackdirectly_toolbar, 5);
    }

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
             mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar in slot 5 goes to the parent class, and the rows stay private.
        super(bindingComponent, root, 0, (Toolbar) bindings[5]);
        this.feedbackItemLayout1 = (LinearLayout) bindings[0];
        this.feedbackItemLayout1.setTag(null);
        this.feedbackItemLayout2 = (LinearLayout) bindings[1];
        this.feedbackItemLayout2.setTag(null);
        this.feedbackItemLayout3 = (LinearLayout) bindings[2];
        this.feedbackItemLayout3.setTag(null);
        this.feedbackItemLayout4 = (LinearLayout) bindings[3];
        this.feedbackItemLayout4.setTag(null);
        this.feedbackItemLayout5 = (LinearLayout) bindings[4];
        this.feedbackItemLayout5.setTag(null);
        setRootTag(root);
        // Each number given here becomes the sourceId in _internalCallbackOnClick. The order of
        // creation has no effect, only the number.
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback4 = new OnClickListener(this, 4);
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
            // The flags are read and cleared under the lock, so a flag raised during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // Pairing example: a tap on feedbackItemLayout3 fires mCallback2 and reaches case 2 of
            // the click switch.
            this.feedbackItemLayout2.setOnClickListener(mCallback1);
            this.feedbackItemLayout3.setOnClickListener(mCallback2);
            this.feedbackItemLayout4.setOnClickListener(mCallback3);
            this.feedbackItemLayout5.setOnClickListener(mCallback4);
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
                NavigationHelper navigator = NavigationHelper.from(AppContext.getApplication());
                // Without a navigator the tap is dropped silently.
                boolean hasNavigator = navigator != null;
                if (hasNavigator) {
                    navigator.toUrl("https://h5.helpdesk.example/care/index.html?from=app_care&title=通信小蜜");
                }
                break;
            // Opens the same page as case 1 but with a different source value in its query string.
            case 2:
                AppContext.getApplication();
                NavigationHelper.from(AppContext.getApplication());
                if (NavigationHelper.from(AppContext.getApplication()) != null) {
                    NavigationHelper.from(AppContext.getApplication())
                            .toUrl("https://h5.helpdesk.example/care/index.html?from=app_xh&title=通信小蜜");
                }
                break;
            // Opens the same page again with a third source value and no title parameter.
            case 3:
                AppContext.getApplication();
                NavigationHelper.from(AppContext.getApplication());
                if (NavigationHelper.from(AppContext.getApplication()) != null) {
                    NavigationHelper.from(AppContext.getApplication())
                            .toUrl("https://h5.helpdesk.example/care/index.html?from=operator_app");
                }
                break;
            // Opens a separate feedback page, behind the same null check as the other cases.
            case 4:
                AppContext.getApplication();
                NavigationHelper.from(AppContext.getApplication());
                if (NavigationHelper.from(AppContext.getApplication()) != null) {
                    NavigationHelper.from(AppContext.getApplication()).toUrl("https://service.portal.example/home/feedback_directly.htm");
                }
                break;
            default:
                // Callbacks are created only with numbers 1 to 4, so this branch is never reached
                // from this binding.
                break;
        }
    }

}

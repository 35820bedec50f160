/*
 * Connects xiaohao_activity_setting to its click actions and to the displayed real number.
 * mapBindings fills an eight-slot array: the toolbar and switch come from the id table at slots 6
 * and 7, and slots 0 to 5 are found through the layout's binding tags, which are cleared once
 * taken. The constructor creates four OnClickListener objects that route back to
 * _internalCallbackOnClick with source ids 1 to 4. invalidateAll then schedules executeBindings,
 * which reads the real number from SecretNumberManager, formats it into numberText and installs
 * the listeners. Each click opens a page through the NavigationHelper of the application context.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.xiaohao.generated.callback.OnClickListener;

public class SettingBindingImpl extends SettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xiaohao_setting_toolbar, 6);
        sViewsWithIds.put(R.id.xiaohao_setting_switch, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout secretNumberLayout;
    @NonNull
    private final android.widget.LinearLayout messageLayout;
    @NonNull
    private final android.widget.LinearLayout helpLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener helpClickListener;
    @Nullable
    private final android.view.View.OnClickListener messageClickListener;
    @Nullable
    private final android.view.View.OnClickListener secretNumberClickListener;
    @Nullable
    private final android.view.View.OnClickListener numberClickListener;

    public SettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.SwitchCompat) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secretNumberLayout = (android.widget.LinearLayout) bindings[3];
        this.secretNumberLayout.setTag(null);
        this.messageLayout = (android.widget.LinearLayout) bindings[4];
        this.messageLayout.setTag(null);
        this.helpLayout = (android.widget.LinearLayout) bindings[5];
        this.helpLayout.setTag(null);
        this.numberText.setTag(null);
        this.numberLayout.setTag(null);
        // The listeners below are created before invalidateAll, so the pass it requests installs
        // assigned listeners rather than null.
        setRootTag(root);
        // listeners
        helpClickListener = new OnClickListener(this, 4);
        // Each id given here is the sourceId that _internalCallbackOnClick switches on: 4 help, 3
        // message, 2 secret number, 1 number row.
        messageClickListener = new OnClickListener(this, 3);
        secretNumberClickListener = new OnClickListener(this, 2);
        numberClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any flag bit is set, including the all-ones starting value before the
     * first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every field because this binding observes no data objects, so no field
     * change marks it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then works on the copy, so an invalidateAll
        // that lands during this pass leaves its flag for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String xiaohaoSettingObjectNumber = null;

        // Only bit 0x1 is used, and it is set by invalidateAll or by the all-ones initial value; a
        // pass that runs with flags 0 leaves numberText unchanged even if the real number has
        // changed since.
        if ((dirtyFlags & 0x1L) != 0) {
                // display text for the real number
                xiaohaoSettingObjectNumber = com.syrelia.mytel.common.CommonUtils.changeNumberShowType(0, com.syrelia.xiaohao.SecretNumberManager.getInstance().getRealNumber());
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The listeners are installed on the same bit, so each invalidated pass sets the same
            // objects again.
            this.secretNumberLayout.setOnClickListener(secretNumberClickListener);
            this.messageLayout.setOnClickListener(messageClickListener);
            this.helpLayout.setOnClickListener(helpClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, xiaohaoSettingObjectNumber);
            this.numberLayout.setOnClickListener(numberClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // An id outside 1 to 4 matches no case and the click does nothing.
        switch(sourceId) {
            // Number row: opens a fixed page address when NavigationHelper.from returns a helper
            // for the application; when it returns null the click is ignored.
            case 1: {
                com.syrelia.mytel.common.AppContext.getApplication();

                com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication());
                if (com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()) != null) {
                    com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()).toUrl("http://service.example/xiaohao/realNumberSet.htm");
                }
                break;
            }
            // Secret number row: also needs SecretNumberManager.getInstance() to be non-null, then
            // builds the address with H5UrlHelper.getH5Url from the real number and fixed
            // arguments.
            case 2: {
                com.syrelia.mytel.common.AppContext.getApplication();

                com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication());
                if (com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()) != null) {
                    com.syrelia.xiaohao.SecretNumberManager.getInstance();
                    if (com.syrelia.xiaohao.SecretNumberManager.getInstance() != null) {
                        com.syrelia.xiaohao.SecretNumberManager.getInstance().getRealNumber();
                        com.syrelia.xiaohao.utils.H5UrlHelper.getH5Url(7, com.syrelia.xiaohao.SecretNumberManager.getInstance().getRealNumber(), -1L, "-1", "-1", "-1");

                        com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()).toUrl(com.syrelia.xiaohao.utils.H5UrlHelper.getH5Url(7, com.syrelia.xiaohao.SecretNumberManager.getInstance().getRealNumber(), -1L, "-1", "-1", "-1"));
                    }
                }
                break;
            }
            // Message row: opens the address from H5UrlHelper.getMsgUrl, guarded only by the
            // helper null check.
            case 3: {
                com.syrelia.mytel.common.AppContext.getApplication();

                com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication());
                if (com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()) != null) {
                    com.syrelia.xiaohao.utils.H5UrlHelper.getMsgUrl();
                    com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()).toUrl(com.syrelia.xiaohao.utils.H5UrlHelper.getMsgUrl());
                }
                break;
            }
            // Help row: the same as the message row, but uses H5UrlHelper.getHelpUrl.
            case 4: {
                com.syrelia.mytel.common.AppContext.getApplication();

                com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication());
                if (com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()) != null) {
                    com.syrelia.xiaohao.utils.H5UrlHelper.getHelpUrl();
                    com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()).toUrl(com.syrelia.xiaohao.utils.H5UrlHelper.getHelpUrl());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

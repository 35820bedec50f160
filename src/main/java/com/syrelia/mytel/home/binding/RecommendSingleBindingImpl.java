/*
 * Renders a RecommendItem as a tappable frame with a title, a description and an image, and opens
 * the item's link when the frame is tapped. Changes are batched through mDirtyFlags: setItem and
 * invalidateAll mark bits under the lock and request a rebind, and executeBindings later consumes
 * the bits, reads the item once and updates the views. The tap handler reads whatever item is
 * current when the tap happens.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.ImageBinding;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.home.BR;
import com.syrelia.mytel.home.generated.callback.OnClickListener;
import com.syrelia.mytel.home.home.HomeFragment;
import com.syrelia.mytel.home.home.item.RecommendItem;

public class RecommendSingleBindingImpl extends RecommendSingleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flags: bit 0 = item, bit 1 = listeners
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout frame;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView descView;
    @NonNull
    private final ImageView imageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public RecommendSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout's four tagged views come back as indexes 0 to 3. No include or id table is
        // given, so no other views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecommendSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.frame = (FrameLayout) bindings[0];
        // The binding tags were only needed by mapBindings to locate each view, so each one is
        // cleared once the view is stored.
        this.frame.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.descView = (TextView) bindings[2];
        this.descView.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Runs the first pass, which attaches the click listener and binds the current item,
        // possibly null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only the listener bit is enough for a full refresh, because any bit within
            // mask 3 makes executeBindings re-read the item.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable RecommendItem item) {
        this.item = item;
        synchronized (this) {
            // The OR keeps a pending listener bit from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset under the lock, so an item set while this pass runs
            // marks a new pending pass rather than being dropped.
            mDirtyFlags = 0;
        }
        RecommendItem item = this.item;
        String imageUrl = null;
        String titleText = null;
        int titleColor = 0;
        String descText = null;
        // Example: flags 0x3 give 3 and flags 0x1 give 1, so the item values are rebound in both
        // cases, but only 0x3 also reattaches the listener.
        long dirtyFlagsJavaLang = dirtyFlags & 3;
        if (dirtyFlagsJavaLang != 0) {


            if (item != null) {
                // read item.imageUrl
                imageUrl = item.getImageUrl();
                // read item.titleText
                titleText = item.getTitleText();
                // read item.titleColor
                titleColor = item.getTitleColor();
                // read item.descText
                descText = item.getDescText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.frame.setOnClickListener(this.clickListener);
        }
        if (dirtyFlagsJavaLang != 0) {
            // api target 1


            TextViewBindingAdapter.setText(this.titleView, titleText);
            // A null item leaves titleColor at 0, a fully transparent ARGB value, and sets both
            // texts to null.
            this.titleView.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.descView, descText);
            ImageBinding.loadImage(this.imageView, imageUrl);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // item

        RecommendItem item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getLink()
        String itemGetLink = null;
        // NavigationHelper.from(application)
        NavigationHelper navigationHelper = NavigationHelper.from(AppContext.getApplication());
        // NavigationHelper.from(application) != null
        boolean navigationHelperJavaLangObjectNull = false;


        navigationHelperJavaLangObjectNull = (navigationHelper) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // If the item is null, or NavigationHelper.from returns null, the tap is ignored.
        // Otherwise the item's link opens under this page name with the fixed control tag.
        if (navigationHelperJavaLangObjectNull && itemJavaLangObjectNull) {


            itemGetLink = item.getLink();

            navigationHelper.toUrlWithControl(itemGetLink, HomeFragment.PAGE_NAME, "Intro_Item");
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this always reports no change.
        return false;
    }

}

/*
 * Fills an advertisement row from an AdvertiseItem and opens the ad's click target when the row is
 * tapped. setItem stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * snapshots and clears mDirtyFlags under the object lock, reads item.ad's title, detail and pic
 * with null checks, and pushes them into two TextViews and an ImageView. Bit 0x2, set by
 * invalidateAll, is what attaches the click listener to the container. Taps come back through
 * OnClickListener into _internalCallbackOnClick, which forwards item.ad.click to a
 * NavigationHelper.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.ImageBinding;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.home.BR;
import com.syrelia.mytel.home.generated.callback.OnClickListener;
import com.syrelia.mytel.home.home.HomeFragment;
import com.syrelia.mytel.home.home.item.AdvertiseItem;

public class AdvertiseItemBindingImpl extends AdvertiseItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView title;
    @NonNull
    private final TextView detail;
    @NonNull
    private final ImageView image;

    /**
     * Starts at -1, and the constructor's invalidateAll then replaces it with 0x2. Bit 0x1 means
     * the item changed, and bit 0x2 means a full rebind that includes the listener. It is read and
     * written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * A single listener with source id 1, created once and attached to the container. Its clicks
     * call _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    public AdvertiseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array. With no includes and no id map, slots 0 to 3 are the
        // container, title, detail and image, which is the order of the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdvertiseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.detail = (TextView) bindings[2];
        this.detail.setTag(null);
        this.image = (ImageView) bindings[3];
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Runs last so that the first pass finds every view field and mCallback assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2, not 0x3, but executeBindings tests texts and image against mask 0x3,
            // so a full invalidate refreshes them along with the listener.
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
    public void setItem(@Nullable AdvertiseItem Item) {
        // The field is written before the dirty bit is set, so the pass that executeBindings runs
        // after clearing the flags reads the new item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of BR.item, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setItem that lands mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        AdvertiseItem item = this.item;
        // item.ad
        AdvertiseItem.Advertisement itemAd = null;
        // item.ad.title
        String itemAdTitle = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.ad.detail
        String itemAdDetail = null;
        // item.ad.pic
        String itemAdPic = null;
        // item.ad != null
        boolean itemAdJavaLangObjectNull = false;

        // Mask 0x3 covers both an item change and a full invalidate. For example, an ad with title
        // "A" and detail null gives a title of "A" and a null detail text. If item or item.ad is
        // null, all three values stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemAd = item.getAd();
            }
            if (itemJavaLangObjectNull) {
                itemAdJavaLangObjectNull = (itemAd) != (null);
            }
            if (itemAdJavaLangObjectNull) {
                itemAdTitle = itemAd.title;
                itemAdDetail = itemAd.detail;
                itemAdPic = itemAd.pic;
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Only the full-invalidate bit reaches this line, so setItem on its own never
            // reattaches the listener.
            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemAdTitle);
            TextViewBindingAdapter.setText(this.detail, itemAdDetail);
            // pic is passed on as is, even when null. How it is displayed is up to
            // ImageBinding.loadImage.
            ImageBinding.loadImage(this.image, itemAdPic);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    /**
     * sourceId and the clicked view go unused because this binding has only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        AdvertiseItem item = this.item;
        // navigationHelper != null && item != null
        boolean eobjectNavigationHelper0nItemJavaLangObjectNull = false;
        // navigationHelper
        NavigationHelper navigationHelper = NavigationHelper.from(AppContext.getApplication());
        // navigationHelper != null
        boolean navigationHelperJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.ad
        AdvertiseItem.Advertisement itemAd = null;
        // item.ad != null
        boolean itemAdJavaLangObjectNull = false;

        // The helper is looked up from the application context on every tap rather than kept.
        navigationHelperJavaLangObjectNull = (navigationHelper) != (null);

        itemJavaLangObjectNull = (item) != (null);

        eobjectNavigationHelper0nItemJavaLangObjectNull = (navigationHelperJavaLangObjectNull)&&(itemJavaLangObjectNull);
        // The ad is read only when both the helper and the item exist, and navigation runs only if
        // the ad is also non-null. Any null makes the tap do nothing.
        if (eobjectNavigationHelper0nItemJavaLangObjectNull) {

            itemAd = item.getAd();
        }
        if (eobjectNavigationHelper0nItemJavaLangObjectNull) {
            itemAdJavaLangObjectNull = (itemAd) != (null);
        }
        if (itemAdJavaLangObjectNull) {

            // Passes the ad's click value together with HomeFragment.PAGE_NAME and a fixed
            // placement label.
            navigationHelper.toUrlWithControl(itemAd.click, HomeFragment.PAGE_NAME, "Bottom_Portal");
        }
    }
}

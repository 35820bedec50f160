/*
 * Binds a MenuItem to a row of four icon-and-text menu entries and a message bar, and turns taps
 * on them into navigation. setItem stores the item, sets a dirty bit and schedules a rebind.
 * executeBindings later takes a snapshot of the dirty bits and pushes the item's icons, texts,
 * message and two visibility states onto the views; it attaches the click listeners only on a full
 * invalidation. Each click listener carries a source id and calls back into
 * _internalCallbackOnClick, which reads the current item at tap time and opens one of its links
 * through NavigationHelper. The dirty bits are read and written only while holding the binding's
 * lock.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.syrelia.mytel.common.ImageBinding;
import com.syrelia.mytel.home.BR;
import com.syrelia.mytel.home.home.item.MenuItem;

/**
 * Implements the OnClickListener.Listener callback, so one method, switched on the source id given
 * to each listener, handles all five clickable views.
 */
public class MenuItemBindingImpl extends MenuItemBinding implements com.syrelia.mytel.home.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings locates all 16 view slots through binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * The four menu-entry containers sit in slots 11, 2, 5 and 8 (menuFirst, menuSecond,
     * menuThird, menuFourth), and each gets its own click listener in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout menuFirst;
    @NonNull
    private final android.widget.LinearLayout menuFourth;
    @NonNull
    private final android.widget.LinearLayout messageBar;
    @NonNull
    private final android.widget.TextView messageText;
    @NonNull
    private final android.widget.LinearLayout menuThird;
    @NonNull
    private final android.widget.LinearLayout menuSecond;

    /**
     * Bit 0x1 means setItem was called, and bit 0x2 means a full invalidation that also
     * re-attaches listeners. The field starts at -1 (all bits set), but the constructor's
     * invalidateAll replaces that with 0x2 before any binding runs.
     */
    private long dirtyFlags = -1L;

    /**
     * The digit in each listener name does not match the source id passed to it: mCallback5
     * carries id 4 and mCallback3 carries id 1. Follow the constructor, not the names.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.widget.LinearLayout menuContainer;
    @NonNull
    private final android.widget.LinearLayout menuDivider;

    public MenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into a 16-slot array, indices 0 to 15, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the eight publicly exposed views to the base class, with 0 observable local
        // fields. The slot indices here decide which view becomes menuIcon, title and so on.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tag each view carried once mapBindings has read it.
        this.menuIcon.setTag(null);
        this.menuBadge.setTag(null);
        this.menuArrow.setTag(null);
        this.menuHot.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.badgeText.setTag(null);
        this.description.setTag(null);
        this.menuContainer = (android.widget.LinearLayout) bindings[0];
        this.menuContainer.setTag(null);
        this.menuDivider = (android.widget.LinearLayout) bindings[1];
        this.menuDivider.setTag(null);
        this.menuFirst = (android.widget.LinearLayout) bindings[11];
        this.menuFirst.setTag(null);
        this.messageBar = (android.widget.LinearLayout) bindings[14];
        this.messageBar.setTag(null);
        this.messageText = (android.widget.TextView) bindings[15];
        this.messageText.setTag(null);
        this.menuSecond = (android.widget.LinearLayout) bindings[2];
        this.menuSecond.setTag(null);
        this.menuThird = (android.widget.LinearLayout) bindings[5];
        this.menuThird.setTag(null);
        this.menuFourth = (android.widget.LinearLayout) bindings[8];
        this.menuFourth.setTag(null);
        // Records this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 5 select the case in _internalCallbackOnClick. Id 1 opens menu link 0,
        // ids 2 to 4 open links 1 to 3, and id 5 opens the message URL.
        mCallback3 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x2 and schedules the first pass. That pass
        // attaches the listeners, and it binds a null item if none has been set yet.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing into them. Because executeBindings tests
     * item work with the mask 0x3, this one bit re-reads the item as well as re-attaching
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still set, meaning a requested rebind has not yet run
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The field is written before the lock is taken. The 0x1 bit then makes the next pass re-read
     * every item value, and notifyPropertyChanged tells observers of the item property. Listeners
     * are not re-attached here, because they read this.item only when tapped.
     */
    @Override
    public void setItem(@Nullable MenuItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the super call passes 0), so there is nothing to react
     * to and the method always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs once per scheduled rebind. Copying and zeroing the flags inside the lock means a
     * setItem that arrives while the views are being updated sets a fresh bit and triggers another
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so every value in this pass comes from the same item even if
        // setItem runs concurrently.
        MenuItem item = this.item;
        java.lang.String itemMenuText0 = null;
        java.lang.String itemMenuText1 = null;
        java.lang.String itemMenuText2 = null;
        java.lang.String itemMenuText3 = null;
        java.lang.String itemMenuIcon0 = null;
        java.lang.String itemMenuIcon1 = null;
        java.lang.String itemMenuIcon2 = null;
        java.lang.String itemMenuIcon3 = null;
        boolean menusNull = false;
        boolean messageEmpty = false;
        java.lang.CharSequence item_message = null;
        int menuDividerVisibility = 0;
        int messageBarAndroidVisibilityGone = 0;
        java.util.List<com.syrelia.mytel.home.home.item.MenuItem.Menu> itemMenus = null;

        // With a null item every string stays null, getMenus() counts as null and the message
        // counts as empty, so both the divider and the message bar end up GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.getMenuText(3)
                    itemMenuText3 = item.getMenuText(3);
                    // read item.getMenus()
                    itemMenus = item.getMenus();
                    // read item.message
                    item_message = item.message;
                    // read item.getMenuText(1)
                    itemMenuText1 = item.getMenuText(1);
                    // read item.getMenuIcon(2)
                    itemMenuIcon2 = item.getMenuIcon(2);
                    // read item.getMenuIcon(0)
                    itemMenuIcon0 = item.getMenuIcon(0);
                    // read item.getMenuIcon(3)
                    itemMenuIcon3 = item.getMenuIcon(3);
                    // read item.getMenuText(2)
                    itemMenuText2 = item.getMenuText(2);
                    // read item.getMenuIcon(1)
                    itemMenuIcon1 = item.getMenuIcon(1);
                    // read item.getMenuText(0)
                    itemMenuText0 = item.getMenuText(0);
                }


                // read item.getMenus() == null
                menusNull = (itemMenus) == (null);
                // read TextUtils.isEmpty(item.message)
                messageEmpty = android.text.TextUtils.isEmpty(item_message);
            if((dirtyFlags & 0x3L) != 0) {
                if(menusNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(messageEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (item.getMenus() == null) ? (View.GONE) : (View.VISIBLE)
                menuDividerVisibility = ((menusNull) ? (8) : (0));
                // read TextUtils.isEmpty(item.message) ? (View.GONE) : (View.VISIBLE)
                messageBarAndroidVisibilityGone = ((messageEmpty) ? (8) : (0));
        }
        // The icon and text at the same index go to a matching pair of views: index 3 to menuIcon
        // and title, 0 to menuBadge and subtitle, 2 to menuArrow and badgeText, and 1 to menuHot
        // and description.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBinding.loadImage(this.menuIcon, itemMenuIcon3);
            ImageBinding.loadImage(this.menuBadge, itemMenuIcon0);
            ImageBinding.loadImage(this.menuArrow, itemMenuIcon2);
            ImageBinding.loadImage(this.menuHot, itemMenuIcon1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemMenuText3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemMenuText0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, itemMenuText2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemMenuText1);
            // The divider is 8 (GONE) only when getMenus() returned null, so an empty but non-null
            // list still shows it. TextUtils.isEmpty treats both null and "" as empty, so a
            // message of "" also hides the message bar.
            this.menuDivider.setVisibility(menuDividerVisibility);
            this.messageBar.setVisibility(messageBarAndroidVisibilityGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, item_message);
        }
        // Only a full invalidation (0x2) attaches listeners. The listener objects never change and
        // look up the item at tap time, so a plain setItem (0x1) has no need to set them again.
        if ((dirtyFlags & 0x2L) != 0) {

            // Views are paired with source ids as follows: menuFirst 4, messageBar 5, menuSecond
            // 1, menuThird 2, menuFourth 3. So menuFirst opens menu link 3 and menuSecond opens
            // link 0.
            this.menuFirst.setOnClickListener(mCallback5);
            this.messageBar.setOnClickListener(mCallback4);
            this.menuSecond.setOnClickListener(mCallback3);
            this.menuThird.setOnClickListener(mCallback1);
            this.menuFourth.setOnClickListener(mCallback2);
        }
    }
    /**
     * Each listener calls this with the id it was built with. Ids outside 1 to 5 match no case and
     * do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Cases 1 to 4 differ only in the link index, which is the source id minus one, and
            // each passes the page name and the "Main_Icon" control label. Example: a tap on
            // menuThird arrives as id 2 and opens item.getMenuLink(1).
            case 1: {
                // localize variables for thread safety
                // item
                MenuItem item = this.item;
                // com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication())
                com.syrelia.mytel.common.NavigationHelper navigationHelperFromComAliqinMytelCommonAppContextGetApplication = com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication());
                // com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()) != null
                boolean navigation = (navigationHelperFromComAliqinMytelCommonAppContextGetApplication) != (null);
                // item != null
                boolean itemJavaLangObjectNull = (item) != (null);
                // Both checks must pass, so a tap before setItem, or while NavigationHelper.from
                // returns null, is silently ignored.
                if(navigation) {
                    if(itemJavaLangObjectNull) {
                        navigationHelperFromComAliqinMytelCommonAppContextGetApplication.toUrlWithControl(item.getMenuLink(0), com.syrelia.mytel.home.home.HomeFragment.PAGE_NAME, "Main_Icon");
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                MenuItem item = this.item;
                // com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication())
                com.syrelia.mytel.common.NavigationHelper navigationHelperFromComAliqinMytelCommonAppContextGetApplication = com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication());
                // com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()) != null
                boolean navigation = (navigationHelperFromComAliqinMytelCommonAppContextGetApplication) != (null);
                // item != null
                boolean itemJavaLangObjectNull = (item) != (null);
                if(navigation) {
                    if(itemJavaLangObjectNull) {
                        navigationHelperFromComAliqinMytelCommonAppContextGetApplication.toUrlWithControl(item.getMenuLink(1), com.syrelia.mytel.home.home.HomeFragment.PAGE_NAME, "Main_Icon");
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                MenuItem item = this.item;
                // com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication())
                com.syrelia.mytel.common.NavigationHelper navigationHelperFromComAliqinMytelCommonAppContextGetApplication = com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication());
                // com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()) != null
                boolean navigation = (navigationHelperFromComAliqinMytelCommonAppContextGetApplication) != (null);
                // item != null
                boolean itemJavaLangObjectNull = (item) != (null);
                if(navigation) {
                    if(itemJavaLangObjectNull) {
                        navigationHelperFromComAliqinMytelCommonAppContextGetApplication.toUrlWithControl(item.getMenuLink(2), com.syrelia.mytel.home.home.HomeFragment.PAGE_NAME, "Main_Icon");
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // item
                MenuItem item = this.item;
                // com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication())
                com.syrelia.mytel.common.NavigationHelper navigationHelperFromComAliqinMytelCommonAppContextGetApplication = com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication());
                // com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()) != null
                boolean navigation = (navigationHelperFromComAliqinMytelCommonAppContextGetApplication) != (null);
                // item != null
                boolean itemJavaLangObjectNull = (item) != (null);
                if(navigation) {
                    if(itemJavaLangObjectNull) {
                        navigationHelperFromComAliqinMytelCommonAppContextGetApplication.toUrlWithControl(item.getMenuLink(3), com.syrelia.mytel.home.home.HomeFragment.PAGE_NAME, "Main_Icon");
                    }
                }
                break;
            }
            // The message bar calls toUrl with item.messageUrl alone, so unlike cases 1 to 4 no
            // page name or control label is passed.
            case 5: {
                // localize variables for thread safety
                // item
                MenuItem item = this.item;
                // item.messageUrl
                java.lang.String itemMessageUrl = null;
                // item != null
                boolean itemJavaLangObjectNull = (item) != (null);
                com.syrelia.mytel.common.AppContext.getApplication();
                com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication());
                // Uses the same guards as the menu cases: the helper lookup must be non-null and
                // an item must be set before messageUrl is read.
                if(com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()) != null) {
                    if(itemJavaLangObjectNull) {
                        itemMessageUrl = item.messageUrl;
                        com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()).toUrl(itemMessageUrl);
                    }
                }
                break;
            }
        }
    }
}

/*
 * Binds one menu entry: the name and description of a MenuItem.Menu go into two text views, and a
 * tap opens the entry's click target. Two dirty bits drive it. setMenu sets bit 1 and
 * invalidateAll sets bit 2, and each calls requestRebind so executeBindings runs. Either bit
 * refreshes the texts and the description's colour and background. Only bit 2 attaches the click
 * listener, which the constructor's invalidateAll does once. The click handler reads the menu
 * current at tap time, not the one last bound.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.home.BR;
import com.syrelia.mytel.home.generated.callback.OnClickListener;
import com.syrelia.mytel.home.home.item.MenuItem;
import com.syrelia.mytel.home.page.MyFragment;

public class MineMenuItemBindingImpl extends MineMenuItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout menuItemDividerLayout;
    @NonNull
    private final LinearLayout menuItemLayout;
    @NonNull
    private final TextView menuNameText;
    @NonNull
    private final TextView menuDescText;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider id is stored in slot 4, which the constructor casts to LinearLayout and
        // hands to the parent class.
        sViewsWithIds.put(R.id.home_mine_menu_item_divider, 4);
    }

    public MineMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
             mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MineMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 3 hold the views kept private here. Slot 4 goes to the parent.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4]);
        this.menuItemDividerLayout = (LinearLayout) bindings[0];
        this.menuItemDividerLayout.setTag(null);
        this.menuItemLayout = (LinearLayout) bindings[1];
        this.menuItemLayout.setTag(null);
        this.menuNameText = (TextView) bindings[2];
        this.menuNameText.setTag(null);
        this.menuDescText = (TextView) bindings[3];
        this.menuDescText.setTag(null);
        setRootTag(root);
        // The number 1 comes back as sourceId on a tap, and the click handler ignores it.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, and it also passes the mask-3 tests, so the texts are
            // refreshed too.
            this.mDirtyFlags = 2L;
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
    public void setMenu(@Nullable MenuItem.Menu menu) {
        this.menu = menu;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of the menu property. The rebind itself is scheduled separately by
        // requestRebind on the next line.
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String desc = null;
        String name = null;
        MenuItem.Menu menu = this.menu;
        boolean descIsNull = false;
        int descTextColor = 0;
        Drawable descBackground = null;
        // Mask 3 matches either bit, so a new menu or a full invalidate both recompute the
        // description values.
        if ((dirtyFlags & 3) != 0) {
            boolean recommend;
            if (menu != null) {
                desc = menu.desc;
                recommend = menu.recommend;
                name = menu.name;
            } else {
                // A null menu leaves name and desc null and treats the entry as not recommended.
                recommend = false;
            }

            if ((dirtyFlags & 3) != 0) {
                if (recommend) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }

            // Example: desc null with recommend true gives descText "" in white on the button
            // drawable. recommend false instead gives colorDescText and no background.
            descIsNull = (desc == null);
            // recommended entries get white text on a button background
            descTextColor = getColorFromResource(menuDescText, (recommend ? android.R.color.white : R.color.colorDescText));
            descBackground = (recommend ? getDrawableFromResource(menuDescText, R.drawable.mytel_background_button) : null);

            if ((dirtyFlags & 3) != 0) {
                if (descIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        String descText = null;
        if ((dirtyFlags & 3) != 0) {
            // A null description is shown as an empty string rather than passed on as null.
            descText = (descIsNull ? "" : desc);
        }

        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 2) != 0) {
            this.menuItemLayout.setOnClickListener(mCallback1);
        }

        if ((dirtyFlags & 3) != 0) {
            // name is still null here when menu is null.
            TextViewBindingAdapter.setText(menuNameText, name);
            menuDescText.setTextColor(descTextColor);
            ViewBindingAdapter.setBackground(menuDescText, descBackground);
            TextViewBindingAdapter.setText(menuDescText, descText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // Because the menu is read at tap time, a setMenu after binding changes where the next tap
        // goes.
        MenuItem.Menu menuObj = this.menu;
        NavigationHelper navigator = NavigationHelper.from(AppContext.getApplication());
        boolean hasNavigator = navigator != null;
        boolean hasMenu = menuObj != null;
        // Navigates only when both a navigator and a menu exist, and otherwise ignores the tap. It
        // passes menuObj.click together with MyFragment.PAGE_NAME and the fixed label
        // "My_Tab_Menu".
        if (hasNavigator && hasMenu) {
            navigator.toUrlWithControl(menuObj.click, MyFragment.PAGE_NAME, "My_Tab_Menu");
        }
    }

}

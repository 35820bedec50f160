/*
 * Switches the presenter's tab from the popup menu: the first contact item selects tab 0 and any
 * other item selects tab 1. Returning true marks the click as handled.
 */
package com.syrelia.mytel.xiaohao.contact.list;

import com.syrelia.mytel.xiaohao.R;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;


class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final MoreMenuClickListener owner;

    MenuItemClickListener(MoreMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.xiaohao_menu_contact_one) {
            owner.contactActivity.presenter.selectTab(0);
        } else {
            owner.contactActivity.presenter.selectTab(1);
        }
        return true;
    }
}

/*
 * Shows a popup menu anchored to the title bar, with its two items labelled by the presenter's tab
 * titles; clicks on the items go to MenuItemClickListener.
 */
package com.syrelia.mytel.xiaohao.contact.list;

import com.syrelia.mytel.xiaohao.R;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.View;


import java.util.List;

class MoreMenuClickListener implements View.OnClickListener {
    final XiaohaoContactActivity contactActivity;

    MoreMenuClickListener(XiaohaoContactActivity contactActivity) {
        this.contactActivity = contactActivity;
    }

    @Override
    public void onClick(View v) {
        PopupMenu menu = new PopupMenu(contactActivity, contactActivity.binding.titleLayout);
        menu.inflate(R.menu.xiaohao_contact);

        List<String> tabs = contactActivity.presenter.getTabTitles();
        // Null titles mean no menu is shown at all.
        if (tabs == null) {
            return;
        }
        // Each item is renamed when its title exists and is non-empty, and removed otherwise; for
        // example, the titles ["A"] keep only the first item, labelled A.
        if (tabs.size() > 0 && !TextUtils.isEmpty(tabs.get(0))) {
            menu.getMenu().findItem(R.id.xiaohao_menu_contact_one).setTitle(tabs.get(0));
        } else {
            menu.getMenu().removeItem(R.id.xiaohao_menu_contact_one);
        }
        if (tabs.size() >= 2 && !TextUtils.isEmpty(tabs.get(1))) {
            menu.getMenu().findItem(R.id.xiaohao_menu_contact_two).setTitle(tabs.get(1));
        } else {
            menu.getMenu().removeItem(R.id.xiaohao_menu_contact_two);
        }

        menu.setOnMenuItemClickListener(new MenuItemClickListener(this));
        menu.show();
    }
}

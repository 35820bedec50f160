/*
 * Moves the contact list when the side index changes: a null key hides the floating indicator, and
 * any other key is shown in it while the list scrolls so that key's section starts at the top.
 */
package com.syrelia.mytel.xiaohao.contact.list;

import android.view.View;

import com.syrelia.mytel.xiaohao.widget.XiaohaoSideBar;

class SideBarIndexListener implements XiaohaoSideBar.OnIndexChangeListener {
    final XiaohaoContactActivity contactActivity;

    SideBarIndexListener(XiaohaoContactActivity contactActivity) {
        this.contactActivity = contactActivity;
    }

    @Override
    public void onSidebarIndexChange(String key) {
        if (key == null) {
            contactActivity.binding.indicator.setVisibility(View.GONE);
            return;
        }
        contactActivity.binding.indicator.setVisibility(View.VISIBLE);
        contactActivity.binding.indicator.setText(key);
        int position = contactActivity.adapter.indexOfSection(key);
        contactActivity.layoutManager.scrollToPositionWithOffset(position, 0);
    }
}

/*
 * Handles the call-log popup menu. The add item opens the system insert-or-edit contact screen
 * with the typed number in the PHONE extra. Every other item asks the presenter to look up that
 * number.
 */
package com.syrelia.mytel.xiaohao.dail;

import com.syrelia.mytel.xiaohao.R;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;


class CallLogMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final CallLogMenuClickListener parent;

    CallLogMenuItemListener(CallLogMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.xiaohao_menu_calllog_add) {
            Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            // With the person item type, the contacts app lets the user pick an existing contact
            // or create a new one to receive the number.
            intent.setType("vnd.android.cursor.item/person");
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, parent.activity.getInputNumber());
            parent.activity.startActivityForResult(intent, 0);
        } else {
            parent.activity.presenter.lookupNumber(parent.activity.getInputNumber());
        }
        // The click is reported as consumed for every item, including ids that fall into the
        // lookup branch.
        return true;
    }
}

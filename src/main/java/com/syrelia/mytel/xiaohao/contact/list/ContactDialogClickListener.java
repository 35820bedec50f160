/*
 * Handles a tap in the tag-choice dialog: it closes the dialog, then returns the contact's number
 * with the tag at the tapped index, which lines up because the dialog lists the tags in the same
 * order.
 */
package com.syrelia.mytel.xiaohao.contact.list;

import android.content.DialogInterface;

import com.syrelia.mytel.xiaohao.contact.ContactInfo;

class ContactDialogClickListener implements DialogInterface.OnClickListener {
    final ContactItemClickListener owner;
    final ContactInfo item;

    ContactDialogClickListener(ContactItemClickListener owner, ContactInfo item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.contactActivity.returnResult(item.number, item.tags.get(which));
    }
}

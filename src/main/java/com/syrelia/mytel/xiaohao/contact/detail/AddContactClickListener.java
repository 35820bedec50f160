/*
 * Launches the system contact insert screen, prefilled with the presenter's peer number; the
 * result returns to the activity under request code 0.
 */
package com.syrelia.mytel.xiaohao.contact.detail;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Saves an unknown peer: the system's new-contact screen with the peer's number, for result 0.
 */
class AddContactClickListener implements View.OnClickListener {
    final XiaohaoContactDetailActivity activity;

    AddContactClickListener(XiaohaoContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        // getPeerNo is read at click time, so the current peer is used.
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, activity.presenter.getPeerNo());
        activity.startActivityForResult(intent, 0);
    }
}

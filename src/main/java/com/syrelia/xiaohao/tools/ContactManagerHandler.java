/*
 * Finishes the wait registered by getContacts. ContactSyncTask's message carries arg1 0, so it
 * acts only while a callback sits at key 0. A successful sync (message 0) sends the contact
 * refresh broadcast and an empty one sends nothing; either way the entry is removed.
 */
package com.syrelia.xiaohao.tools;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.syrelia.mytel.common.AppContext;

class ContactManagerHandler extends Handler {
    final ContactManager manager;

    ContactManagerHandler(ContactManager contactManager, Looper looper) {
        super(looper);
        this.manager = contactManager;
    }

    @Override
    public void handleMessage(final Message message) {
        int arg1 = message.arg1;
        if (this.manager.callbacks.get(arg1) == null) {
            return;
        }
        switch (message.what) {
            case 0:
                LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.contact.refresh"));
                break;
            default:
                break;
        }
        this.manager.callbacks.remove(arg1);
    }
}

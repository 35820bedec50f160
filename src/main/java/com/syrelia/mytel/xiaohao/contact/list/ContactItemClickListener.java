/*
 * Turns a tap on a contact or a search result into one of two actions: opening the contact's
 * detail page, or, in choose mode, returning a number and tag to the activity. Search results are
 * first wrapped into a ContactInfo so that both kinds of item take the same path.
 */
package com.syrelia.mytel.xiaohao.contact.list;

import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.xiaohao.contact.ContactInfo;
import com.syrelia.mytel.xiaohao.contact.SearchResult;

import java.util.ArrayList;

class ContactItemClickListener implements XiaohaoContactListAdapter.OnContactItemClickListener {
    final XiaohaoContactActivity contactActivity;

    ContactItemClickListener(XiaohaoContactActivity contactActivity) {
        this.contactActivity = contactActivity;
    }

    @Override
    public void onContactItemClick(Object item) {
        final ContactInfo contact;
        if (item instanceof ContactInfo) {
            contact = (ContactInfo) item;
        } else {
            contact = new ContactInfo();
            // Any item that is not a ContactInfo is cast to SearchResult; ContactViewClickListener
            // only forwards these two types. In choose mode the result's subtitle becomes the
            // single tag, so the tap returns at once; otherwise all of the result's values are
            // kept as tags.
            SearchResult result = (SearchResult) item;
            contact.note = result.key;
            if (contactActivity.chooseMode) {
                contact.tags = new ArrayList<String>();
                contact.tags.add(result.subtitle.toString());
            } else {
                contact.tags = result.values;
            }
        }

        if (!contactActivity.chooseMode) {
            // Outside choose mode, this opens the detail page keyed by the contact's note and the
            // current slot id, then stops.
            Uri linkUri = new Uri.Builder().scheme("http").authority("host.example")
                    .path("/xiaohao/contactDetail.htm").appendQueryParameter("lookupKey", contact.note)
                    .appendQueryParameter("slotId", contactActivity.presenter.getSlotId() + "")
                    .build();
            NavigationHelper.from(contactActivity).toUrl(linkUri);
            return;
        }

        // 选择模式点击
        if (contact.tags != null && contact.tags.size() == 1) {
            // 根据号码直接返回
            contactActivity.returnResult(contact.number, contact.tags.get(0));
        } else {
            // 根据标签选择号码，返回
            String[] allTabs = new String[contact.tags.size()];
            contact.tags.toArray(allTabs);

            // With several tags, the user picks one from a dialog, and its listener maps the
            // chosen index back into the same tags list.
            new AlertDialog.Builder(contactActivity)
                    .setItems(allTabs, new ContactDialogClickListener(this, contact))
                    .show();
        }
    }
}

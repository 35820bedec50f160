/*
 * Builds the contact detail rows for one secret-number slot and carries out the edits the detail
 * screen asks for. refresh resolves the contact and puts a header, number rows, a placeholder and
 * call-log rows into a new list. It then calls the activity's notifyUpdate, which reads the list
 * and the contact back through the getters. A local broadcast receiver registered in the
 * constructor reruns refresh on the contact-refresh and call-log-refresh actions, and must be
 * released with unregisterContactReceiver. When no slot matches the id, the constructor finishes
 * the activity and returns before any of this is set up.
 */
package com.syrelia.mytel.xiaohao.contact.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.syrelia.mytel.base.MytelBasePresenter;
import com.syrelia.mytel.xiaohao.contact.detail.model.ContactDetail;
import com.syrelia.mytel.xiaohao.contact.detail.model.EmptyContact;
import com.syrelia.mytel.xiaohao.contact.detail.model.NumberInfo;
import com.syrelia.mytel.xiaohao.contact.detail.model.PlaceholderInfo;
import com.syrelia.mytel.xiaohao.contact.detail.model.TagInfo;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;
import com.syrelia.xiaohao.model.ContactData;
import com.syrelia.xiaohao.model.greendao.CallLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XiaohaoContactDetailPresenter implements MytelBasePresenter {

    private SecretNumberSlot secretNumberService;
    /**
     * Every slot from the manager. The header reads indexes 0 and 1, and updateAliasState indexes
     * it by position.
     */
    private List<SecretNumberSlot> slotServices;
    XiaohaoContactDetailActivity activity;

    private ContactData contactData;
    private List<Object> items;
    private ContactReceiver contactReceiver;
    private String lookupKey;
    private String peerNo;

    public XiaohaoContactDetailPresenter(XiaohaoContactDetailActivity activity, long slotId, String lookupKey, String peerNo) {
        this.activity = activity;
        this.secretNumberService = SecretNumberManager.getInstance().getSlotById(slotId);
        this.slotServices = SecretNumberManager.getInstance().getSlots();
        if (this.secretNumberService == null) {
            activity.finish();
            return;
        }
        this.lookupKey = lookupKey;
        this.peerNo = peerNo;
        contactReceiver = new ContactReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.syrelia.mytel.contact.refresh");
        intentFilter.addAction("com.syrelia.mytel.calllog.refresh");
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(activity).registerReceiver(contactReceiver, intentFilter);
    }

    private class ContactReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            refresh();
        }
    }

    /**
     * Called from the activity's onDestroy so the receiver does not outlive the activity.
     */
    public void unregisterContactReceiver() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(contactReceiver);
    }

    public ContactData getContactData() {
        return contactData;
    }

    public List<Object> getItems() {
        return items;
    }

    public long getSlotId() {
        return secretNumberService.getSlotId();
    }

    public String getPeerNo() {
        return peerNo;
    }

    public void removeNumber(String number) {
        secretNumberService.call(number, new ToastSecretNumberCallback(this));
    }

    public void updateBlockState(String number, boolean add) {
        activity.showLoading();
        // add true puts the number on the slot's blacklist, with null as the middle argument;
        // false takes it off.
        if (add) {
            // Adding and removing both use a callback that reloads the rows.
            secretNumberService.addBlacklist(number, null, new SlotSettingReloadCallback(this));
        } else {
            secretNumberService.removeBlacklist(number, new SlotSettingReloadCallback(this));
        }
    }

    public void updateAliasState(String alias, int position, boolean name) {
        // position indexes slotServices, not the detail rows. name true sets the contact name to
        // alias; false sets the contact id to it.
        if (name) {
            slotServices.get(position).setContactName(alias);
        } else {
            slotServices.get(position).setContactId(alias);
        }
        // Runs synchronously, rebuilding every row after the change.
        refresh();
    }

    /**
     * Runs on each resume, each matching broadcast and each alias change. Row order is one
     * ContactDetail, one TagInfo per non-empty number, one PlaceholderInfo, then one NumberInfo
     * per call log or a single EmptyContact. The list is built locally and assigned at the end, so
     * getItems never returns a partly built list.
     */
    @Override public void refresh() {
        contactData = loadContactData();
        List<Object> items = new ArrayList<Object>();
        ContactDetail contactInfo = buildHeaderItem(contactData);
        items.add(contactInfo);
        for (TagInfo tagInfo : buildNumberItems(contactData)) {
            items.add(tagInfo);
        }
        PlaceholderInfo placeholderInfo = new PlaceholderInfo();
        items.add(placeholderInfo);
        List<NumberInfo> numberInfoList = buildCallLogItems(contactData);
        if (numberInfoList.isEmpty()) {
            EmptyContact emptyContact = new EmptyContact();
            items.add(emptyContact);
        } else {
            for (NumberInfo numberInfo : numberInfoList) {
                items.add(numberInfo);
            }
        }
        this.items = items;
        activity.notifyUpdate();
    }

    /**
     * Lookup order: first by lookupKey, then by the contact name the slot maps peerNo to, used as
     * the key for getContact. If both fail, it builds a fallback with peerNo as its only number, a
     * fixed display name and a null lookUpKey, so the result is never null.
     */
    private ContactData loadContactData() {
        ContactData data = null;
        if (!TextUtils.isEmpty(lookupKey)) {
            data = secretNumberService.getContact(lookupKey);
        }
        if (data == null && !TextUtils.isEmpty(peerNo)) {
            data = secretNumberService.getContact(secretNumberService.getContactName(peerNo));
        }
        if (data == null) {
            data = new ContactData();
            data.phoneNumber = new ArrayList<String>();
            data.phoneNumber.add(peerNo);
            data.displayName = "陌生联系人";
            data.lookUpKey = null;
        }
        return data;
    }

    /**
     * Without a lookup key, location and note stay null and the header hides both tags. Otherwise
     * location and note take the aliases of slots 0 and 1. blocked or starred is set when that
     * slot's entry in getSlotContacts lists this lookup key, so at least two slots are needed.
     * Example: slot 0's list holds the key and slot 1 has no entry, giving blocked true and
     * starred false.
     */
    private ContactDetail buildHeaderItem(ContactData contactData) {
        ContactDetail detail = new ContactDetail();
        detail.name = contactData.displayName;
        detail.number = contactData.lookUpKey;

        if (TextUtils.isEmpty(contactData.lookUpKey)) {
            detail.location = null;
            detail.note = null;
        } else {
            detail.location = slotServices.get(0).getSlotAlias();
            detail.note = slotServices.get(1).getSlotAlias();
            detail.blocked = false;
            detail.starred = false;

            Map<Long, List<String>> slotContacts = secretNumberService.getSlotContacts();

            if (slotContacts.get(slotServices.get(0).getSlotId()) != null &&
                slotContacts.get(slotServices.get(0).getSlotId()).contains(contactData.lookUpKey)) {
                detail.blocked = true;
            }
            if (slotContacts.get(slotServices.get(1).getSlotId()) != null &&
                slotContacts.get(slotServices.get(1).getSlotId()).contains(contactData.lookUpKey)) {
                detail.starred = true;
            }
        }
        return detail;
    }

    private List<TagInfo> buildNumberItems(ContactData contactData) {
        List<TagInfo> tagInfos = new ArrayList<TagInfo>();
        if (contactData.phoneNumber == null) return tagInfos;
        for (String number : contactData.phoneNumber) {
            // Null and empty numbers get no row, which covers the fallback contact when peerNo is
            // missing.
            if (!TextUtils.isEmpty(number)) {
                TagInfo tagInfo = new TagInfo();
                tagInfo.title = number;
                // selected marks a blacklisted number, and the adapter colours that row's call
                // icon by it.
                tagInfo.selected = secretNumberService.isBlacklisted(number);
                tagInfos.add(tagInfo);
            }
        }
        return tagInfos;
    }

    private List<NumberInfo> buildCallLogItems(ContactData contactData) {
        List<NumberInfo> numberInfos = new ArrayList<NumberInfo>();
        if (contactData.phoneNumber == null) return numberInfos;
        // Logs for all of the contact's numbers are fetched in one call; null entries in the
        // result are skipped.
        List<CallLog> logs = secretNumberService.getCallLogs(contactData.phoneNumber);
        for (CallLog log : logs) {
            if (log == null) {
                continue;
            }
            NumberInfo info = new NumberInfo();
            // A callType of "MASTER" gets the outgoing label; any other value, including null,
            // gets the incoming label.
            info.number = "MASTER".equals(log.callType) ? "呼出" : "呼入";
            info.region = SecretNumberManager.getInstance().getSecretNumber(log.peerNo);
            info.alias = log.peerNo;
            info.name = log.callTime;
            numberInfos.add(info);
        }
        return numberInfos;
    }

    /**
     * Called by the activity when request code 0 returns; it asks the manager to enable the user
     * slot, with null as the second argument.
     */
    public void enableUserSlot() {
        SecretNumberManager.getInstance().updateUserSlot(true, null);
    }

}

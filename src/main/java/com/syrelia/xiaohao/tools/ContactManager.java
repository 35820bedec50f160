/*
 * Holds an in-memory snapshot of the phone's contacts and a local table linking secret-number
 * slots to contact lookup keys. refreshContacts rebuilds the snapshot on a worker through
 * ContactSyncTask, which swaps in a new map and signals ContactManagerHandler on the main thread.
 * The reads below scan whatever map is current. Insert and delete change the slot links
 * synchronously and then broadcast a contact refresh.
 */
package com.syrelia.xiaohao.tools;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.TaskExecutor;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.ContactData;
import com.syrelia.xiaohao.model.greendao.SecretContact;
import com.syrelia.xiaohao.model.greendao.SecretContactDao;
import com.taobao.login4android.Login;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//手机通讯录管理
public class ContactManager {
    /**
     * ContactSyncTask replaces this map whole rather than changing it in place, so readers see
     * either the old map or the new one. The keys come from QueryHelper.
     */
    volatile Map<String, ContactData> contacts = new HashMap<>();
    private volatile int nextRequestId = 1;
    /**
     * Only key 0 is used here, holding the caller of getContacts until the sync's handler message
     * removes it.
     */
    final SparseArray<SecretNumberCallback> callbacks = new SparseArray<>();
    final Handler handler = new ContactManagerHandler(this, Looper.getMainLooper());

    public void refreshContacts() {
        // Without contact permission nothing runs, so the snapshot stays as it was and no message
        // or broadcast follows.
        if (ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
            return;
        }
        TaskExecutor.submit(new ContactSyncTask(this));
    }

    /**
     * There is no duplicate check, so inserting the same slot and key twice leaves two rows.
     */
    public void insertContact(long slotId, String lookupKey) {
        SecretContact secretContact = new SecretContact();
        secretContact.setSlotId(slotId);
        secretContact.setUserId(Login.getUserId());
        secretContact.setLookupKey(lookupKey);
        SecretNumberManager.getInstance().getDaoSession().
                getSecretContactDao().insert(secretContact);
        LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.contact.refresh"));
    }

    public void deleteContact(long slotId, String lookupKey) {
        SecretContactDao contactDao = SecretNumberManager.getInstance().getDaoSession().getSecretContactDao();
        // Matches on slot and lookup key alone, so all such rows are deleted whatever their user
        // id.
        List<SecretContact> secreList = contactDao.queryBuilder().where(
                SecretContactDao.Properties.SlotId.eq(slotId),
                SecretContactDao.Properties.LookupKey.eq(lookupKey)
        ).list();
        if (secreList != null) {
            for (SecretContact sc:secreList) {
                contactDao.delete(sc);
            }
        }
        LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.contact.refresh"));
    }

    /**
     * Synchronous. An empty snapshot, as before the first sync, reports failure with an empty
     * message, and leaves the caller waiting under the sync's id 0 for its refresh broadcast.
     */
    public void getContacts(final SecretNumberCallback<Map<String, ContactData>> callback) {
        if (contacts != null && !contacts.isEmpty()) {
            if (callback != null) {
                callback.onSucceed(contacts);
            }
        } else if (callback != null) {
            callbacks.put(0, callback);
            callback.onFail("");
        }
    }

    /**
     * Looks up the map directly by key with exact matching, and returns null before any sync has
     * run.
     */
    public ContactData getContact(String phoneNum) {
        if (this.contacts == null) {
            return null;
        }
        return this.contacts.get(phoneNum);
    }

    public String findLookupKey(String phoneNum) {
        if (contacts == null || TextUtils.isEmpty(phoneNum)) {
            return null;
        }
        // Linear scan; a number listed under several contacts returns whichever one the HashMap
        // visits first, which is not a fixed order.
        for (ContactData data : contacts.values()) {
            if (data == null || data.phoneNumber == null) {
                continue;
            }
            for (String num : data.phoneNumber) {
                if (phoneNum.equals(num)) {
                    return data.lookUpKey;
                }
            }
        }
        return null;
    }

    public void queryDisplayName(String number, SecretNumberCallback<String> callback) {
        SecretNumberCallback.onSucceedCallback(callback, getDisplayName(number));
    }

    public String getDisplayName(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        if (this.contacts == null) {
            return "";
        }
        for (ContactData contactData : this.contacts.values()) {
            // True only when the entry and its number list exist and the list contains the number.
            // The first such contact's display name wins, and no match returns "" rather than
            // null.
            if (!(contactData == null || contactData.phoneNumber == null || !contactData.phoneNumber.contains(number))) {
                return contactData.displayName;
            }
        }
        return "";
    }

    /**
     * Groups the logged-in user's lookup keys by slot id. For example, rows (1,a), (1,b), (2,c)
     * give {1:[a,b], 2:[c]}. Duplicates stay, and no rows give an empty map.
     */
    public Map<Long, List<String>> getLookupKeysBySlot() {
        Map<Long, List<String>> keyMap = new HashMap<>();
        List<SecretContact> secreList = SecretNumberManager.getInstance().getDaoSession().getSecretContactDao()
                .queryBuilder().where(SecretContactDao.Properties.UserId.eq(Login.getUserId())).list();
        if (secreList == null) {
            return keyMap;
        }
        for (SecretContact contact : secreList) {
            if (contact == null) {
                continue;
            }
            if (keyMap.get(contact.getSlotId()) == null) {
                keyMap.put(contact.getSlotId(), new ArrayList<String>());
            }
            keyMap.get(contact.getSlotId()).add(contact.getLookupKey());
        }
        return keyMap;
    }
}

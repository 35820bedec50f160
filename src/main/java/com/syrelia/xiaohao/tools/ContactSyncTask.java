/*
 * Rebuilds ContactManager's contact snapshot on a worker and keeps a system contact for each held
 * secret number. New contacts get pinyin fields before the map is swapped in, and the handler
 * learns the outcome before the slot work starts. Each slot's contact is tracked in a JSON object
 * keyed by slot id, holding its raw contact id, alias data id, alias and number. That object is
 * read once, updated per slot and saved at the end.
 */
package com.syrelia.xiaohao.tools;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;
import com.syrelia.xiaohao.model.ContactData;
import com.syrelia.xiaohao.model.EnumSlotStatus;
import com.syrelia.xiaohao.utils.DailUtils;
import com.syrelia.xiaohao.utils.PinyinUtils;
import com.syrelia.xiaohao.utils.QueryHelper;

import java.util.List;
import java.util.Map;

class ContactSyncTask implements Runnable {
    final ContactManager manager;

    ContactSyncTask(ContactManager contactManager) {
        this.manager = contactManager;
    }

    @Override
    public void run() {
        Map<String, ContactData> contacts = QueryHelper.querySystemContacts();
        // 1 means nothing was read, so the old snapshot is kept and the handler sends no
        // broadcast.
        int msgType = 1;
        if (contacts != null && !contacts.isEmpty()) {
            for (ContactData data : contacts.values()) {
                // These fields are filled before the map is published, so readers never see
                // entries without pinyin.
                data.pinyin = PinyinUtils.convert2Pinyin(data.displayName);
                data.initialPinyin = PinyinUtils.convert2InitialPinyin(data.displayName);
            }
            this.manager.contacts = contacts;
            msgType = 0;
        }
        this.manager.handler.obtainMessage(msgType).sendToTarget();
        List<SecretNumberSlot> numberSlots = SecretNumberManager.getInstance().getSlots();
        if (numberSlots == null) {
            return;
        }
        JSONObject contactKeyObj = DailUtils.getXiaohaoContactKey();
        for (SecretNumberSlot numberSlot : numberSlots) {
            // Only slots in the HAVING state with a non-empty alias get a contact.
            if (numberSlot == null || numberSlot.getStatus() != EnumSlotStatus.HAVING
                    || TextUtils.isEmpty(numberSlot.getSlotAlias())) {
                continue;
            }
            if (contactKeyObj != null && contactKeyObj.containsKey(numberSlot.getSlotId() + "")) {
                JSONObject rawContactObj = contactKeyObj.getJSONObject(numberSlot.getSlotId() + "");
                String rawContactId = rawContactObj.getString("rawContactId");
                String dataId = rawContactObj.getString("aliasDataId");
                String oldAlias = rawContactObj.getString("alias");
                String oldNumber = rawContactObj.getString("number");
                // A stored entry missing any field is treated as unknown and replaced by whatever
                // queryOrInsertContact returns.
                if (TextUtils.isEmpty(rawContactId) || TextUtils.isEmpty(dataId)
                        || TextUtils.isEmpty(oldAlias) || TextUtils.isEmpty(oldNumber)) {
                    JSONObject contactKeyInfo = QueryHelper.
                            queryOrInsertContact(numberSlot.getSlotAlias(), numberSlot.getSecretNo());
                    contactKeyObj.put(numberSlot.getSlotId() + "", contactKeyInfo);
                    continue;
                }
                // Example: stored alias A and number N1, while the slot now has alias B and number
                // N1. Only the name is updated, through aliasDataId, and the entry then records B
                // and N1. An unchanged pair does nothing.
                if (!oldNumber.equals(numberSlot.getSecretNo()) || !oldAlias.equals(numberSlot.getSlotAlias())) {
                    if (!oldAlias.equals(numberSlot.getSlotAlias())) {
                        QueryHelper.updateContactName(Long.parseLong(dataId), numberSlot.getSlotAlias());
                    }
                    if (!oldNumber.equals(numberSlot.getSecretNo())) {
                        // Stored ids are parsed as longs, so a non-numeric id throws
                        // NumberFormatException and ends the task before the map is saved.
                        QueryHelper.insertContactNumber(Long.parseLong(rawContactId), numberSlot.getSecretNo());
                    }
                    rawContactObj.put("alias", numberSlot.getSlotAlias());
                    rawContactObj.put("number", numberSlot.getSecretNo());
                    contactKeyObj.put(numberSlot.getSlotId() + "", rawContactObj);
                    continue;
                }
            } else {
                JSONObject contactKeyInfo = QueryHelper.
                        queryOrInsertContact(numberSlot.getSlotAlias(), numberSlot.getSecretNo());
                contactKeyObj.put(numberSlot.getSlotId() + "", contactKeyInfo);
            }
        }
        // The object is saved once, after all slots, so an exception midway loses every change
        // from this run.
        DailUtils.putXiaohaoContactKey(contactKeyObj);
    }
}

/*
 * Reads and writes the device's contacts and reads its SMS store through the Android content
 * providers. queryOrInsertContact finds a contact by exact display name and makes sure it holds a
 * given number, creating the contact when none exists. The ids it returns in a JSONObject are the
 * ones updateContactName (aliasDataId) and insertContactNumber (rawContactId) take.
 * querySystemContacts gathers phone numbers grouped per contact, and querySystemMessageForNumbers
 * collects text messages whose address matches a list of numbers. Each method checks its runtime
 * permissions first and quietly returns null, an empty collection or nothing when they are
 * missing; caught exceptions are logged through Logger.info rather than thrown.
 */
package com.syrelia.xiaohao.utils;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.Logger;
import com.syrelia.xiaohao.model.ContactData;
import com.syrelia.xiaohao.model.MessageFromSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryHelper {
    public static final String TAG = "QueryHelper";

    /**
     * Needs both READ_CONTACTS and WRITE_CONTACTS; without either it returns null, as it also does
     * after any exception. On success the JSON holds rawContactId and aliasDataId as decimal
     * strings, plus the alias and number passed in.
     */
    public static JSONObject queryOrInsertContact(String alias, String number) {
        if (ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            JSONObject result = new JSONObject();
            // Looks for a structured-name data row whose DATA1, the column
            // StructuredName.DISPLAY_NAME maps to, equals alias exactly. Only the first matching
            // row is used when several contacts share the name.
            Cursor cursor = AppContext.getApplication().getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    new String[] {ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.CommonDataKinds.StructuredName._ID},
                    ContactsContract.Data.DATA1 + " = ? and " + ContactsContract.Data.MIMETYPE + " = ?",
                    new String[] {alias, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE},
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                long aliasDataId = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName._ID));
                long rawContactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID));
                cursor.close();
                // The second query checks whether that raw contact already has a phone row with
                // exactly this number string, so "138 0000" and "1380000" count as different.
                if (aliasDataId != -1 && rawContactId != -1) {
                    cursor = AppContext.getApplication().getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            new String[] {"_id"},
                            ContactsContract.CommonDataKinds.Phone.NUMBER + " = ? and " + ContactsContract.Data.RAW_CONTACT_ID + " = ?",
                            new String[] {number, rawContactId + ""},
                            null);
                }
                // With no matching phone row the number is added to the existing contact. Either
                // way the existing contact's ids are returned.
                if (cursor != null && cursor.moveToFirst()) {
                    cursor.close();
                } else {
                    if (cursor != null) cursor.close();
                    insertContactNumber(rawContactId, number);
                }

                result.put("rawContactId", rawContactId + "");
                result.put("aliasDataId", aliasDataId + "");
                result.put("alias", alias);
                result.put("number", number);
                return result;
            }
            if (cursor != null) cursor.close();

            // With no contact of that name, one batch creates a raw contact with no account, a
            // name row and a phone row. Both data inserts use withValueBackReference to take the
            // raw contact id produced by operation 0, so they must stay after it in the list.
            ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
            operationList.add(
                    ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                            .build());

            operationList.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, alias)
                            .build());

            operationList.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, 19)
                            .build());
            // Results come back in operation order, so results[0] is the new raw contact and
            // results[1] the name row; parseId reads the trailing id from each URI. The phone
            // row's id is not returned.
            ContentProviderResult[] results = AppContext.getApplication().getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
            result.put("rawContactId", ContentUris.parseId(results[0].uri) + "");
            result.put("aliasDataId", ContentUris.parseId(results[1].uri) + "");
            result.put("alias", alias);
            result.put("number", number);
            return result;
        } catch (Exception e) {
            Logger.info(TAG, "queryOrInsertContact fail :" + e.getMessage());
        }
        return null;
    }

    /**
     * Overwrites DISPLAY_NAME on the data row whose id is aliasDataId, as returned by
     * queryOrInsertContact. It returns silently without both contact permissions, and a failed
     * update is only logged.
     */
    public static void updateContactName(long aliasDataId, String newName) {
        if (ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
            operationList.add(
                    ContentProviderOperation.newUpdate(ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, aliasDataId))
                            .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, newName)
                            .build());
            AppContext.getApplication().getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
        } catch (Exception e) {
            Logger.info(TAG, "updateContactName fail :" + e.getMessage());
        }
    }

    /**
     * Adds a phone row to an existing raw contact, with the same TYPE value that new contacts get.
     * It does no duplicate check itself; queryOrInsertContact calls it only after finding no equal
     * number.
     */
    public static void insertContactNumber(long rawContactId, String number) {
        if (ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
            operationList.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, 19)
                            .build());
            AppContext.getApplication().getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
        } catch (Exception e) {
            Logger.info(TAG, "insertContactNumber fail :" + e.getMessage());
        }
    }

    /**
     * Returns a map keyed by contact LOOKUP_KEY. It is empty without READ_CONTACTS or when the
     * query gives no cursor. Each phone row is folded into its contact's entry.
     */
    public static Map<String, ContactData> querySystemContacts() {
        Map<String, ContactData> values = new HashMap<String, ContactData>();
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.READ_CONTACTS)) {
            try {
                Cursor c = AppContext.getApplication().getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null,
                        null,
                        null);

                if (null != c) {
                    int idIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY);
                    int nameIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int numberIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                    // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop
                    // body does not run.
                    c.moveToFirst();
                    ContactData contact = null;
                    while (!c.isAfterLast()) {
                        String lookUpKey = c.getString(idIndex);
                        String name = c.getString(nameIndex);
                        String number = c.getString(numberIndex);
                        // Spaces and hyphens are removed, so "138-0000 1111" is stored as
                        // "13800001111". Rows left empty are skipped and create no contact.
                        number = number.replace(" ", "");
                        number = number.replace("-", "");
                        if (!TextUtils.isEmpty(number)) {
                            // Rows sharing a lookup key go into one ContactData. The display name
                            // comes from the first row seen, and a number already in its list is
                            // not added twice.
                            contact = values.get(lookUpKey);
                            if (null == contact) {
                                contact = new ContactData();
                                contact.lookUpKey = lookUpKey;
                                contact.displayName = name;
                            }
                            if (!contact.phoneNumber.contains(number)) {
                                contact.phoneNumber.add(number);
                            }
                            values.put(lookUpKey, contact);
                        }
                        c.moveToNext();
                    }
                    c.close();
                    Logger.debug(TAG, "querySystemContacts success, size=" + values.size());
                }
            } catch (Exception e) {
                Logger.info(TAG, "querySystemContacts fail :" + e.getMessage());
            }
        }
        return values;
    }

    /**
     * Returns text messages whose address equals a given number either as is or with a "+86"
     * prefix. The list is empty without READ_SMS, for a null or empty list, when the query returns
     * null, or after an exception.
     */
    public static List<MessageFromSystem> querySystemMessageForNumbers(List<String> numbers) {
        List<MessageFromSystem> values = new ArrayList<MessageFromSystem>();
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.READ_SMS)) {
            // no permission
            return values;
        }
        if (numbers == null || numbers.isEmpty()) {
            return values;
        }
        String selection = "";
        List<String> nums = new ArrayList<String>();
        // Each number adds one bracketed pair to an OR chain and two arguments in the same order.
        // Example: ["123","456"] gives "(address=? or address=?) or (address=? or address=?)" with
        // the arguments "123", "+86123", "456", "+86456".
        for (String n : numbers) {
            if (!TextUtils.isEmpty(selection)) {
                selection += " or ";
            }
            selection += "(address=? or address=?)";
            nums.add(n);
            nums.add("+86" + n);
        }
        String[] selectionArgs = new String[nums.size()];
        nums.toArray(selectionArgs);
        try {
            Cursor cursor = AppContext.getApplication().getContentResolver().query(
                    Uri.parse("content://sms"),
                    new String []{"address", "body", "read", "date", "protocol"},
                    selection,
                    selectionArgs,
                    null);

            if (null == cursor) {
                return values;
            }

            int addressIndex = cursor.getColumnIndex("address");
            int bodyIndex = cursor.getColumnIndex("body");
            int readIndex = cursor.getColumnIndex("read");
            int dateIndex = cursor.getColumnIndex("date");
            int protocolIndex = cursor.getColumnIndex("protocol");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if (cursor.getInt(protocolIndex) == 0) { // 协议0代表短信,1是彩信
                    String address = cursor.getString(addressIndex);
                    String body = cursor.getString(bodyIndex);
                    int read = cursor.getInt(readIndex);
                    long date = cursor.getLong(dateIndex);
                    // Each kept row is copied into a new MessageFromSystem with address, body,
                    // read flag and date; the protocol column is used only for filtering.
                    MessageFromSystem message = new MessageFromSystem();
                    message.address = address;
                    message.body = body;
                    message.date = date;
                    message.read = read;
                    values.add(message);
                }
                cursor.moveToNext();
            }
            cursor.close();
            Logger.debug(TAG, "querySystemMessageForNumbers success, size=" + values.size());
            return values;
        } catch (Exception e) {
            Logger.info(TAG, "querySystemMessageForNumbers fail :" + e.getMessage());
        }
        return values;
    }
}

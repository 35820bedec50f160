/*
 * Serves the phone's contacts and SMS to the tests through Robolectric. install registers this
 * single class under both the contacts authority and the "sms" authority, and query chooses rows
 * by the URI that is asked for. Every other operation does nothing.
 */
package com.syrelia.xiaohao;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * Test host: the phone's contacts provider with one contact, and its SMS provider with one SMS
 * that a secret number relayed earlier. Other queries find nothing.
 */
public class PhoneProviders extends ContentProvider {

    public static void install() {
        Robolectric.setupContentProvider(PhoneProviders.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneProviders.class, "sms");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Each row below has the same number of values as the projection the app passes, and in
        // its order.
        MatrixCursor cursor = new MatrixCursor(projection);
        if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
            cursor.addRow(new Object[]{"key-wang", "王小明", "139 2222-3333"});
        } else if ("sms".equals(uri.getAuthority())) {
            // The one SMS is stored as sent from slot 1's number in international form. Its body
            // ends with the relayed number in parentheses.
            cursor.addRow(new Object[]{"+8617012340001", "周末见(来自13944445555)", 1, 1000L, 0});
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

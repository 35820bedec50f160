/*
 * Looks up the location text for a phone number in the mts table of a given SQLite database, using
 * the number's first seven characters as the key.
 */
package com.syrelia.xiaohao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public class LocationDAO {
    private SQLiteDatabase db;
    public LocationDAO(SQLiteDatabase sqLiteDatabase) {
        db = sqLiteDatabase;
    }

    public String queryLocationByNumber(String phoneNumber) {
        String result = "";
        Cursor cur = null;
        // Null or empty input returns the empty string without running a query.
        if(TextUtils.isEmpty(phoneNumber)){
            return result;
        }
        // Longer numbers are cut to a seven-character prefix, e.g. 12345678901 becomes 1234567;
        // shorter input is used whole as the key.
        if (phoneNumber.length() > 7) {
            phoneNumber = phoneNumber.substring(0, 7);
        }
        String sql = "SELECT v FROM mts WHERE k=?";
        cur = db.rawQuery(sql, new String[] {phoneNumber});
        try {
            // Only the first matching row is read; no match leaves the result empty.
            if(cur.moveToNext()){
                result = cur.getString(cur.getColumnIndex("v"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if(cur != null){
                cur.close();
            }
        }
        return result;
    }
}

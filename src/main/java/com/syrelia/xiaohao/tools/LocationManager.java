/*
 * Works out where a phone number belongs, first from a prefix table for numbers starting with 0,
 * then from a location database opened in the background at construction. queryLocation runs the
 * lookup on a worker and returns the result through LocationManagerHandler by request id.
 * getLocation does the same lookup on the calling thread.
 */
package com.syrelia.xiaohao.tools;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.SparseArray;

import com.syrelia.mytel.common.TaskExecutor;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.model.LocationDAO;
import com.syrelia.xiaohao.utils.PhoneNumberUtil;

import java.util.HashMap;

//归属地查询管理，初始化后即可使用
public class LocationManager {
    SQLiteDatabase database;
    LocationDAO locationDao = null;
    /**
     * Holds pending queryLocation callbacks by request id, and the handler removes each one as it
     * delivers it.
     */
    final SparseArray<SecretNumberCallback> callbacks = new SparseArray();
    private volatile int nextRequestId = 1;
    Handler handler = new LocationManagerHandler(this, Looper.getMainLooper());
    private HashMap<String, Boolean> prefixCache = new HashMap<String, Boolean>();
    private LongSparseArray<String> prefixLocations = new PrefixLocationArray(this, 331);


    public LocationManager() {
        loadDatabase();
    }

    /**
     * Synchronized so concurrent callers never share an id. Ids start at 1, which the handler's
     * arg1 > 0 check relies on.
     */
    private synchronized int nextRequestId() {
        int i = this.nextRequestId;
        this.nextRequestId = i + 1;
        return i;
    }

    private void loadDatabase() {
        TaskExecutor.submit(new LocationDbInitTask(this));
    }


    public void queryLocation(String phoneNum, final SecretNumberCallback<String> callback) {
        int requestId = nextRequestId();
        this.callbacks.put(requestId, callback);
        TaskExecutor.submit(new LocationQueryTask(this, requestId, phoneNum));
    }

    public String getLocation(String phoneNum) {
        String provinceAndCity = "";
        String s ="";
        // Numbers of three characters or fewer return "". Example: "0101234" looks up prefix 10
        // (from "010"), then 101 (from "0101") if the first is empty. A non-digit prefix such as
        // "0a12" makes parseLong throw, which LocationQueryTask reports as "".
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() <= 3) {
            return provinceAndCity;
        } else if (this.prefixLocations != null && phoneNum.startsWith("0")) {
            // 先按 3 位、再按 4 位区号前缀查找
            s = this.prefixLocations.get(Long.parseLong(phoneNum.substring(0, 3)));
            if (TextUtils.isEmpty(s) && phoneNum.length() >= 4) {
                s = this.prefixLocations.get(Long.parseLong(phoneNum.substring(0, 4)));
            }
        }
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        if (this.locationDao != null) {
            provinceAndCity = this.locationDao.queryLocationByNumber(phoneNum);
        }
        // Numbers starting with 170 get no carrier suffix. Others get getMobileSP's text after two
        // spaces, but only when the database found a location.
        if (phoneNum.startsWith("170")) {
            s = null;
        } else {
            s = PhoneNumberUtil.getMobileSP(phoneNum);
        }
        if (TextUtils.isEmpty(provinceAndCity)) {
            return "";
        }
        if (!TextUtils.isEmpty(s)) {
            return provinceAndCity + "  " + s;
        }
        return provinceAndCity;
    }
}

/*
 * Validates and places outgoing calls through a secret number, and keeps call records in sync
 * between the server and the local greenDAO store. placeCall filters and checks the target, then
 * pushCall asks the server to set up the call. The reply listener then decides whether dialNumber
 * dials the secret number alone or with the target appended as tones. Background tasks reach their
 * callback through the shared callbacks array, keyed by ids from nextRequestId. Constructing the
 * manager registers a phone-state receiver that fetches new records whenever the phone rings.
 */
package com.syrelia.xiaohao.tools;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.TaskExecutor;
import com.syrelia.xiaohao.R;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.greendao.CallLog;
import com.syrelia.xiaohao.model.greendao.CallLogDao;
import com.syrelia.xiaohao.utils.DailUtils;
import com.syrelia.xiaohao.utils.PhoneNumberUtil;
import com.taobao.login4android.Login;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CallManager {

    /**
     * Built on the main looper, so messages it handles run on the UI thread whichever thread posts
     * them.
     */
    Handler mainHandler = new CallManagerHandler(this, Looper.getMainLooper());

    /**
     * Pending callbacks keyed by request id; listeners and queryCallLogs put entries here, and the
     * submitted tasks receive only the id.
     */
    final SparseArray<SecretNumberCallback> callbacks = new SparseArray<>();

    /**
     * Ids start at 0 and rise by one per request, wrapping to negative values after
     * Integer.MAX_VALUE.
     */
    private volatile int requestCounter = 0;

    public CallManager() {
        // Each instance registers its own receiver on the application context.
        AppContext.getApplication().registerReceiver(new IncomingCallReceiver(), new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    /**
     * synchronized so two threads never get the same id; the post-increment returns the old value,
     * so the first id is 0.
     */
    final synchronized int nextRequestId(){
        return requestCounter++;
    }

    /**
     * The checks run in order and stop at the first failure. The callback then gets that message
     * and no request is sent.
     */
    public void placeCall(String secretName, String aliasName, String secretNumber, String targetNumber, SecretNumberCallback dialCallback) {
        if(TextUtils.isEmpty(targetNumber)) {
            SecretNumberCallback.onFailCallback(dialCallback, AppContext.getString(R.string.call_number_illegal));
            return;
        }

        // All later checks, and the request itself, use the filtered number rather than the raw
        // input.
        targetNumber = PhoneNumberUtil.filterNumber(targetNumber);

        final String msg = checkNumberRestriction(targetNumber);
        if(!TextUtils.isEmpty(msg)){
            SecretNumberCallback.onFailCallback(dialCallback, msg);
            return;
        }

        if(!PhoneNumberUtil.isMobileNumber(secretNumber)){
            SecretNumberCallback.onFailCallback(dialCallback, AppContext.getString(R.string.secret_null_info));
            return;
        }

        // The call proceeds only when jugerPhoneNumberIsIllegal returns true.
        if(!PhoneNumberUtil.jugerPhoneNumberIsIllegal(targetNumber)) {
            SecretNumberCallback.onFailCallback(dialCallback, AppContext.getString(R.string.call_number_illegal));
            return;
        }

        // For example, a four-digit target such as "1234" stops here with dail_alert, even though
        // it passed the earlier checks.
        if (targetNumber.length() < 5) {
            SecretNumberCallback.onFailCallback(dialCallback, AppContext.getString(R.string.dail_alert));
            return;
        }

        // Only targets that pass isMobileNumber reach pushCall.
        if(!PhoneNumberUtil.isMobileNumber(targetNumber)){ // 不是手机号
            SecretNumberCallback.onFailCallback(dialCallback, AppContext.getString(R.string.dail_hint));
            return;
        }

        pushCall(secretName, aliasName, secretNumber, targetNumber, dialCallback);
    }

    private void pushCall(final String secretName, final String aliasName, final String secretNumber, final String targetNumber, final SecretNumberCallback dialCallback) {
        // secretName is stored in the listener's alias field and aliasName in its calledName
        // field. The listener hands them back to dialNumber in the same positions, so they arrive
        // as secretName and aliasName again.
        SecretNumberRequests.invokeTurboCall(SecretNumberManager.getInstance().getRealNumber(), secretNumber, targetNumber,
                new CallManager$2(this, secretNumber, secretName, aliasName, targetNumber, dialCallback));
    }

    /**
     * number is the string placed in the tel: URI: either the secret number or the
     * secret-plus-tones string. The other arguments only feed the outgoing-call popup.
     */
    final void dialNumber(String secretNumber, String secretName, String aliasName, String targetNumber, String number, SecretNumberCallback dialCallback) {
        // Direct ACTION_CALL is used unless CALL_PHONE is denied or Build.MODEL equals one
        // specific model string; otherwise the system dialer opens prefilled.
        if (ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_DENIED && !"vivo X7".equals(Build.MODEL)){
            try {
                Uri data = Uri.parse("tel:" + number);
                Intent intent = new Intent(Intent.ACTION_CALL, data);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getApplication().startActivity(intent);
                // Success is reported as soon as the activity starts, before the call connects,
                // and the popup is shown afterwards.
                SecretNumberCallback.onSucceedCallback(dialCallback, null);
                WindowHelper.showOutGoingCallPopup(secretNumber, secretName, aliasName, targetNumber);
            } catch (SecurityException se) {
                // A SecurityException here is reported as failure with a no-permission message,
                // and no popup is shown.
                SecretNumberCallback.onFailCallback(dialCallback, "没有权限");
            }
        } else {
            Uri data = Uri.parse("tel:" + number);
            // ACTION_DIAL needs no permission and only fills in the number; the user must press
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL, data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getApplication().startActivity(intent);
            // Only a denied permission produces a callback on this path: a message telling the
            // user to press call in the system dialer.
            if(ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_DENIED) {
                SecretNumberCallback.onFailCallback(dialCallback, "您没有授权示例助手直接拨打电话，将跳转至系统应用拨打，请在系统拨号页面点击拨打。");
            }
        }
    }

    /**
     * Maps the numberIsInRestrict category to its message. A null result means no restriction, and
     * placeCall lets the call go on.
     */
    private String checkNumberRestriction(String targetNumber) {
        final String msg;
        switch (PhoneNumberUtil.numberIsInRestrict(targetNumber)){
            case PhoneNumberUtil.SP:
                msg = AppContext.getString(R.string.number_sp_call_restrict);
                break;
            case PhoneNumberUtil.BANK:
                msg = AppContext.getString(R.string.number_bank_call_restrict);
                break;
            case PhoneNumberUtil.VSP:
                msg = AppContext.getString(R.string.number_vsp_call_restrict);
                break;
            case PhoneNumberUtil.RS:
                msg = AppContext.getString(R.string.number_rs_call_restrict);
                break;
            default:
                msg = null;
        }
        return msg;
    }

    public void fetchSecretCallLogs(boolean saveToDb, SecretNumberCallback toNotify){
        // With an invalid login session nothing happens, and the caller is not notified.
        if( !Login.checkSessionValid())
            return;

        String lastId = "";
        // The flag only chooses the lastId sent; an empty id is sent when it is false. The reply
        // listener inserts the returned records either way.
        if(saveToDb){
            lastId = DailUtils.getXiaohaoCalllogId();
        }
        SecretNumberRequests.getSecretNumberCalllog(lastId, new CallManager$3(this, toNotify));
    }

    public void deleteCallLogs(List<String> callLogIds){
        // A null or empty list returns early, so no refresh broadcast is sent.
        if(callLogIds == null || callLogIds.isEmpty())
            return;

        CallLogDao callLogDao = SecretNumberManager.getInstance().getDaoSession().getCallLogDao();
        for (String id: callLogIds) {
            if(TextUtils.isEmpty(id))
                continue;

            // Local rows are removed first, then the server delete is sent for every non-empty id,
            // even when no local row matched.
            List<CallLog> toDelete = callLogDao.queryBuilder().where(CallLogDao.Properties.Id.eq(id)).list();
            if(toDelete != null) {
                for (CallLog log: toDelete) {
                    callLogDao.delete(log);
                }
            }

            SecretNumberRequests.deleteCallLog(id);
        }

        // One local broadcast is sent after all ids are processed, so in-process listeners reload
        // the records once.
        LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.calllog.refresh"));
    }

    public void queryCallLogs(long slotId, SecretNumberCallback<List<CallLog>> callback){
        // With an invalid session the callback is never called. Otherwise it is registered under a
        // new id before the background query is submitted.
        if(Login.checkSessionValid()){
            final int requestId = nextRequestId();
            callbacks.put(requestId, callback);
            TaskExecutor.submit(new CallLogQueryTask(this, slotId, requestId));
        }
    }

    /**
     * Returns the records of one slot, newest first, whose PeerNo equals any non-empty filter. A
     * null list, or one holding only empty strings, gives an empty list.
     */
    public List<CallLog> filterCallLogs(long slotId, List<String> filterList) {
        List<CallLog> result = new ArrayList<>();
        if (filterList == null)
            return result;

        CallLogDao callLogDao = SecretNumberManager.getInstance().getDaoSession().getCallLogDao();
        QueryBuilder<CallLog> queryBuilder = callLogDao.queryBuilder().orderDesc(CallLogDao.Properties.CallTime).where(CallLogDao.Properties.SlotId.eq(slotId));

        List<WhereCondition> wherePropertyNameList = new ArrayList<WhereCondition>();
        /* 设置查询过滤条件 */
        for (String filter : filterList) {
            if(TextUtils.isEmpty(filter))
                continue;

            wherePropertyNameList.add(CallLogDao.Properties.PeerNo.eq(filter));
        }

        // greenDAO's whereOr takes two conditions plus varargs, hence the split by size. Filters
        // a, b, c, d become whereOr(a, b, [c, d]). That OR group is ANDed with the slot condition.
        if (wherePropertyNameList.size() == 0) {
            return result;
        } else if (wherePropertyNameList.size() == 1) {
            result = queryBuilder.where(wherePropertyNameList.get(0)).list();
        } else if (wherePropertyNameList.size() == 2) {
            result = queryBuilder.whereOr(wherePropertyNameList.get(0), wherePropertyNameList.get(1)).list();
        } else {
            WhereCondition[] moreQuery = new WhereCondition[(wherePropertyNameList.size() - 2)];
            for (int i = 2; i < wherePropertyNameList.size(); i++) {
                moreQuery[i - 2] = wherePropertyNameList.get(i);
            }
            result = queryBuilder.whereOr(wherePropertyNameList.get(0), wherePropertyNameList.get(1), moreQuery).list();
        }

        return result;
    }

    /**
     * An inner class so it can call the enclosing manager's fetchSecretCallLogs.
     */
    public class IncomingCallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            String action = intent.getAction();
            if(!TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
                return;
            }

            TelephonyManager tm =  (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

            // Only the ringing state triggers a fetch; offhook and idle changes are ignored. The
            // null callback means the records are saved but nobody is told.
            if(tm.getCallState() == TelephonyManager.CALL_STATE_RINGING) { // 来电
                fetchSecretCallLogs(true, null);
            }
        }
    }

}

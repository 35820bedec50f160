/*
 * Drives the dialer screen for one secret-number slot. The constructor looks up the slot and
 * finishes the activity if none is found; otherwise it sets up a contact filter and a local
 * broadcast receiver, then loads the slot's contacts. Number changes from the activity either show
 * call records or run the filter, and the filter's results go back through showRecords. The
 * receiver must be released with unregisterReceiver3 when the activity is destroyed.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.syrelia.mytel.base.MytelBasePresenter;
import com.syrelia.mytel.xiaohao.contact.RecordInfo;
import com.syrelia.mytel.xiaohao.widget.ContactFilter;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;

import java.util.ArrayList;
import java.util.List;

public class XiaohaoDailPresenter implements MytelBasePresenter {
    XiaohaoDailActivity activity;
    SecretNumberSlot session;
    ContactFilter contactFilter;
    List<RecordInfo> records;

    private CallLogUpdateReceiver callLogReceiver;

    public XiaohaoDailPresenter(XiaohaoDailActivity activity, long slotId) {
        this.activity = activity;
        session = SecretNumberManager.getInstance().getSlotById(slotId);

        // With no slot, the activity is finished, and later calls that read session directly, such
        // as getSecretNumber, must not run; the activity checks isReady first.
        if (session == null) {
            activity.finish();
            activity.toast("加载失败");
        } else {
            contactFilter = new ContactFilter(true, false) {
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Missing or non-list results show an empty list.
                    if (results == null || results.values == null || !(results.values instanceof List)) {
                        XiaohaoDailPresenter.this.activity.showRecords(new ArrayList());
                        return;
                    }
                    String str = XiaohaoDailPresenter.this.activity.getInputNumber();
                    // Results are shown only if the input still matches the constraint they were
                    // computed for; for example, results for 13 that arrive after the input has
                    // become 138 are dropped.
                    if (str.equals(constraint.toString())) {
                        XiaohaoDailPresenter.this.activity.showRecords((List) results.values);
                    }
                }
            };

            callLogReceiver = new CallLogUpdateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.syrelia.mytel.calllog.refresh");
            intentFilter.addAction("com.syrelia.mytel.contact.refresh");
            LocalBroadcastManager.getInstance(activity).registerReceiver(callLogReceiver, intentFilter);

            loadSlotState();
        }
    }

    public void unregisterReceiver3() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(callLogReceiver);
    }

    @Override
    public void refresh() {

    }

    /**
     * Shows the loading indicator and passes the number to the slot's addBlacklist with a
     * SlotSettingCallback.
     */
    public void lookupNumber(String number) {
        activity.showLoading();
        session.addBlacklist(number, null, new SlotSettingCallback(this));
    }

    public void deleteCallLogs(List<String> logItems) {
        if (session != null) {
            session.deleteCallLogs(logItems);
        }
    }

    private class CallLogUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null
                    || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            // A contact refresh reloads the slot's contacts, a call log refresh reloads the
            // records, and other actions are ignored.
            if ("com.syrelia.mytel.contact.refresh".equals(intent.getAction())) {
                loadSlotState();
            } else if ("com.syrelia.mytel.calllog.refresh".equals(intent.getAction())) {
                loadCallRecords();
            }
        }
    }

    public boolean isReady() {
        return session != null;
    }

    public String getSecretNumber() {
        return session.getSlotAlias();
    }

    public void dialNumber(String number) {
        activity.showLoading();
        session.call(number, new SlotRefreshCallback(this));
    }

    /**
     * Looks up the number's status on every change, even when the number is empty. An empty input
     * shows the records already held, or loads call logs when there are none; any other input is
     * filtered.
     */
    public void onNumberChanged(String number) {
        queryNumberStatus(number);
        if (TextUtils.isEmpty(number)) {
            if (records == null || records.isEmpty()) {
                loadCallRecords();
            } else {
                activity.showRecords(records);
            }
        } else {
            if (session != null) {
                contactFilter.filter(number);
            }
        }
    }

    public long getSlotId() {
        return session.getSlotId();
    }

    private void queryNumberStatus(String number) {
        SecretNumberManager.getInstance().loadNumberInfo(number, new NumberUpdateCallback(this));
    }

    final void loadCallRecords() {
        if (session == null) {
            return;
        }
        session.loadCallLogs(new CallLogLoadCallback(this));
    }

    private void loadSlotState() {
        session.loadContacts(new ContactDataCallback(this));
    }

    /**
     * Forces an update of the user's slot; the activity calls this after getting a result for
     * request code 0.
     */
    public void refreshSlot() {
        SecretNumberManager.getInstance().updateUserSlot(true, null);
    }
}

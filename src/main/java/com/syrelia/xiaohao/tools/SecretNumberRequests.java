/*
 * Static helpers that each fill one request object for a secret-number operation and start it
 * through RemoteBusiness, returning at once. Results reach the caller through the
 * MtopBusinessListener passed in, typed to that operation's response data. The methods share no
 * state and can be called in any order, though two of them read the user's real number from
 * SecretNumberManager at call time. Boolean switches are sent as the strings "1" and "0", and
 * optional string fields are left unset when the given value is empty.
 */
package com.syrelia.xiaohao.tools;

import android.text.TextUtils;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.mtop.MtopAlicomNsMobileVerifyRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomNsMobileVerifyResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomNsMobileVerifyResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistAddRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistAddResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistAddResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistDelRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistDelResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistDelResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistGetRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistGetResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretBlacklistGetResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretCodeSendRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretCodeSendResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretCodeSendResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretCodeVerifyRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretCodeVerifyResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretCodeVerifyResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretPushCallRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretPushCallResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretPushCallResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretRecordDelRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretRecordDelResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretRecordsGetRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretRecordsGetResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretRecordsGetResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSmsAgreeRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSmsAgreeResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSmsAgreeResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSmsGetRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSmsGetResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSmsGetResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSmsReadedRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSmsReadedResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSmsReadedResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSwitchRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSwitchResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSwitchResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretTimeShutdownRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretTimeShutdownResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretTimeShutdownResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSlotAliasSetRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomSlotAliasSetResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomSlotAliasSetResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomUserSlotGetRequest;
import com.syrelia.xiaohao.mtop.MtopAlicomUserSlotGetResponse;
import com.syrelia.xiaohao.mtop.MtopAlicomUserSlotGetResponseData;
import com.syrelia.xiaohao.mtop.MtopChongzhimobileGetMtsInfoRequest;
import com.syrelia.xiaohao.mtop.MtopChongzhimobileGetMtsInfoResponse;
import com.syrelia.xiaohao.mtop.MtopChongzhimobileGetMtsInfoResponseData;
import com.taobao.tao.remotebusiness.RemoteBusiness;

/**
 * Performs network requests for secret number features.
 */
public class SecretNumberRequests {

    /*
     * Update current user's secret number slots.
     */
    public static void updateUserSlot(MtopBusinessListener<MtopAlicomUserSlotGetResponseData> listener) {
        // Same as updateUserSlot(true, listener), so showLoginUI is turned on.
        updateUserSlot(true, listener);
    }

    /**
     * Builds and starts the slot query; showUI is handed to RemoteBusiness.showLoginUI unchanged.
     */
    public static void updateUserSlot(boolean showUI, MtopBusinessListener<MtopAlicomUserSlotGetResponseData> listener) {
        final MtopAlicomUserSlotGetRequest request = new MtopAlicomUserSlotGetRequest();
        // The real number is read from SecretNumberManager while the request is built, so the
        // request carries whatever number the manager holds at that moment.
        String realNumber = SecretNumberManager.getInstance().getRealNumber();
        request.setPhoneNo(realNumber);
        RemoteBusiness.build(request).addListener(listener).showLoginUI(showUI).startRequest(MtopAlicomUserSlotGetResponse.class);
    }

    /**
     * Invoke push turbo call.
     */
    public static void invokeTurboCall(String realNumber, String callerSecretNumber, String peerRealNumber, MtopBusinessListener<MtopAlicomSecretPushCallResponseData> listener) {
        // Maps realNumber to phoneNo, callerSecretNumber to secretNo and peerRealNumber to peerNo;
        // the outcome is visible only through listener.
        final MtopAlicomSecretPushCallRequest request = new MtopAlicomSecretPushCallRequest();
        request.setPhoneNo(realNumber);
        request.setSecretNo(callerSecretNumber);
        request.setPeerNo(peerRealNumber);
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomSecretPushCallResponse.class);
    }

    /**
     * Set whether the secretNumber is switched on.
     */
    public static void setSecretNoSwitch(String slotName, boolean isOpen, MtopBusinessListener<MtopAlicomSecretSwitchResponseData> listener) {
        final MtopAlicomSecretSwitchRequest request = new MtopAlicomSecretSwitchRequest();
        request.setSecretNo(slotName);
        // isOpen is encoded as switchStatus "1" for on and "0" for off.
        request.setSwitchStatus(isOpen ? "1" : "0");
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomSecretSwitchResponse.class);
    }

    /**
     * Set secretNumber auto switch.
     */
    public static void setSecretNoAutoOnAndOff(String slotName, boolean isAutoSwitch, String startTime, String endTime, MtopBusinessListener<MtopAlicomSecretTimeShutdownResponseData> listener) {
        final MtopAlicomSecretTimeShutdownRequest request = new MtopAlicomSecretTimeShutdownRequest();
        request.setSecretNo(slotName);
        // autoShutStatus is "1" when isAutoSwitch is true and "0" otherwise; the time window is
        // sent independently of that flag.
        request.setAutoShutStatus(isAutoSwitch ? "1" : "0");
        // beg and end are set only for non-empty strings, so null or "" leaves that bound out of
        // the request. For example, a start time with an empty end time sends only beg.
        if (!TextUtils.isEmpty(startTime)) {
            request.setBeg(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            request.setEnd(endTime);
        }
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomSecretTimeShutdownResponse.class);
    }

    /**
     * Set whether the sms agreement is given.
     */
    public static void setSmsAppPushSwitch(boolean isAllow, MtopBusinessListener<MtopAlicomSecretSmsAgreeResponseData> listener) {
        final MtopAlicomSecretSmsAgreeRequest request = new MtopAlicomSecretSmsAgreeRequest();
        // Only one field is set: type "1" when isAllow is true and "0" otherwise. No secret number
        // is sent with it.
        request.setType(isAllow ? "1" : "0");
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomSecretSmsAgreeResponse.class);
    }

    /**
     * Get blacklist for the secretNumber.
     */
    public static void getSecretBlacklist(String slotName, MtopBusinessListener<MtopAlicomSecretBlacklistGetResponseData> listener) {
        final MtopAlicomSecretBlacklistGetRequest request = new MtopAlicomSecretBlacklistGetRequest();
        // Only the slot name is sent; the blacklist comes back in the listener's response data.
        request.setSecretNo(slotName);
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomSecretBlacklistGetResponse.class);
    }

    /**
     * Add blacklist for the secretNumber.
     */
    public static void addSecretBlacklist(String slotName, String blackLists, MtopBusinessListener<MtopAlicomSecretBlacklistAddResponseData> listener) {
        final MtopAlicomSecretBlacklistAddRequest request = new MtopAlicomSecretBlacklistAddRequest();
        request.setSecretNo(slotName);
        // blackLists is sent as one string in whatever format the caller built; nothing here
        // splits or checks it.
        request.setBlacks(blackLists);
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomSecretBlacklistAddResponse.class);
    }

    /**
     * Delete blacklist for the secretNumber.
     */
    public static void delSecretBlacklist(String slotName, String blackLists, MtopBusinessListener<MtopAlicomSecretBlacklistDelResponseData> listener) {
        final MtopAlicomSecretBlacklistDelRequest request = new MtopAlicomSecretBlacklistDelRequest();
        request.setSecretNo(slotName);
        // Same shape as addSecretBlacklist: the slot and the caller-built blacklist string, here
        // sent for removal.
        request.setBlacks(blackLists);
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomSecretBlacklistDelResponse.class);
    }

    /**
     * Get messages for a secretNumber.
     */
    public static void getSecretNumber106Message(String slotName, int pageSize, MtopBusinessListener<MtopAlicomSecretSmsGetResponseData> listener) {
        final MtopAlicomSecretSmsGetRequest request = new MtopAlicomSecretSmsGetRequest();
        request.setSecretNo(slotName);
        // pageSize is sent as the rows field, the number of messages asked for in one call.
        request.setRows(pageSize);
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomSecretSmsGetResponse.class);
    }

    /**
     * mark message as read.
     */
    public static void readSecretNumber106Message(String slotName, long messageId, MtopBusinessListener<MtopAlicomSecretSmsReadedResponseData> listener) {
        final MtopAlicomSecretSmsReadedRequest request = new MtopAlicomSecretSmsReadedRequest();
        request.setSecretNo(slotName);
        // messageId is sent as the maxId field rather than as a single-message id.
        request.setMaxId(messageId);
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomSecretSmsReadedResponse.class);
    }

    /**
     * get call log.
     */
    public static void getSecretNumberCalllog(String lastRecordId, MtopBusinessListener<MtopAlicomSecretRecordsGetResponseData> listener) {
        final MtopAlicomSecretRecordsGetRequest request = new MtopAlicomSecretRecordsGetRequest();
        // As in updateUserSlot, the phone number comes from SecretNumberManager at call time
        // instead of from a parameter.
        String realPhoneNumber = SecretNumberManager.getInstance().getRealNumber();
        request.setPhoneNo(realPhoneNumber);
        // minRecordId is set only when lastRecordId is non-empty, so a null or empty id sends the
        // request without that field.
        if (!TextUtils.isEmpty(lastRecordId)) {
            request.setMinRecordId(lastRecordId + "");
        }
        // The record count is fixed at "300" per call; callers cannot change it.
        request.setNum("300");
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomSecretRecordsGetResponse.class);
    }

    /**
     * Set alias for the secretNumber.
     */
    public static void setSecretNumberAlias(String slotName, String remark, MtopBusinessListener<MtopAlicomSlotAliasSetResponseData> listener) {
        final MtopAlicomSlotAliasSetRequest request = new MtopAlicomSlotAliasSetRequest();
        // remark is sent as the slot's alias, and an empty string is passed through as it is.
        request.setSecretNo(slotName);
        request.setAlias(remark);
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomSlotAliasSetResponse.class);
    }

    /**
     * Send verify code for the phone number.
     */
    public static void sendVerifyCode(String phoneNumber, MtopBusinessListener<MtopAlicomSecretCodeSendResponseData> listener) {
        final MtopAlicomSecretCodeSendRequest request = new MtopAlicomSecretCodeSendRequest();
        // Only the phone number varies; the VV field has the same value on every call.
        request.setPhoneNo(phoneNumber);
        request.setVV("1");
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomSecretCodeSendResponse.class);
    }

    /**
     * Verification for the phone number.
     */
    public static void verifyCode(String realPhoneNum, String ackCode, MtopBusinessListener<MtopAlicomSecretCodeVerifyResponseData> listener) {
        final MtopAlicomSecretCodeVerifyRequest request = new MtopAlicomSecretCodeVerifyRequest();
        // Pairs the phone number with ackCode, the code obtained after sendVerifyCode, in one
        // request.
        request.setPhoneNo(realPhoneNum);
        request.setAckCode(ackCode);
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomSecretCodeVerifyResponse.class);
    }

    /**
     * Checks a number against a token in one request that carries a fixed customer id and an outId
     * built from the current time in milliseconds. Calls made in different milliseconds therefore
     * carry different outIds; for example, a call at 1234567 ms sends "1234567".
     */
    public static void verifyNumberDirectly(String number, String token, MtopBusinessListener<MtopAlicomNsMobileVerifyResponseData> listener) {
        final MtopAlicomNsMobileVerifyRequest request = new MtopAlicomNsMobileVerifyRequest();
        request.setNumber(number);
        request.setCustomerId("YOUR_CUSTOMER_ID");
        request.setToken(token);
        request.setOutId(System.currentTimeMillis() + "");
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomNsMobileVerifyResponse.class);
    }

    /**
     * Get the sp info of phone number.
     */
    public static void getPhoneSPInfo(String realPhoneNum, MtopBusinessListener<MtopChongzhimobileGetMtsInfoResponseData> listener) {
        final MtopChongzhimobileGetMtsInfoRequest request = new MtopChongzhimobileGetMtsInfoRequest();
        // realPhoneNum is sent as the mobile field, and the listener receives the result for that
        // number.
        request.setMobile(realPhoneNum);
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopChongzhimobileGetMtsInfoResponse.class);
    }

    /**
     * Delete call-log on the server.
     */
    public static void deleteCallLog(String recordId) {
        // No listener is attached, so the caller never learns whether the delete succeeded; the
        // record id is sent as given.
        final MtopAlicomSecretRecordDelRequest request = new MtopAlicomSecretRecordDelRequest();
        request.setRecordId(recordId);
        RemoteBusiness.build(request).startRequest(MtopAlicomSecretRecordDelResponseData.class);
    }
}

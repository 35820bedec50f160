/*
 * Wraps one secret-number slot built from a SlotDTO and routes the UI's call, SMS, contact,
 * blacklist, call-log and settings requests to the CallManager, MessageManager and ContactManager
 * handed in, plus a BlacklistManager made for this slot. Read-only getters fall back to defaults
 * when the slot carries no SecretNoDTO. Actions that use the number first require a DTO and the
 * HAVING status. Calling and messaging also require the switch to be opened. A failed check goes
 * to SecretNumberCallback.onFailCallback with a localized message and the request never reaches a
 * manager. Settings changes are sent through SecretNumberRequests, and the SecretNumberSlot$1, $2
 * and $4 listeners receive this slot and the caller's callback.
 */
package com.syrelia.xiaohao;

import android.text.TextUtils;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.xiaohao.model.Blacklist;
import com.syrelia.xiaohao.model.ContactData;
import com.syrelia.xiaohao.model.EnumAutoShutStatus;
import com.syrelia.xiaohao.model.EnumSlotStatus;
import com.syrelia.xiaohao.model.EnumSwitchStatus;
import com.syrelia.xiaohao.model.SecretNoDTO;
import com.syrelia.xiaohao.model.SlotAlias;
import com.syrelia.xiaohao.model.SlotDTO;
import com.syrelia.xiaohao.model.greendao.CallLog;
import com.syrelia.xiaohao.model.greendao.Conversation;
import com.syrelia.xiaohao.model.greendao.Message;
import com.syrelia.xiaohao.tools.BlacklistManager;
import com.syrelia.xiaohao.tools.CallManager;
import com.syrelia.xiaohao.tools.ContactManager;
import com.syrelia.xiaohao.tools.MessageManager;
import com.syrelia.xiaohao.tools.SecretNumberRequests;

import java.util.List;
import java.util.Map;

/**
 * 小号槽句柄
 */
public class SecretNumberSlot {
    /**
     * Slot key used to scope conversations, call logs, linked contacts and the alias lookup in the
     * managers.
     */
    private long slotId;
    private String phoneNo;
    /**
     * Only EnumSlotStatus.HAVING unlocks the checked actions; it stays null when the slot was
     * parsed from null data, so those actions then fail with secret_none.
     */
    private EnumSlotStatus status;
    private boolean calledAlert;
    /**
     * May be null; each getter that reads it checks for null first, and the action checks treat
     * null as having no number.
     */
    SecretNoDTO secretNoDTO;
    /**
     * Package-private, so other classes in this package can read or replace it; it is passed to
     * CallManager.placeCall as given.
     */
    String slotAlias;

    private CallManager callManager;
    /**
     * Package-private so SecretNumberSlotCallback can mark a conversation read after loading its
     * messages.
     */
    MessageManager messageManager;
    private ContactManager contactManager;
    /**
     * Unlike the three managers passed in, this one is created per slot from the slot's own
     * SecretNoDTO.
     */
    private BlacklistManager blacklistManager;

    /**
     * The slot is created even from null data, so callers always get a non-null object, whose
     * status is then null.
     */
    public static SecretNumberSlot parse(SlotDTO data, CallManager callManager, MessageManager messageManager, ContactManager contactManager) {
        return new SecretNumberSlot(data, callManager, messageManager, contactManager);
    }

    private SecretNumberSlot(SlotDTO data, CallManager callManager, MessageManager messageManager, ContactManager contactManager) {
        // With null data every field keeps its default (slotId 0, all references null), including
        // the managers.
        if (data == null) {
            return;
        }

        this.status = data.getStatus();
        this.calledAlert = data.isCalledAlert();
        this.phoneNo = data.getPhoneNo();
        this.slotAlias = data.getSlotAlias();
        this.slotId = data.getSlotId();
        this.secretNoDTO = data.getSecretNoDTO();
        this.callManager = callManager;
        this.messageManager = messageManager;
        this.contactManager = contactManager;
        // Built after secretNoDTO is assigned, so the manager gets the DTO read from data rather
        // than the field's initial null.
        this.blacklistManager = new BlacklistManager(this.secretNoDTO);
    }

    /**
     * Returns the empty string, not null, when there is no DTO; clearMessages uses
     * TextUtils.isEmpty to catch that case.
     */
    public String getSecretNo() {
        String result = "";
        if (secretNoDTO != null) {
            result = secretNoDTO.getSecretNo();
        }
        return result;
    }

    public long getSlotId() {
        return slotId;
    }

    /**
     * Joins the DTO's province and city through CommonUtils.getLocation; empty when there is no
     * DTO.
     */
    public String getLocation() {
        String result = "";
        if (secretNoDTO != null) {
            result = CommonUtils.getLocation(secretNoDTO.getProvince(), secretNoDTO.getCity());
        }
        return result;
    }

    public String getEndTimeShow() {
        String result = "";
        if (secretNoDTO != null) {
            result = secretNoDTO.getEndTimeShow();
        }
        return result;
    }

    /**
     * A missing DTO reads as the string -1 rather than empty.
     */
    public String getType() {
        String result = "-1";
        if (secretNoDTO != null) {
            result = secretNoDTO.getType();
        }
        return result;
    }

    public String getTypeName() {
        String result = "";
        if (secretNoDTO != null) {
            result = secretNoDTO.getTypeName();
        }
        return result;
    }

    /**
     * Converts the DTO's end Date to epoch milliseconds; 0 when there is no DTO.
     */
    public long getEndTime() {
        long result = 0;
        if (secretNoDTO != null) {
            result = secretNoDTO.getEndTime().getTime();
        }
        return result;
    }

    public EnumSlotStatus getStatus() {
        return status;
    }

    /**
     * Falls back to CLOSED only when the DTO itself is missing; a DTO whose switchStatus is null
     * makes this return null.
     */
    public EnumSwitchStatus getSwitchStatus() {
        EnumSwitchStatus result = EnumSwitchStatus.CLOSED;
        if (secretNoDTO != null) {
            result = secretNoDTO.getSwitchStatus();
        }
        return result;
    }

    /**
     * Unlike getSwitchStatus, a null switchStatus in the DTO yields false here, because null never
     * equals OPENED.
     */
    public boolean isSwitchOpened() {
        boolean result = false;
        if (secretNoDTO != null) {
            result = secretNoDTO.getSwitchStatus() == EnumSwitchStatus.OPENED;
        }
        return result;
    }

    /**
     * Same comparison for the auto on/off setting: true only when the DTO reports
     * EnumAutoShutStatus.OPENED, false for null or any other value.
     */
    public boolean isAutoShutOpened() {
        boolean result = false;
        if (secretNoDTO != null) {
            result = secretNoDTO.getAutoShutStatus() == EnumAutoShutStatus.OPENED;
        }
        return result;
    }

    /**
     * 获取勿扰开始时间
     *
     * @return
     */
    public String getUndisturbBeg() {
        String result = "";
        if (secretNoDTO != null) {
            result = secretNoDTO.getUndisturbBeg();
        }
        return result;
    }

    /**
     * 获取勿扰结束时间
     *
     * @return
     */
    public String getUndisturbEnd() {
        String result = "";
        if (secretNoDTO != null) {
            result = secretNoDTO.getUndisturbEnd();
        }
        return result;
    }

    /**
     * 是否有消息
     *
     * @return
     */
    public boolean hasMessages() {
        // Asks MessageManager about this slot's conversations by slotId; the DTO and status play
        // no part.
        return messageManager.isConversationUnread(slotId);
    }

    /**
     * 获取槽的别名
     *
     * @return
     */
    public String getSlotAlias() {
        return slotAlias;
    }

    /**
     * 拨打电话
     *
     * @param number
     * @param callback
     */
    public void call(String number, SecretNumberCallback callback) {
        // The check shared by the number-using actions: a DTO must exist and the slot must be
        // HAVING, otherwise the callback fails with the secret_none text.
        if (secretNoDTO != null && status == EnumSlotStatus.HAVING) {
            // A held number whose switch is not OPENED fails with secret_close instead, so the two
            // failures reach the caller as different messages.
            if (!isSwitchOpened()) {
                SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.secret_close));
                return;
            }
            // Passes the slot alias, the value SecretNumberManager returns for the dialled number,
            // this slot's number and the dialled number; the callback goes on to CallManager.
            callManager.placeCall(slotAlias, SecretNumberManager.getInstance().getSecretNumber(number), getSecretNo(), number, callback);

            //在这个位置加入此联系人
            String id = contactManager.findLookupKey(number);
            if(!TextUtils.isEmpty(id)){
                contactManager.insertContact(getSlotId(), id);
            }

        } else {
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.secret_none));
        }
    }


    /**
     * 发送短信
     *
     * @param number   电话号码
     * @param content  短信内容
     * @param callback 回调函数
     * @return 新的短信的ID，如果没发送成功，则为-1
     */
    public long sendMessage(String number, String content, SecretNumberCallback callback) {
        // Same two-stage check as call, but each failure also returns -1 so the caller gets no
        // message ID.
        if (secretNoDTO != null && status == EnumSlotStatus.HAVING) {
            if (!isSwitchOpened()) {
                SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.secret_close));
                return -1;
            }
        } else {
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.secret_none));
            return -1;
        }

        //在这个位置加入此联系人
        String id = contactManager.findLookupKey(number);
        if(!TextUtils.isEmpty(id)){
            contactManager.insertContact(getSlotId(), id);
        }


        return messageManager.sendSms(getSecretNo(), number, content, callback);
    }

    /**
     * 重新发送一条短信
     *
     * @param messageId 短信的ID
     * @param callback  回调函数
     * @return 新的短信的ID，如果没发送成功，则为-1
     */
    public long resendMessage(long messageId, SecretNumberCallback callback) {
        // Resending passes through the same check, so a message cannot be resent once the switch
        // is closed or the number is no longer held.
        if (secretNoDTO != null && status == EnumSlotStatus.HAVING) {
            if (!isSwitchOpened()) {
                SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.secret_close));
                return -1;
            }
        } else {
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.secret_none));
            return -1;
        }
        return messageManager.resendMessage(messageId, callback);
    }

    /**
     * 设置开关
     *
     * @param open 开关
     */
    public void setSwitch(final boolean open, final SecretNumberCallback callback) {
        // Only the DTO and status are checked here; the open flag goes out through
        // SecretNumberRequests, and the SecretNumberSlot$1 listener receives the outcome together
        // with the callback.
        if (secretNoDTO != null && status == EnumSlotStatus.HAVING) {
            SecretNumberRequests.setSecretNoSwitch(getSecretNo(), open, new SecretNumberSlot$1(this, open, callback));
        } else {
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.secret_none));
        }
    }

    /**
     * 清空消息列表
     */
    public void clearMessages() {
        // Does nothing when the slot has no number, since getSecretNo returns the empty string in
        // that case.
        if (!TextUtils.isEmpty(getSecretNo())) {
            messageManager.fetchSecretNumberMessages(getSecretNo());
        }
    }

    /**
     * 是否是黑名单
     *
     * @param number 电话号码
     * @return 是否在黑名单
     */
    public boolean isBlacklisted(String number) {
        // No status check; the answer comes from this slot's BlacklistManager.
        return blacklistManager.isBlacklisted(number);
    }

    /**
     * 获取黑名单列表
     *
     * @param callback 之后回调函数
     */
    public void loadBlacklist(SecretNumberCallback<List<Blacklist>> callback) {
        // The blacklist load, add and remove share the DTO-and-HAVING check but not the switch
        // check, so they still work while the switch is closed.
        if (secretNoDTO != null && status == EnumSlotStatus.HAVING) {
            blacklistManager.loadBlacklist(callback);
        } else {
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.secret_none));
        }
    }

    /**
     * 增加黑名单中的信息
     *
     * @param number   电话号码
     * @param callback 之后回调函数
     */
    public void addBlacklist(String number, String name, SecretNumberCallback callback) {
        if (secretNoDTO != null && status == EnumSlotStatus.HAVING) {
            blacklistManager.addBlacklistNumber(number, name, callback);
        } else {
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.secret_none));
        }
    }

    /**
     * 删除黑名单中的信息
     *
     * @param number   电话号码
     * @param callback 之后回调函数
     */
    public void removeBlacklist(String number, SecretNumberCallback callback) {
        if (secretNoDTO != null && status == EnumSlotStatus.HAVING) {
            blacklistManager.removeBlacklistNumber(number, callback);
        } else {
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.secret_none));
        }
    }

    /**
     * 设置自动开关槽的状态
     */
    public void setAutoShut(final boolean open, final String start, final String end, final SecretNumberCallback callback) {
        if (secretNoDTO != null && status == EnumSlotStatus.HAVING) {
            // The flag and the non-empty time strings are written to the DTO, only on success.
            SecretNumberRequests.setSecretNoAutoOnAndOff(getSecretNo(), open, start, end, new SecretNumberSlot$2(this, open, start, end, callback));
        } else {
            SecretNumberCallback.onFailCallback(callback, AppContext.getString(R.string.secret_none));
        }
    }

    /**
     * 加载联系人列表
     *
     * @param callback 回调函数
     */
    public void loadContacts(SecretNumberCallback<Map<String, ContactData>> callback) {

        // Contacts, conversations, messages and call logs are read without any status check, so
        // they stay available whatever the slot status is.
        contactManager.getContacts(callback);
    }

    /**
     * 获取联系人
     *
     * @param number 电话号码
     * @return 联系人信息
     */
    public ContactData getContact(String number) {
        return contactManager.getContact(number);
    }

    /**
     * 获取联系人姓名
     *
     * @param number 电话号码
     * @return 联系人姓名
     */
    public String getContactName(String number) {
        return contactManager.findLookupKey(number);
    }

    /**
     * 加载会话列表
     *
     * @param callback 回调函数
     */
    public void loadConversations(SecretNumberCallback<Map<Conversation, List<Message>>> callback) {
        // Passes a null contact key, where loadMessages passes one; the callback receives the
        // conversation map as MessageManager delivers it.
        messageManager.loadConversationAsync(slotId, null, callback);
    }

    /**
     * 筛选固定联系人的CallLog
     *
     * @param numbers 电话号码列表
     * @return 联系人的通话记录
     */
    public List<CallLog> getCallLogs(List<String> numbers) {
        return callManager.filterCallLogs(slotId, numbers);
    }

    /**
     * 加载某个联系人的消息列表
     *
     * @param contactKey 联系人key
     * @param callback   回调函数
     */
    public void loadMessages(String contactKey, final SecretNumberCallback<List<Message>> callback)  {
        // The wrapper reduces the conversation map to its first message list and marks that
        // conversation read, so loading one contact's messages also clears its unread state.
        SecretNumberSlotCallback loaclCallback = new SecretNumberSlotCallback(this, callback);
        messageManager.loadConversationAsync(slotId, contactKey, loaclCallback);
    }

    /**
     * 加载通话记录
     *
     * @param callback 回调函数
     */
    public void loadCallLogs(SecretNumberCallback<List<CallLog>> callback) {
        callManager.queryCallLogs(slotId, callback);
    }

    /**
     * 删除一个对话
     *
     * @param contactKeys 联系人的ID
     */
    public void deleteMessages(List<Long> contactKeys) {
        messageManager.deleteConversations(contactKeys);
    }

    /**
     * 标记消息已读
     *
     * @param contacts 需要标记消息的人的key
     */
    public void readMessages(List<Long> contacts) {
        messageManager.markConversationsRead(contacts);
    }

    /**
     * 归档消息
     *
     * @param contactKeys 联系人的ID
     */
    public void archiveMessages(List<Long> contactKeys) {
        messageManager.deleteMessages(contactKeys);
    }

    /**
     * 删除通话记录
     *
     * @param contacts 联系人的ID
     */
    public void deleteCallLogs(List<String> contacts) {
        callManager.deleteCallLogs(contacts);
    }

    /**
     * 获取槽的联系人列表
     *
     * @return
     */
    public Map<Long, List<String>> getSlotContacts() {
        return contactManager.getLookupKeysBySlot();
    }

    /**
     * 设置联系人名字
     */
    public void setContactName(String name) {
        contactManager.insertContact(getSlotId(), name);
    }

    /**
     * 从槽中移除联系人
     */
    public void setContactId(String id) {
        contactManager.deleteContact(getSlotId(), id);
    }

    /**
     * 加载槽别名
     *
     * @param callback
     */
    public void loadSlotAlias(final SecretNumberCallback<SlotAlias> callback) {
        // Reads the alias list held by SecretNumberManager; no request is sent from here.
        List<SlotAlias> slotAliasList = SecretNumberManager.getInstance().getSlotAliases();

        if (slotAliasList != null && !slotAliasList.isEmpty()) {
            SlotAlias alias = null;
            // The loop does not stop at a match, so with duplicate slot IDs the last matching
            // entry wins; if none match, success is still reported with a null alias.
            for (SlotAlias item : slotAliasList) {
                if (item != null && slotId == item.getSlotId()) {
                    alias = item;
                }
            }
            SecretNumberCallback.onSucceedCallback(callback, alias);
        } else {
            // Only a null or empty list counts as failure, reported with a fixed message rather
            // than a string resource.
            SecretNumberCallback.onFailCallback(callback, "加载失败");
        }
    }

    /**
     * 设置槽别名
     *
     * @param alias
     * @param callback
     */
    public void setSlotAlias(final String alias, final SecretNumberCallback callback) {
        // Not gated on status. The cached alias changes only on success.
        SecretNumberRequests.setSecretNumberAlias(getSecretNo(), alias, new SecretNumberSlot$4(this, alias, callback));

    }
}

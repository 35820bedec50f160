/*
 * Process-wide singleton that owns the greenDAO session, the remotely configured constants and the
 * user's cached slot list. loadSlots fetches slots from the server, rebuilds the list through
 * SecretNumberSlot.parse and starts the first fetch of messages and call logs. The lookup methods
 * then read that cached list. Other methods forward to helper managers, to preference utilities or
 * to server requests whose listeners update the shared sms flags before notifying the caller.
 * Server calls report back only through SecretNumberCallback.
 */
package com.syrelia.xiaohao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.xiaohao.model.ConstantConfig;
import com.syrelia.xiaohao.model.SlotAlias;
import com.syrelia.xiaohao.model.SlotDTO;
import com.syrelia.xiaohao.model.greendao.DaoMaster;
import com.syrelia.xiaohao.model.greendao.DaoSession;
import com.syrelia.xiaohao.mtop.MtopAlicomNsMobileVerifyResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretCodeSendResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretCodeVerifyResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomSecretSmsAgreeResponseData;
import com.syrelia.xiaohao.mtop.MtopAlicomUserSlotGetResponseData;
import com.syrelia.xiaohao.tools.CallManager;
import com.syrelia.xiaohao.tools.ContactManager;
import com.syrelia.xiaohao.tools.LocationManager;
import com.syrelia.xiaohao.tools.LockScreenTipManager;
import com.syrelia.xiaohao.tools.MessageManager;
import com.syrelia.xiaohao.tools.SecretNumberRequests;
import com.syrelia.xiaohao.utils.ConfigUtils;
import com.syrelia.xiaohao.utils.DailUtils;
import com.taobao.orange.OrangeConfig;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

import org.greenrobot.greendao.database.Database;

public class SecretNumberManager {

    /**
     * This object is final and never replaced; loadConstantConfig overwrites its fields, so a
     * reader such as getSlotAliases sees the latest lists.
     */
    private final ConstantConfig constantConfig = new ConstantConfig();

    /**
     * Created once in the constructor from a writable database and handed out by getDaoSession.
     */
    private DaoSession daoSession;

    /**
     * volatile lets getInstance's unsynchronised first check see a fully constructed instance.
     */
    private volatile static SecretNumberManager instance;

    /**
     * Null before the first successful load, after a failed load, and after a response without a
     * slot list; every lookup below treats null as "no slots".
     */
    List<SecretNumberSlot> slots;

    /**
     * The four flags below are refreshed by each loadSlots response and reset to false on failure.
     */
    boolean ussdAlert = false;

    boolean smsAgree = false;
    boolean smsAppPushSwitch = false;

    /**
     * Gates the one-time fetch of messages and call logs in loadSlots; cleared whenever contacts
     * are refreshed.
     */
    boolean slotsLoaded = false;
    /**
     * Milliseconds since the epoch; the initial 0 makes the first loadSlots call always refresh
     * contacts.
     */
    private long lastSlotsUpdateTime = 0;

    public static SecretNumberManager getInstance() {

        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (SecretNumberManager.class) {
                if (instance == null) {
                    instance = new SecretNumberManager();
                }
            }
        }
        return instance;
    }

    private SecretNumberManager() {
        // The database file name depends on which app is running, so the two apps keep separate
        // data.
        String dbName = AppContext.isXiaohaoApp() ? "xiaohao" : "daily-db";

        DatabaseHelper helper = new DatabaseHelper(this, AppContext.getApplication(), dbName);

        // Opening a writable database runs the helper's create or upgrade before the session is
        // built.
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();

        // Loaded before the listener is registered, so the config holds values before any update
        // callback can arrive.
        loadConstantConfig();

        OrangeConfig.getInstance().registerListener(new String[]{"alicom_constant_config"}, new ConfigUpdateListener(this));
    }

    final void loadConstantConfig() {
        // Each key falls back to an empty JSON array or object, so a missing key parses to an
        // empty value.
        constantConfig.slotAlias = JSON.parseArray(OrangeConfig.getInstance().getConfig("alicom_constant_config", "slotAlias", "[]"), SlotAlias.class);
        constantConfig.shareConfig = JSON.parseObject(OrangeConfig.getInstance().getConfig("alicom_constant_config", "shareConfig", "{}"), ConstantConfig.ShareConfig.class);
        constantConfig.bannerConfig = JSON.parseArray(OrangeConfig.getInstance().getConfig("alicom_constant_config", "bannerConfig", "[]"), ConstantConfig.MenuConfig.class);
        constantConfig.scenesConfig = JSON.parseArray(OrangeConfig.getInstance().getConfig("alicom_constant_config", "scenesConfig", "[]"), ConstantConfig.MenuConfig.class);

    }

    /**
     * These instances are passed to every SecretNumberSlot.parse call, so all slots share the same
     * call, message and contact stores.
     */
    CallManager callManager = new CallManager();
    MessageManager messageManager = new MessageManager();
    ContactManager primarySlotStore = new ContactManager();
    private LocationManager numberInfoManager = new LocationManager();
    private LockScreenTipManager lockScreenTipManager = new LockScreenTipManager();

    /**
     * Asynchronous lookup through the callback; getSecretNumber below asks the same store
     * synchronously.
     */
    public void loadSecretNumber(String number, SecretNumberCallback<String> callback) {
        primarySlotStore.queryDisplayName(number, callback);
    }

    public String getSecretNumber(String number) {
        return primarySlotStore.getDisplayName(number);
    }

    public void loadNumberInfo(String number, SecretNumberCallback<String> callback) {
        numberInfoManager.queryLocation(number, callback);
    }

    public String getNumberInfo(String number) {
        return numberInfoManager.getLocation(number);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public boolean isLockScreenTipEnabled() {
        return lockScreenTipManager.isLockScreenTipEnabled();
    }

    public void setLockScreenTipEnabled(boolean enable) {
        lockScreenTipManager.setLockScreenTipEnabled(enable);
    }

    /**
     * 查询用户小号绑定的主号号码
     */

    public String getRealNumber() {
        return DailUtils.getXiaohaoRealNumber();
    }

    /**
     * 是否首次打开小号
     */
    public boolean isFirstOpen() {
        return DailUtils.isFirstOpenXiaohao();
    }

    /**
     * 用户同意小号使用协议
     */
    public void agreeProtocol() {
        DailUtils.agreeXiaohaoProtocol();
    }

    /**
     * 获取小号别名
     */
    public List<SlotAlias> getSlotAliases() {
        return constantConfig.slotAlias;
    }

    /**
     * 是否已显示锁屏提示
     */
    public boolean isLockScreenTipShown() {
        return DailUtils.isShownXiaohaoShowLockScreenTip();
    }

    /**
     * 是否已显示拨号提示
     */
    public boolean isCallTipShown() {
        return DailUtils.isShownXiaohaoCallnTip();
    }

    public void loadSlots(final boolean showLoading, final boolean refreshContacts, final SecretNumberCallback<List<SecretNumberSlot>> callback) {
        // contacts are refreshed at most every five minutes unless forced
        if (refreshContacts || System.currentTimeMillis() - lastSlotsUpdateTime >= 5 * 60 * 1000) {
            // Clearing slotsLoaded makes the next successful response fetch messages and call logs
            // again. Example: last refresh at 0 ms; an unforced call at 200000 ms skips this
            // block, while one at 300000 ms enters it.
            lastSlotsUpdateTime = System.currentTimeMillis();
            slotsLoaded = false;
            primarySlotStore.refreshContacts();
        }

        // showLoading is passed through to the request; the listener runs when the server answers.
        SecretNumberRequests.updateUserSlot(showLoading, new MtopBusinessListener<MtopAlicomUserSlotGetResponseData>() {
            @Override
            public void onBusinessSucceed(MtopAlicomUserSlotGetResponseData response, Object requestTag) {
                ussdAlert = response.getUssdAlert();
                // These fields arrive as strings; only the exact value "true" sets the flag.
                smsAgree = "true".equals(response.smsAgree);
                smsAppPushSwitch = "true".equals(response.smsAppPushSwith);

                // A missing slot list clears the cached slots, reports an empty list to the
                // callback and returns before slotsLoaded is set.
                if (response.getSlots() == null) {
                    slots = null;
                    SecretNumberCallback.onSucceedCallback(callback, new ArrayList<SecretNumberSlot>());
                    return;
                }

                // A new list replaces the old one, so readers holding the previous list keep the
                // old contents.
                slots = new ArrayList<SecretNumberSlot>();
                for (SlotDTO slotDTO : response.getSlots()) {
                    // Null entries and entries whose slot id is 0 are dropped, so the cached list
                    // never contains id 0.
                    if (slotDTO != null && slotDTO.getSlotId() != 0) {
                        slots.add(SecretNumberSlot.parse(slotDTO, callManager, messageManager, primarySlotStore));
                    }
                }

                // Sorted before the callback, so callers and the index-based lookups see the same
                // order.
                ConfigUtils.sort(slots);
                SecretNumberCallback.onSucceedCallback(callback, slots);

                //first fetch sms and calls
                if (!slotsLoaded) {
                    // The system sms fetch and call log fetch run once, and then messages are
                    // fetched for each slot that has a non-empty secret number.
                    messageManager.fetchSmsFromSystem();
                    callManager.fetchSecretCallLogs(true, null);
                    for (SecretNumberSlot secretNumberSlot : slots) {
                        if (secretNumberSlot != null) {
                            if (!TextUtils.isEmpty(secretNumberSlot.getSecretNo())) {
                                messageManager.fetchSecretNumberMessages(secretNumberSlot.getSecretNo());
                            }
                        }
                    }
                }
                // Set only on this path, so a response with no slot list leaves the next success
                // free to do the first fetch.
                slotsLoaded = true;
            }

            @Override
            public void onBusinessFail(MtopResponse response, Object requestTag) {
                // A failed request clears all cached state, so getSlots returns null and the sms
                // flags read false until the next success.
                ussdAlert = false;
                smsAgree = false;
                smsAppPushSwitch = false;
                slots = null;
                SecretNumberCallback.onFailCallback(callback, response.getRetMsg());
            }
        });
    }

    /**
     * 更新用户小号列表
     */
    public void updateUserSlot(boolean forceLogin, final SecretNumberCallback<List<SecretNumberSlot>> callback) {
        // Always shows loading, and forceLogin is used as refreshContacts, so true forces a
        // contact refresh regardless of the five-minute window.
        loadSlots(true, forceLogin, callback);
    }

    public void refreshCalls() {
        callManager.fetchSecretCallLogs(true, null);
    }

    public List<String> getConfigs() {
        return ConfigUtils.getConfigs();
    }

    public void setConfigs(List<String> configs) {
        ConfigUtils.setConfigs(configs);
    }

    /**
     * get user's secret number slots
     */
    public List<SecretNumberSlot> getSlots() {
        return slots;
    }

    /**
     * get user's secret numbers
     */
    public List<String> getSlotNames() {
        // Returns a new list each call; a null cache gives an empty list, and slots with an empty
        // secret number are skipped.
        List<String> slotNoList = new ArrayList<String>();
        if (slots == null) {
            return slotNoList;
        }
        for (SecretNumberSlot secretNumberSlot : slots) {
            if (secretNumberSlot != null) {
                if (!TextUtils.isEmpty(secretNumberSlot.getSecretNo())) {
                    slotNoList.add(secretNumberSlot.getSecretNo());
                }
            }
        }
        return slotNoList;
    }

    /**
     * get indexed slot.id
     *
     * @param index index of the slot
     * @return user's secret number id
     */
    public long getSlotIdAt(int index) {
        // Returns -1 for a null cache, an out-of-range index or a null entry. Example: with 2
        // slots, index 2 gives -1.
        if (slots == null || index < 0 || index >= slots.size() || slots.get(index) == null) {
            return -1;
        }
        return slots.get(index).getSlotId();
    }

    /**
     * query index of secret number
     *
     * @param slotId secret no id
     * @return index of secret number
     */
    public int indexOfSlot(long slotId) {
        if (slots == null) {
            return -1;
        }

        // Linear scan in list order that skips null entries; the first slot with a matching id
        // wins.
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i) == null) {
                continue;
            }
            if (slots.get(i).getSlotId() == slotId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * get secret number's id by secret number
     *
     * @param secretNo secret number
     * @return user's secret number id
     */
    public long getSlotIdByAlias(String secretNo) {
        // Despite the method name, the match is against each slot's secret number, not its alias;
        // an empty input gives -1.
        if (slots == null || TextUtils.isEmpty(secretNo)) {
            return -1;
        }

        for (SecretNumberSlot secretNumberSlot : slots) {
            if (secretNumberSlot == null) {
                continue;
            }
            if (secretNo.equals(secretNumberSlot.getSecretNo())) {
                return secretNumberSlot.getSlotId();
            }
        }
        return -1;
    }

    /**
     * get secret number by id
     *
     * @param id secret number id
     * @return secret number
     */
    public SecretNumberSlot getSlotById(long id) {
        if (slots == null) {
            return null;
        }

        // Returns the first non-null slot whose id matches, or null when none does.
        for (SecretNumberSlot secretNumberSlot : slots) {
            if (secretNumberSlot == null) {
                continue;
            }
            if (secretNumberSlot.getSlotId() == id) {
                return secretNumberSlot;
            }
        }
        return null;
    }

    public void enableSmsAppPush(final SecretNumberCallback callback) {
        // Shorthand for turning the push switch on.
        setSmsAppPushSwitch(true, callback);
    }

    public void setSmsAppPushSwitch(final boolean on, final SecretNumberCallback callback) {
        SecretNumberRequests.setSmsAppPushSwitch(on, new MtopBusinessListener<MtopAlicomSecretSmsAgreeResponseData>() {
            @Override
            public void onBusinessSucceed(MtopAlicomSecretSmsAgreeResponseData response, Object requestTag) {
                if ("true".equals(response.result)) {
                    smsAppPushSwitch = on;
                    // Turning the push on also marks sms as agreed, while turning it off keeps the
                    // agreement as it was. Example: on=false with smsAgree true leaves smsAgree
                    // true.
                    smsAgree = on || smsAgree;
                    SecretNumberCallback.onSucceedCallback(callback, null);
                } else {
                    onBusinessFail(null, requestTag);
                }
            }

            @Override
            public void onBusinessFail(MtopResponse response, Object requestTag) {
                // A rejected result arrives here with a null response, so the message falls back
                // to null.
                SecretNumberCallback.onFailCallback(callback, response != null ? response.getRetMsg() : null);
            }
        });
    }

    public void sendVerifyCode(final String secretNo, final SecretNumberCallback callback) {
        SecretNumberRequests.sendVerifyCode(secretNo, new MtopBusinessListener<MtopAlicomSecretCodeSendResponseData>() {
            @Override
            public void onBusinessSucceed(MtopAlicomSecretCodeSendResponseData response, Object requestTag) {
                if ("true".equals(response.getResult())) {
                    // Saves the send time only on success; getCodeSendTime reads it back later.
                    DailUtils.putXiaohaoCodeSendTime(System.currentTimeMillis());
                    SecretNumberCallback.onSucceedCallback(callback, null);
                } else {
                    onBusinessFail(null, requestTag);
                }
            }

            @Override
            public void onBusinessFail(MtopResponse response, Object requestTag) {
                SecretNumberCallback.onFailCallback(callback, null);
            }
        });
    }

    /**
     * 确认主号号码是否正确
     */
    public void verifyCode(final String secretNo, String code, final SecretNumberCallback callback) {
        SecretNumberRequests.verifyCode(secretNo, code, new MtopBusinessListener<MtopAlicomSecretCodeVerifyResponseData>() {
            @Override
            public void onBusinessSucceed(MtopAlicomSecretCodeVerifyResponseData response, Object requestTag) {
                if ("true".equals(response.getResult())) {
                    // On success the verified number is stored as the real number that
                    // getRealNumber returns.
                    DailUtils.putXiaohaoRealNumber(secretNo);
                    SecretNumberCallback.onSucceedCallback(callback, null);
                } else {
                    onBusinessFail(null, requestTag);
                }
            }

            @Override
            public void onBusinessFail(MtopResponse response, Object requestTag) {
                SecretNumberCallback.onFailCallback(callback, null);
            }
        });
    }

    /**
     * 直接绑定手机号
     */
    public void verifyNumberDirectly(final String secretNo, String token, final SecretNumberCallback callback) {
        SecretNumberRequests.verifyNumberDirectly(secretNo, token, new MtopBusinessListener<MtopAlicomNsMobileVerifyResponseData>() {
            @Override
            public void onBusinessSucceed(MtopAlicomNsMobileVerifyResponseData response, Object requestTag) {
                // Success requires code "OK", a non-null module and a verify result of "PASS";
                // anything else goes to the failure path with a null message.
                if ("OK".equals(response.getCode()) && response.getModule() != null && "PASS".equals(response.getModule().getVerifyResult())) {
                    DailUtils.putXiaohaoRealNumber(secretNo);
                    SecretNumberCallback.onSucceedCallback(callback, null);
                } else {
                    onBusinessFail(null, requestTag);
                }
            }

            @Override
            public void onBusinessFail(MtopResponse mtopResponse, Object requestTag) {
                SecretNumberCallback.onFailCallback(callback, null);
            }
        });
    }

    public long getCodeSendTime() {
        return DailUtils.getXiaohaoCodeSendTime();
    }

    public boolean isSmsAgree() {
        return smsAgree;
    }

    public boolean isSmsAppPushOn() {
        return smsAppPushSwitch;
    }
}

package com.syrelia.xiaohao.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrelia.mytel.common.PreferenceStore;

/**
 * The secret-number settings kept on the phone. What belongs to the signed-in user (real number,
 * code time, call-log mark, system contacts of the slots) is user data, cleared at logout; the
 * protocol, tips and lock-screen settings are the app's.
 */
public class DailUtils {

    public static String getXiaohaoRealNumber() {
        return PreferenceStore.getUserPref("XIAOHAO_REAL_NUMBER", "");
    }

    public static void putXiaohaoRealNumber(String number) {
        PreferenceStore.putUsePref("XIAOHAO_REAL_NUMBER", number);
    }

    public static long getXiaohaoCodeSendTime() {
        return PreferenceStore.getUserPref("XIAOHAO_CODE_SEND_TIME", 0L);
    }

    public static void putXiaohaoCodeSendTime(long time) {
        PreferenceStore.putUsePref("XIAOHAO_CODE_SEND_TIME", time);
    }

    public static String getXiaohaoCalllogId() {
        return PreferenceStore.getUserPref("XIAOHAO_CALLLOG_ID", "");
    }

    public static void putXiaohaoCalllogId(String id) {
        PreferenceStore.putUsePref("XIAOHAO_CALLLOG_ID", id);
    }

    /** slotId -> {rawContactId, aliasDataId, alias, number} of the slot's system contact; never null. */
    public static JSONObject getXiaohaoContactKey() {
        JSONObject keys = JSON.parseObject(PreferenceStore.getUserPref("XIAOHAO_CONTACT_KEY", "{}"));
        return keys != null ? keys : new JSONObject();
    }

    public static void putXiaohaoContactKey(JSONObject keys) {
        PreferenceStore.putUsePref("XIAOHAO_CONTACT_KEY", keys.toString());
    }

    /** True until the user agrees to the secret-number protocol. */
    public static boolean isFirstOpenXiaohao() {
        return !PreferenceStore.getAppPref("XIAOHAO_PROTOCOL_AGREED", false);
    }

    public static void agreeXiaohaoProtocol() {
        PreferenceStore.putAppPref("XIAOHAO_PROTOCOL_AGREED", true);
    }

    public static boolean getXiaohaoShowLockScreen() {
        return PreferenceStore.getAppPref("XIAOHAO_SHOW_LOCK_SCREEN", false);
    }

    public static void putXiaohaoShowLockScreen(boolean show) {
        PreferenceStore.putAppPref("XIAOHAO_SHOW_LOCK_SCREEN", show);
    }

    public static int getLockWidGetX() {
        return PreferenceStore.getAppPref("XIAOHAO_LOCK_WIDGET_X", -1);
    }

    public static void setLockWidGetX(int x) {
        PreferenceStore.putAppPref("XIAOHAO_LOCK_WIDGET_X", x);
    }

    public static int getLockWidGetY() {
        return PreferenceStore.getAppPref("XIAOHAO_LOCK_WIDGET_Y", -1);
    }

    public static void setLockWidGetY(int y) {
        PreferenceStore.putAppPref("XIAOHAO_LOCK_WIDGET_Y", y);
    }

    /** True the first time only: the lock-screen tip hint. */
    public static boolean isShownXiaohaoShowLockScreenTip() {
        return firstTime("XIAOHAO_LOCK_SCREEN_TIP_SHOWN");
    }

    /** True the first time only: the call tip. */
    public static boolean isShownXiaohaoCallnTip() {
        return firstTime("XIAOHAO_CALL_TIP_SHOWN");
    }

    /** True the first time only: the question after the first secret-number call. */
    public static boolean isShowAskDailog() {
        return firstTime("XIAOHAO_ASK_DIALOG_SHOWN");
    }

    private static boolean firstTime(String key) {
        if (PreferenceStore.getAppPref(key, false)) {
            return false;
        }
        PreferenceStore.putAppPref(key, true);
        return true;
    }
}

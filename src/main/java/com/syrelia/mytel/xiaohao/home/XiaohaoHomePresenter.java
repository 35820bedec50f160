/*
 * Supplies the home screen with per-slot display values and drives slot loading and switch
 * changes. Every getter looks the slot up in SecretNumberManager by id at call time and falls back
 * to an empty string, false, NONE or zero when it is missing, so views may ask about any id.
 * loadSlots runs first-open, login and real-number gates before asking the manager to update, and
 * the callbacks report back through the activity field. The constructor registers a login receiver
 * that unregister must remove later.
 */
package com.syrelia.mytel.xiaohao.home;

import android.content.BroadcastReceiver;
import android.text.TextUtils;

import com.syrelia.mytel.base.MytelBasePresenter;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;
import com.syrelia.xiaohao.model.EnumSlotStatus;
import com.syrelia.xiaohao.model.EnumSwitchStatus;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class XiaohaoHomePresenter implements MytelBasePresenter {
    /**
     * Package-visible so the callbacks and listeners reach showLoading, notifyUpdate and toast
     * through it.
     */
    XiaohaoHomeActivity activity;
    /**
     * Makes the notification permission check in loadSlots run once per presenter instance rather
     * than on every refresh.
     */
    private boolean initialized = false;
    private BroadcastReceiver loginReceiver;

    public XiaohaoHomePresenter(XiaohaoHomeActivity activity) {
        this.activity = activity;
        // Kept in a field so unregister removes the same receiver instance registered here.
        loginReceiver = new LoginCancelReceiver(this);
        LoginBroadcastHelper.registerLoginReceiver(this.activity, loginReceiver);
    }

    public void unregister() {
        LoginBroadcastHelper.unregisterLoginReceiver(activity, loginReceiver);
    }

    public int getSlotCount() {
        List<SecretNumberSlot> slots = SecretNumberManager.getInstance().getSlots();
        // A null list from the manager counts as zero slots.
        return slots == null ? 0 : slots.size();
    }

    public long getSlotId(int index) {
        return SecretNumberManager.getInstance().getSlotIdAt(index);
    }

    public int getSlotIndex(long slotId) {
        return SecretNumberManager.getInstance().indexOfSlot(slotId);
    }

    public String getNumber(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        if (slot != null) {
            return slot.getSecretNo();
        }
        return "";
    }

    public String getUserNumber() {
        return SecretNumberManager.getInstance().getRealNumber();
    }

    public String getNumberShowType(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        if (slot != null) {
            return CommonUtils.changeNumberShowType(0, slot.getSecretNo());
        }
        return "";
    }

    public String getSlotDisplayName(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        if (slot != null) {
            return slot.getSlotAlias();
        }
        return "";
    }

    public String getSlotAlias(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        // Returns the slot's type value; getSlotDisplayName is the method that returns
        // getSlotAlias.
        if (slot != null) {
            return slot.getType();
        }
        return "";
    }

    public EnumSlotStatus getSlotStatus(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        if (slot != null) {
            return slot.getStatus();
        }
        return EnumSlotStatus.NONE;
    }

    public boolean isSlotActive(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        if (slot != null) {
            return slot.getStatus() == EnumSlotStatus.HAVING && slot.getSwitchStatus() == EnumSwitchStatus.OPENED;
        }
        return false;
    }

    public boolean isSlotEnabled(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        if (slot != null) {
            return slot.isSwitchOpened();
        }
        return false;
    }

    public String getSlotNumber(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        if (slot != null) {
            // Returns the slot's location string.
            return slot.getLocation();
        }
        return "";
    }

    public String getValidityText(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        if (slot != null) {
            return "有效期至 " + slot.getEndTimeShow();
        }
        return "";
    }

    public String getExpireDate(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        if (slot != null) {
            return slot.getEndTimeShow();
        }
        return "";
    }

    public String getSlotNote(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        if (slot != null) {
            return slot.getTypeName();
        }
        return "";
    }

    public String getExpireWarning(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        if (slot != null) {
            String endTime = slot.getEndTimeShow();
            // The shown end time must parse with this pattern in the default locale; text that
            // does not throws ParseException and yields no warning.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            try {
                Date endDate = format.parse(endTime);
                Date now = new Date();
                // The day length 86,400,000 ms fits an int, and the division truncates toward
                // zero: 9 days 23 hours left gives 9 and warns, 10 days 1 hour gives 10 and does
                // not, and an end time already passed gives zero or less and also warns.
                int leftDays = (int) ((endDate.getTime() - now.getTime()) / (1000 * 60 * 60 * 24));
                if (leftDays < 10) {
                    return "小号即将过期";
                } else {
                    return "";
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public String getSettingStatus(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        if (slot == null) return "未设置";
        return slot.isAutoShutOpened() ? "已设置" : "未设置";
    }

    public boolean isSlotLocked(long slotId) {
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        // Returns the slot's hasMessages flag, and false when the slot is missing.
        return slot == null ? false : slot.hasMessages();
    }

    public void toggleSwitch(long slotId, boolean open) {
        // Loading is shown before the call; SetSlotCallback hides it whether the change succeeds
        // or fails.
        activity.showLoading();
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(slotId);
        slot.setSwitch(open, new SetSlotCallback(this));
    }

    public void loadSlots(boolean forceRefresh) {
        // A first open shows the protocol page with result code 0 and stops; nothing below runs
        // while isFirstOpen is true.
        if (SecretNumberManager.getInstance().isFirstOpen()) {
            NavigationHelper.from(activity)
                    .forResult(0)
                    .toUrl("https://pages.example/wow/wt/act/alxhprotocol");
            return;
        }
        if (!Login.checkSessionValid()) {
            // An invalid session starts login and returns without loading anything.
            Login.login(true);
            return;
        }
        if (TextUtils.isEmpty(SecretNumberManager.getInstance().getRealNumber())) {
            // Without a real number the user is sent to set one and this activity finishes, so
            // slots are never loaded for an empty number.
            NavigationHelper.from(activity)
                    .toUrl("http://app.example/xiaohao/realNumberSet.htm");
            activity.finish();
            return;
        }
        if (!initialized) {
            activity.checkNotificationPermission();
            initialized = true;
        }
        // Only reached once all three gates pass; UpdateSlotsCallback hides this loading indicator
        // on either outcome.
        activity.showLoading();
        SecretNumberManager.getInstance().updateUserSlot(forceRefresh, new UpdateSlotsCallback(this));
    }

    @Override
    public void refresh() {
        // A refresh never forces a reload: it passes false through to updateUserSlot.
        loadSlots(false);
    }
}

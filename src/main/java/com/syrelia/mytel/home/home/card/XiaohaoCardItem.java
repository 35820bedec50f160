/*
 * Adapts a SecretNumberSlot for the home page by reading the slot's number, id, alias and status.
 * Each getter and status check guards a null slot with a neutral value: "" for text, -1 for the id
 * and false for flags.
 */
package com.syrelia.mytel.home.home.card;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.xiaohao.SecretNumberSlot;
import com.syrelia.xiaohao.model.EnumSlotStatus;
import com.syrelia.xiaohao.model.EnumSwitchStatus;

public class XiaohaoCardItem implements HomeCardItem {

    public SecretNumberSlot slot;

    public XiaohaoCardItem(SecretNumberSlot slot) {
        this.slot = slot;
    }

    @Override
    public String getNumber() {
        if (slot == null)  {
            return "";
        }
        return slot.getSecretNo();
    }

    public long getSlotId() {
        if (slot == null) {
            return -1;
        }
        return slot.getSlotId();
    }

    public boolean isOpened() {
        if (slot == null) {
            return false;
        }
        // Both conditions must hold, so a HAVING slot whose switch is not OPENED reports false.
        return slot.getStatus() == EnumSlotStatus.HAVING && slot.getSwitchStatus() == EnumSwitchStatus.OPENED;
    }

    public boolean isExpiringSoon() {
        if (slot == null) {
            return false;
        }
        // Only HAVING slots qualify, and the window is 3*24*3600*1000 = 259,200,000 ms. An end
        // time two days ahead (172,800,000 ms) passes, as does one already in the past, while one
        // four days ahead fails.
        return slot.getStatus() == EnumSlotStatus.HAVING && slot.getEndTime() - System.currentTimeMillis() < 3 * 24 * 3600 * 1000;
    }

    public boolean copyNumber() {
        ClipboardManager manager = (ClipboardManager) AppContext.getApplication().
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("number", slot.getSecretNo());
        manager.setPrimaryClip(mClipData);
        // The method returns true whenever it completes, after showing a short toast on the
        // application context.
        Toast.makeText(AppContext.getApplication(), "已将号码复制到剪贴板", Toast.LENGTH_SHORT).show();;
        return true;
    }

    public boolean isSuspended() {
        if (slot == null) {
            return false;
        }
        return slot.hasMessages();
    }

    @Override
    public String getAlias() {
        if (slot == null) {
            return "";
        }
        return slot.getSlotAlias();
    }
}

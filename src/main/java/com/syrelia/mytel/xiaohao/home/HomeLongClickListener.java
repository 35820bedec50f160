/*
 * Copies a slot's secret number to the clipboard on long press, but only while the slot's status
 * is HAVING.
 */
package com.syrelia.mytel.xiaohao.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.xiaohao.model.EnumSlotStatus;

class HomeLongClickListener implements View.OnLongClickListener {
    final XiaohaoHomeActivity.HomePageViewHolder slot;
    final XiaohaoHomeActivity activity;

    HomeLongClickListener(XiaohaoHomeActivity.HomePageViewHolder slot, XiaohaoHomeActivity activity) {
        this.slot = slot;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // HAVING implies the manager found the slot, so getNumber returns its real secret number
        // rather than the empty fallback.
        if (slot.activity.presenter.getSlotStatus(slot.slotId) == EnumSlotStatus.HAVING) {
            ClipboardManager clipboardManager
                    = (ClipboardManager) AppContext.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("number", slot.activity.presenter.getNumber(slot.slotId));
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(AppContext.getApplication(), "已将号码复制到剪贴板", Toast.LENGTH_SHORT).show();
            // Returning true consumes the long press; returning false for other statuses leaves it
            // unconsumed for the view's normal handling.
            return true;
        } else
            return false;
    }
}

/*
 * Routes taps on one home-page slot's buttons to paging between slots, a usability prompt, or
 * navigation to a web page for that slot. onClick compares the clicked view by identity against
 * each button in the holder's binding, so one listener instance can serve all of them; the first
 * match wins and any other view is ignored. Every navigation goes through NavigationHelper on the
 * application context, passing XiaohaoHomeActivity.PAGE_NAME and a per-button label string. The
 * slot id, number, serial and region are read from the holder at click time, so they reflect
 * whatever the holder carries when the tap happens.
 */
package com.syrelia.mytel.xiaohao.home;

import android.view.View;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.utils.H5UrlHelper;

class HomeClickListener implements View.OnClickListener {
    /**
     * Holder whose buttons this listener serves; its slotId and fields feed every URL and
     * usability check below.
     */
    final XiaohaoHomeActivity.HomePageViewHolder slot;
    final XiaohaoHomeActivity activity;


    HomeClickListener(XiaohaoHomeActivity.HomePageViewHolder slot, XiaohaoHomeActivity activity) {
        this.slot = slot;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Identity comparison against the binding's views, so only the exact button instances
        // bound in this holder match.
        if (v == slot.binding.previousButton) {
            //上一个
            if (slot.activity.presenter.getSlotIndex(slot.slotId) == 1) {
                // Previous only acts when this slot sits at index 1, moving the pager to page 0;
                // at any other index the tap does nothing.
                slot.activity.binding.viewHolders.setCurrentItem(0, false);
            }
        } else if (v == slot.binding.nextButton) {
            //下一个
            if (slot.activity.presenter.getSlotIndex(slot.slotId) == 0) {
                // Next only acts when this slot sits at index 0, moving the pager to page 1; with
                // the slot at index 1 or beyond the tap does nothing.
                slot.activity.binding.viewHolders.setCurrentItem(1, false);
            }
        } else if (v == slot.binding.slotStateButton) {
            // The return value is not checked here; any prompt about the slot's state is left to
            // the activity.
            slot.activity.checkSlotUsableWithPrompt(slot.slotId, false, slot.number, slot.serial, slot.region);
        } else if (v == slot.binding.messageButton) {
            //消息
            NavigationHelper.from(AppContext.getApplication())
                    .toUrlWithControl("https://app.example/xiaohao/conversation.htm?slotId=" + slot.slotId,
                            XiaohaoHomeActivity.PAGE_NAME, "XH_SMS");
        } else if (v == slot.binding.dialButton) {
            //回电
            NavigationHelper.from(AppContext.getApplication())
                    .toUrlWithControl("https://app.example/xiaohao/dail.htm?slotId=" + slot.slotId,
                            XiaohaoHomeActivity.PAGE_NAME, "XH_Dail");
        } else if (v == slot.binding.contactButton) {
            //联系人
            NavigationHelper.from(AppContext.getApplication())
                    .toUrlWithControl("https://app.example/xiaohao/contact.htm?slotId=" + slot.slotId,
                            XiaohaoHomeActivity.PAGE_NAME, "XH_Contact");
        } else if (v == slot.binding.editAliasButton) {
            //修改别名
            NavigationHelper.from(AppContext.getApplication())
                    .toUrlWithControl("https://app.example/xiaohao/alias.htm?slotId=" + slot.slotId,
                            XiaohaoHomeActivity.PAGE_NAME, "Edit_Nick");
        } else if (v == slot.binding.autoShutButton) {
            //自动关闭
            if (slot.activity.checkSlotUsable(slot.slotId, slot.number, slot.serial, slot.region)) {
                // Only reached when checkSlotUsable returns true for this slot; the same gate
                // protects change number, renew, blacklist and buy protect, while message, dial,
                // contact, alias and buy number navigate without it.
                NavigationHelper.from(AppContext.getApplication())
                        .toUrlWithControl("https://app.example/xiaohao/autoshut.htm?slotId=" + slot.slotId,
                                XiaohaoHomeActivity.PAGE_NAME, "Auto_Shut");
            }
        } else if (v == slot.binding.changeNumberButton) {
            //更换号码
            if (slot.activity.checkSlotUsable(slot.slotId, slot.number, slot.serial, slot.region)) {
                // Unlike the fixed pages above, this URL is built by H5UrlHelper from a page code,
                // the user's real number and all of the slot's fields.
                NavigationHelper.from(AppContext.getApplication())
                        .toUrlWithControl(H5UrlHelper.getH5Url(5, slot.activity.presenter.getUserNumber(), slot.slotId,
                                        slot.number, slot.serial, slot.region),
                                XiaohaoHomeActivity.PAGE_NAME, "Change_Number");
            }
        } else if (v == slot.binding.renewButton) {
            //续约
            if (slot.activity.checkSlotUsable(slot.slotId, slot.number, slot.serial, slot.region)) {
                NavigationHelper.from(AppContext.getApplication())
                        .toUrlWithControl(H5UrlHelper.getH5Url(3, slot.activity.presenter.getUserNumber(),
                                        slot.slotId, slot.number, slot.serial, slot.region),
                                XiaohaoHomeActivity.PAGE_NAME, "Extend_Number");
            }
        } else if (v == slot.binding.blacklistButton) {
            //黑名单
            if (slot.activity.checkSlotUsable(slot.slotId, slot.number, slot.serial, slot.region)) {
                NavigationHelper.from(AppContext.getApplication())
                        .toUrlWithControl("https://app.example/xiaohao/blacklist.htm?slotId=" + slot.slotId,
                                XiaohaoHomeActivity.PAGE_NAME, "Black_Number");
            }
        } else if (v == slot.binding.buyProtectButton) {
            if (slot.activity.checkSlotUsable(slot.slotId, slot.number, slot.serial, slot.region)) {
                NavigationHelper.from(AppContext.getApplication())
                        .toUrlWithControl(H5UrlHelper.getH5Url(10, slot.activity.presenter.getUserNumber(),
                                        slot.slotId, slot.number, slot.serial, slot.region),
                                XiaohaoHomeActivity.PAGE_NAME, "Buy_Protect");
            }
        } else if (v == slot.binding.buyNumberButton) {
            // Takes the real number straight from SecretNumberManager, the same value
            // presenter.getUserNumber returns, and navigates without any usability check.
            NavigationHelper.from(AppContext.getApplication())
                    .toUrlWithControl(H5UrlHelper.getH5Url(0,
                                    SecretNumberManager.getInstance().getRealNumber(), slot.slotId, slot.number, slot.serial, slot.region),
                            XiaohaoHomeActivity.PAGE_NAME, "Buy_Number");
        }
    }
}

/*
 * Turns the xiaohao slot query result into the presenter's xiaohao item and marks bit 0x04 loaded
 * on both success and failure, then asks the presenter to publish.
 */
package com.syrelia.mytel.home.home.presenter;

import android.text.TextUtils;

import com.syrelia.mytel.home.home.card.XiaohaoCardItem;
import com.syrelia.mytel.home.home.item.XiaohaoItem;
import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.SecretNumberSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * A callback to receive query result of xiaohao service.
 */
class XiaohaoQueryCallback extends SecretNumberCallback<List<SecretNumberSlot>> {
    /**
     * Reference to presenter.
     */
    final HomePagePresenter presenter;

    XiaohaoQueryCallback(HomePagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(List<SecretNumberSlot> result) {
        presenter.xiaohaoTimer.cancel();
        // Once any load has succeeded, clearing initialLoad makes later loads pass false.
        presenter.initialLoad = false;
        List<XiaohaoCardItem> items = new ArrayList<>();
        for (SecretNumberSlot slot : result) {
            // Null slots and slots without a secret number are dropped, so a result with none left
            // yields an empty item and the recommendation placeholder.
            if (slot != null && !TextUtils.isEmpty(slot.getSecretNo())) {
                items.add(new XiaohaoCardItem(slot));
            }
        }
        presenter.xiaohaoItem = new XiaohaoItem(items);
        presenter.flags |= 0x04;
        presenter.publishItems();
    }

    @Override
    public void onFail(String errMsg) {
        presenter.xiaohaoTimer.cancel();
        presenter.flags |= 0x04;
        // ignore failure of xiaohao.
        presenter.publishItems();
    }
}

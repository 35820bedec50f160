/*
 * Loads and edits the blacklist of one secret-number slot, which the constructor looks up once by
 * id. Both refresh and deleteNumber show the loading indicator and pass a callback to the slot.
 * Those callbacks write the blacklist field, read the package-private view, and call notifyUpdate
 * or refresh, so results arrive after these methods return.
 */
package com.syrelia.mytel.xiaohao.black.blacklist;

import com.syrelia.mytel.base.MytelBasePresenter;
import com.syrelia.mytel.base.MytelBaseView;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;
import com.syrelia.xiaohao.model.Blacklist;

import java.util.List;

public class BlacklistPresenter implements MytelBasePresenter {

    MytelBaseView view;
    private SecretNumberSlot secretNumberService;
    List<Blacklist> blacklist;

    public BlacklistPresenter(MytelBaseView view, long slotId) {
        this.secretNumberService = SecretNumberManager.getInstance().getSlotById(slotId);
        this.view = view;
    }

    @Override
    public void refresh() {
        view.showLoading();
        secretNumberService.loadBlacklist(new LoadBlacklistCallback(this));
    }

    /**
     * Null before the first load finishes and again after a failed load.
     */
    public List<Blacklist> getBlacklist() {
        return blacklist;
    }

    public void deleteNumber(String number) {
        view.showLoading();
        secretNumberService.removeBlacklist(number, new DeleteBlacklistCallback(this));
    }
}

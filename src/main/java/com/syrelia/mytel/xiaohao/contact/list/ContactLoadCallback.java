/*
 * Receives the result of loading contact data. On success it feeds the map and the slot's own
 * contacts to the presenter's filter and reapplies it; on failure it refreshes the list and hides
 * the loading indicator.
 */
package com.syrelia.mytel.xiaohao.contact.list;

import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.model.ContactData;

import java.util.Map;

class ContactLoadCallback extends SecretNumberCallback<Map<String, ContactData>> {
    final XiaohaoContactPresenter presenter;

    ContactLoadCallback(XiaohaoContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Map<String, ContactData> map) {
        presenter.filter.updateSourceData(map, presenter.slot.getSlotContacts());
        presenter.applyFilter();
    }

    @Override
    public void onFail(String s) {
        presenter.activity.notifyUpdate();
        presenter.activity.hideLoading();
    }
}

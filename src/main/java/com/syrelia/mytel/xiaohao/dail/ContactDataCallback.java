/*
 * Feeds the contact map delivered to this callback into the presenter's contact filter, together
 * with the session's slot contacts. A failure leaves the filter's source data as it was.
 */
package com.syrelia.mytel.xiaohao.dail;

import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.model.ContactData;

import java.util.Map;

class ContactDataCallback extends SecretNumberCallback<Map<String, ContactData>> {

    final XiaohaoDailPresenter presenter;

    ContactDataCallback(XiaohaoDailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Map<String, ContactData> data) {
        // Contact data goes to the filter together with the slot's contacts.
        presenter.contactFilter.updateSourceData(data, presenter.session.getSlotContacts());
    }

    /**
     * Failures are dropped without telling the view.
     */
    @Override
    public void onFail(String message) {
    }
}

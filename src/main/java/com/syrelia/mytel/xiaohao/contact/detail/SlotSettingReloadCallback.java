package com.syrelia.mytel.xiaohao.contact.detail;

/**
 * Result of a slot change after which the rows are built again.
 */
class SlotSettingReloadCallback extends SlotSettingCallback {

    SlotSettingReloadCallback(XiaohaoContactDetailPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSucceed(Object data) {
        super.onSucceed(data);
        presenter.refresh();
    }
}

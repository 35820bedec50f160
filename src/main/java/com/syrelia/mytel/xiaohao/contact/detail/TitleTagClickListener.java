package com.syrelia.mytel.xiaohao.contact.detail;

/**
 * A header tag adds the contact to that slot, or takes it out when it is in.
 */
class TitleTagClickListener implements XiaohaoContactDetailAdapter.OnTitleTagClickedListener {
    final XiaohaoContactDetailActivity activity;

    TitleTagClickListener(XiaohaoContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleTagClicked(String name, int idx, boolean selected) {
        activity.presenter.updateAliasState(name, idx, !selected);
    }
}

/*
 * Bridges the adapter's long-click callback to deletion: the adapter position is turned into that
 * row's number, and the fragment's presenter then removes the number from the blacklist.
 */
package com.syrelia.mytel.xiaohao.black.blacklist;

class BlacklistItemLongClickHandler implements XiaohaoBlacklistAdapter.OnItemLongClickListener {

    final XiaohaoBlacklistFragment fragment;

    BlacklistItemLongClickHandler(XiaohaoBlacklistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(int position) {
        fragment.presenter.deleteNumber(fragment.adapter.getNumber(position));
    }
}

/*
 * Click handler for the agreement text in the protocol dialog; it opens a fixed hybrid web page
 * through NavigationHelper, using the clicked view's context.
 */
package com.syrelia.mytel.xiaohao.widget;

import android.view.View;

import com.syrelia.mytel.common.NavigationHelper;

class ProtocolLinkClickListener implements View.OnClickListener {
    final ProtocolDialogBuilder dialog;
    ProtocolLinkClickListener(ProtocolDialogBuilder dialog) { super(); this.dialog = dialog; }
    @Override
    public void onClick(View v) {
        NavigationHelper.from(v.getContext()).toUrl("http://pages.example/wow/wt/act/protocol?hybrid=true");
    }
}

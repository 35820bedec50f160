/*
 * Records agreement for the protocol page the activity shows, chosen by comparing the intent's
 * data string with two known pages. One page sets an app preference flag and the other tells the
 * secret-number manager; any other page records nothing. It then returns RESULT_OK and closes the
 * screen.
 */
package com.syrelia.mytel.xiaohao.protocol;

import android.app.Activity;
import android.view.View;

import com.syrelia.mytel.common.PreferenceStore;
import com.syrelia.xiaohao.SecretNumberManager;

class AgreeClickListener implements View.OnClickListener {

    final XiaohaoProtocolActivity activity;
    AgreeClickListener(XiaohaoProtocolActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        String url = activity.getIntent().getDataString();
        if ("https://h5.example/app/telecom/www/protocol.html".equals(url)) {
            PreferenceStore.putAppPref("PROTOCOL_CONFIRM", true);
        } else if ("https://pages.example/wow/wt/act/alxhprotocol".equals(url)) {
            SecretNumberManager.getInstance().agreeProtocol();
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

/*
 * Checks the peer number and message text typed into the edit screen, then asks the slot to send
 * the message. If the send call returns a non-negative value, it opens the conversation page for
 * that slot and peer and closes the editor.
 */
package com.syrelia.mytel.xiaohao.message.edit;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.syrelia.mytel.common.NavigationHelper;

class SendClickListener implements View.OnClickListener {

    final XiaohaoEditMessageActivity activity;
    SendClickListener(XiaohaoEditMessageActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        String peerNo = activity.binding.peerNumberInput.getText().toString();
        // An empty field stops here with a toast, and nothing is sent.
        if (TextUtils.isEmpty(peerNo)) {
            activity.toast("");
            return;
        }

        String content = activity.binding.contentInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            activity.toast("");
            return;
        }

        long rv = activity.slot.sendMessage(peerNo, content, new SendResultCallback(this));

        // A negative return keeps the editor open. Failures reported later arrive through
        // SendResultCallback.
        if (rv >= 0) {
            // The conversation page is addressed by slot id and peer number as query parameters.
            Uri uri = new Uri.Builder().scheme("http").authority("app.example").path("/xiaohao/message.htm")
                    .appendQueryParameter("slotId", "" + activity.slot.getSlotId())
                    .appendQueryParameter("peerNo", peerNo)
                    .build();
            NavigationHelper.from(activity).toUrl(uri);
            activity.finish();
        }
    }
}

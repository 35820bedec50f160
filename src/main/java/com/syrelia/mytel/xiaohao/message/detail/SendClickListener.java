/*
 * Hands the text in the input box to the presenter for sending, then empties the box.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import android.text.TextUtils;
import android.view.View;

class SendClickListener implements View.OnClickListener {
    final XiaohaoMessageActivity activity;

    SendClickListener(XiaohaoMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String inputContent = activity.binding.inputEdit.getText().toString();
        if (!TextUtils.isEmpty(inputContent)) {
            // Empty input is ignored. Input over 72 characters, for example 73, only shows a toast
            // and the text stays in the box for editing.
            if (inputContent.length() > 72) {
                activity.toast("内容过长，无法发送超过72字符的短信");
                return;
            }
            activity.presenter.sendMessage(inputContent);
            activity.binding.inputEdit.setText("");
        }
    }
}

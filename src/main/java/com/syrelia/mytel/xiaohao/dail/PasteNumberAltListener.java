/*
 * A long press pastes a number from the clipboard into the input and tells the presenter the
 * number changed. The press is consumed even when nothing is pasted.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

class PasteNumberAltListener implements View.OnLongClickListener {

    final XiaohaoDailActivity activity;

    PasteNumberAltListener(XiaohaoDailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(
                activity.CLIPBOARD_SERVICE);
        // getPrimaryClip() returns null when the clipboard is empty, which skips the paste.
        ClipData cd = clipboardManager.getPrimaryClip();
        if (cd != null) {
            // Only the first clip item is read.
            ClipData.Item cItem = cd.getItemAt(0);
            // Accepted text must be non-empty, all digits and shorter than 20 characters. For
            // example, "12345" passes, while "123-45" and a 20-digit string do not.
            if (!TextUtils.isEmpty(cItem.getText()) && TextUtils.isDigitsOnly(cItem.getText())
                    && cItem.getText().length() < 20) {
                activity.binding.numberInput.setText(cItem.getText());

                // The presenter gets the text as read back from the field, with spaces removed.
                activity.presenter.onNumberChanged(
                        activity.binding.numberInput.getText().toString().replace(" ", ""));
            }
        }
        return true;
    }
}

/*
 * A long press fills the number input from the clipboard when the first clip item is a short
 * string of digits, and then reruns the presenter's number handling. It returns true in every
 * case, so the press never falls through to a click.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

class PasteNumberListener implements View.OnLongClickListener {
    final XiaohaoDailActivity activity;

    PasteNumberListener(XiaohaoDailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(
                activity.CLIPBOARD_SERVICE);
        // A null primary clip means nothing to paste, and the handler still consumes the press.
        ClipData cd = clipboardManager.getPrimaryClip();
        if (cd != null) {
            ClipData.Item cItem = cd.getItemAt(0);
            // The text must be non-empty, made only of digits, and at most 19 characters long;
            // "8675309" passes, "+86 1" fails.
            if (!TextUtils.isEmpty(cItem.getText()) && TextUtils.isDigitsOnly(cItem.getText())
                    && cItem.getText().length() < 20) {
                activity.binding.numberInput.setText(cItem.getText());

                // The number passed on is re-read from the input field and has spaces stripped.
                activity.presenter.onNumberChanged(
                        activity.binding.numberInput.getText().toString().replace(" ", ""));
            }
        }
        return true;
    }

}

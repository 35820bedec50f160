/*
 * Watches the number field. Once exactly 11 characters with no spaces are present, it reformats
 * them as 3-4-4 groups, moves focus to the code field and opens the confirmation dialog.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PhoneNumberWatcher implements TextWatcher {
    final XiaohaoRealNumberSetActivity activity;

    PhoneNumberWatcher(final XiaohaoRealNumberSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        final String number = TextUtils.isEmpty(s) ? "" : s.toString().replace(" ", "");
        // Both lengths must be 11, so formatted text with spaces (13 chars) is skipped; this stops
        // the setText below from re-triggering the watcher. For example, 13812345678 becomes "138
        // 1234 5678".
        if (s.length() == 11 && number.length() == 11) {
            if (number.startsWith("1")) {
                this.activity.binding.numberInput.setText(s.subSequence(0, 3) + " " + s.subSequence(3, 7) + " " + s.subSequence(7, 11));
                this.activity.binding.codeInput.requestFocus();
                this.activity.showVerifyDialog();
            }
            else {
                this.activity.toast("请输入正确的手机号码");
            }
        }
    }
}

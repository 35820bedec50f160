/*
 * Enables the confirm button of the activity's binding exactly while the watched text is
 * non-empty, checking again after every edit; the before and on callbacks do nothing.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Lets the confirm button verify only once a code has been typed.
 */
class CodeInputWatcher implements TextWatcher {
    final XiaohaoRealNumberSetActivity activity;

    CodeInputWatcher(final XiaohaoRealNumberSetActivity activity) {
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
        // TextUtils.isEmpty is true for null or zero length, so clearing the field disables the
        // button again.
        this.activity.binding.confirmButton.setEnabled(!TextUtils.isEmpty(s));
    }
}

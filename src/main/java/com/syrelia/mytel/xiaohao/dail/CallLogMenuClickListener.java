/*
 * Opens the call-log popup menu, anchored at the menu button, only when the number input holds
 * text, since both menu actions work on the typed number.
 */
package com.syrelia.mytel.xiaohao.dail;

import com.syrelia.mytel.xiaohao.R;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.View;


class CallLogMenuClickListener implements View.OnClickListener {
    final XiaohaoDailActivity activity;

    CallLogMenuClickListener(XiaohaoDailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.binding.numberInput.getText())) {
            return;
        }
        PopupMenu popup = new PopupMenu(activity, activity.binding.menuButton);
        popup.inflate(R.menu.xiaohao_calllog);
        // Item handling is in CallLogMenuItemListener, which reaches the activity through this
        // listener's activity field.
        popup.setOnMenuItemClickListener(new CallLogMenuItemListener(this));
        popup.show();
    }
}

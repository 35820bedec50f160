/*
 * Bridges the keypad adapter to the activity: each key label received, such as "7" or "#", is
 * passed to appendDigit.
 */
package com.syrelia.mytel.xiaohao.dail;

class DialPadClickListener implements XiaohaoKeyboardAdapter.OnItemClickListener {
    final XiaohaoDailActivity activity;

    DialPadClickListener(XiaohaoDailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String name) {
        activity.appendDigit(name);
    }
}

/*
 * Connects the adapter's selection events to the activity's support action mode, using
 * activity.actionMode as the one shared marker that the mode is open.
 */
package com.syrelia.mytel.xiaohao.message.detail;

class MessageClickHandler implements XiaohaoMessageAdapter.OnMessageClickListener {
    final XiaohaoMessageActivity activity;

    MessageClickHandler(XiaohaoMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startActionMode() {
        // A second long press while the mode is open must not start another mode.
        if (activity.actionMode != null) {
            return;
        }
        activity.actionMode = activity.startSupportActionMode(activity.actionModeCallback);
        activity.adapter.enterSelectionMode();
    }

    @Override
    public void stopActionMode() {
        if (activity.actionMode != null) {
            // finish() leads to onDestroyActionMode, which exits selection mode and sets
            // actionMode back to null.
            activity.actionMode.finish();
        }
    }

    @Override
    public void onSelectChange() {
        if (activity.actionMode != null) {
            activity.actionMode.invalidate();
        }
    }

    @Override
    public void onMessageResend(long id) {
        activity.presenter.resendMessage(id);
    }
}

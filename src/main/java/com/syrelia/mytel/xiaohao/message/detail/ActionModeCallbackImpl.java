/*
 * Drives the contextual action bar used while messages are selected in XiaohaoMessageActivity. The
 * menu is rebuilt on every prepare, so the copy entry always matches the current selection. Copy
 * and delete act on the adapter's selected ids and then end the mode, while select-all leaves it
 * open. When the mode is destroyed, the callback leaves the adapter's selection mode and clears
 * the activity's actionMode reference, which MessageClickHandler checks before it starts a new
 * mode.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import com.syrelia.mytel.xiaohao.R;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;


class ActionModeCallbackImpl implements ActionMode.Callback {
    final XiaohaoMessageActivity activity;

    ActionModeCallbackImpl(XiaohaoMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The menu is cleared before inflating because invalidate() runs this method again, and
        // inflating into a filled menu would add every item a second time.
        menu.clear();
        mode.getMenuInflater().inflate(R.menu.xiaohao_message_action, menu);
        // Copy stays only when exactly one id is selected: one selected id keeps it, while zero or
        // three remove it.
        if (activity.adapter.getSelectedIds() != null && activity.adapter.getSelectedIds().size() != 1) {
            menu.removeItem(R.id.xiaohao_message_copy);
        }
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.xiaohao_message_copy) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(activity.adapter.getSelectedContent());
            mode.finish();
            return true;
        }
        if (item.getItemId() == R.id.xiaohao_message_all) {
            activity.adapter.toggleSelectAll();
            return true;
        }
        if (item.getItemId() == R.id.xiaohao_message_delete) {
            activity.showLoading();
            activity.presenter.deleteMessages(activity.adapter.getSelectedIds());
            mode.finish();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        activity.adapter.exitSelectionMode();
        activity.actionMode = null;
    }
}

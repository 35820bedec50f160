/*
 * Drives the contextual action bar used to select several dial records at once. It inflates the
 * delete and select-all actions and deletes the adapter's selected ids through the presenter. On
 * teardown it restores the keypad, leaves selection mode and clears the activity's actionMode
 * handle, so that ListActionListener can start a new action mode later.
 */
package com.syrelia.mytel.xiaohao.dail;

import com.syrelia.mytel.xiaohao.R;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;


class ConversationActionModeCallback implements ActionMode.Callback {

    final XiaohaoDailActivity activity;

    ConversationActionModeCallback(XiaohaoDailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.xiaohao_conversation_action, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the action mode that the menu built in onCreateActionMode was not
        // changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.xiaohao_conversation_delete) {
            activity.showLoading();
            activity.presenter.deleteCallLogs(activity.dailListAdapter.getSelectedIds());
            // finish() leads to onDestroyActionMode, which does the cleanup shared with every
            // other way of closing.
            mode.finish();
            return true;
        } else if (item.getItemId() == R.id.xiaohao_conversation_all) {
            // Select-all keeps the action mode open so the user can still delete.
            activity.dailListAdapter.selectAll();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        activity.showKeypadPanel();
        activity.dailListAdapter.exitSelectionMode();
        // This reset is required because ListActionListener.startActionMode returns early while
        // the handle is non-null.
        activity.actionMode = null;
    }
}

/*
 * Key click handler for the dial keypad. It looks up the label for the holder's current adapter
 * position in XiaohaoKeyboardAdapter.keys (position 10 gives "0", position 11 gives "#") and
 * passes it to the adapter's listener.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.view.View;

class KeyboardKeyClickListener implements View.OnClickListener {
    final XiaohaoKeyboardAdapter.KeyHolder holder;
    final XiaohaoKeyboardAdapter adapter;

    KeyboardKeyClickListener(XiaohaoKeyboardAdapter.KeyHolder holder,
                             XiaohaoKeyboardAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A position of -1 would index outside keys, so those clicks are dropped.
        if (adapter.listener != null && holder.getAdapterPosition() != -1) {
            adapter.listener.onItemClick(XiaohaoKeyboardAdapter.keys[holder.getAdapterPosition()]);
        }
    }
}

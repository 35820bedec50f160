/*
 * Forwards a tap on an alias row to the adapter's listener, passing the alias at the holder's
 * current adapter position.
 */
package com.syrelia.mytel.xiaohao.alias;

import android.view.View;

class AliasItemClickListener implements View.OnClickListener {
  final XiaohaoAliasAdapter.AliasViewHolder holder;
  final XiaohaoAliasAdapter adapter;

  AliasItemClickListener(XiaohaoAliasAdapter.AliasViewHolder holder, XiaohaoAliasAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    try {
      // Any exception here, such as a missing listener or a position of -1 after removal, is
      // caught and the tap is dropped.
      adapter.listener.onAliasSelected(adapter.aliases.get(holder.getAdapterPosition()));
    } catch (Exception e) {
    }
  }
}

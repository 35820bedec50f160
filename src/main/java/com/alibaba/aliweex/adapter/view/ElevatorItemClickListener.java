/*
 * Forwards a click to the Elevator's itemClickListener with the ItemTag stored as the view's tag.
 * The cast runs before the null check, so the tag must be an ItemTag.
 */
package com.alibaba.aliweex.adapter.view;

import android.view.View;

class ElevatorItemClickListener implements View.OnClickListener {
  final Elevator owner;

  ElevatorItemClickListener(Elevator owner) {
    this.owner = owner;
  }

  @Override public void onClick(View v) {
    ItemTag item = (ItemTag) v.getTag();
    if (owner.itemClickListener != null) {
      owner.itemClickListener.OnClick(item);
    }
  }
}

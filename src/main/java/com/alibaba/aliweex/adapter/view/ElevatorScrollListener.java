/*
 * Notifies the owning Elevator's changeListener on every horizontal scroll change and ignores the
 * coordinates it receives.
 */
package com.alibaba.aliweex.adapter.view;

import com.taobao.weex.ui.view.WXHorizontalScrollView;

class ElevatorScrollListener implements com.taobao.weex.ui.view.WXHorizontalScrollView.ScrollViewListener {
  final Elevator owner;

  ElevatorScrollListener(Elevator owner) {
    this.owner = owner;
  }

  @Override public void onScrollChanged(WXHorizontalScrollView scrollView, int x, int y, int oldX,
      int oldY) {
    if (owner.changeListener != null) {
      owner.changeListener.changed();
    }
  }
}

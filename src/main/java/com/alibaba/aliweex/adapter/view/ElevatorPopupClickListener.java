/*
 * Toggles the owning Elevator's popup when its anchor view is clicked. If the popup is showing it
 * is hidden; otherwise it is positioned, shown and onPopupShown is called. In both cases
 * changeListener is notified afterwards.
 */
package com.alibaba.aliweex.adapter.view;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.taobao.weex.utils.WXViewUtils;

class ElevatorPopupClickListener implements View.OnClickListener {
  final Elevator owner;
  final int[] location;

  ElevatorPopupClickListener(Elevator owner, int[] location) {
    this.owner = owner;
    this.location = location;
  }

  @SuppressLint("NewApi")
  @Override
  public void onClick(View v) {
    owner.popupWindow.setFocusable(true);
    // Writes the view's screen position into the array supplied by the constructor, which is
    // shared with whoever passed it in.
    v.getLocationOnScreen(location);
    if (owner.popupWindow.isShowing()) {
      owner.hidePopup();
    } else {

      int[] pos = new int[2];
      v.getLocationOnScreen(pos);
      Rect rect = new Rect();
      v.getWindowVisibleDisplayFrame(rect);
      // Screen y minus half of owner.height minus 46.5dp. A negative result moves the popup
      // further down.
      int locationY = pos[1] - owner.height / 2 - WXViewUtils.dip2px(46.5f);
      // On API 24 and later the popup is placed in window coordinates just below the view.
      // Example: at window y 100, height 40 and locationY -20, it shows at y 160; with locationY
      // of zero or more, at y 140.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Android 7.0 以上
        int[] location = new int[2];
        v.getLocationInWindow(location);
        if (locationY < 0) {
          owner.popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, -locationY + location[1] + v
              .getHeight());
        } else {
          owner.popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1] + v
              .getHeight());
        }
      } else {
        // Before API 24 the popup is anchored directly under the view.
        owner.popupWindow.showAsDropDown(v, 0, 0);
      }
      owner.onPopupShown();
    }
    if (owner.changeListener != null) {
      owner.changeListener.changed();
    }
  }
}

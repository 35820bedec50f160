/*
 * Forwards each tab selection on the indicator to the activity's page manager, so choosing tab
 * index n shows page n.
 */
package com.syrelia.mytel.xiaohao.black;

import com.syrelia.mytel.widget.IndicatorView;

class BlackIndicatorListener
    implements IndicatorView.OnIndicatorClickedListener {
  final XiaohaoBlackActivity activity;

  BlackIndicatorListener(XiaohaoBlackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelectChanged(int index) {
    activity.pageManager.showPage(index);
  }
}

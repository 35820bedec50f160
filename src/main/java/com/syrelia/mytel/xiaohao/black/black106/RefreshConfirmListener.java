/*
 * Dismisses the consent dialog and reloads the 106 page; the fragment attaches it as the dialog's
 * cancel listener.
 */
package com.syrelia.mytel.xiaohao.black.black106;

import android.content.DialogInterface;

class RefreshConfirmListener implements DialogInterface.OnClickListener {
  final XiaohaoBlack106Fragment fragment;

  RefreshConfirmListener(XiaohaoBlack106Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    fragment.presenter.refresh();
  }
}

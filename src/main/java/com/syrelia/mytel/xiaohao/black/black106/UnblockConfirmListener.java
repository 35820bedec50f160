/*
 * Dismisses the consent dialog and calls the presenter's clearBlacklist; the fragment attaches it
 * as the dialog's confirm listener.
 */
package com.syrelia.mytel.xiaohao.black.black106;

import android.content.DialogInterface;

class UnblockConfirmListener implements DialogInterface.OnClickListener {
  final XiaohaoBlack106Fragment fragment;

  UnblockConfirmListener(XiaohaoBlack106Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    fragment.presenter.clearBlacklist();
  }
}

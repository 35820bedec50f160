/*
 * Holds the 106 page state and sends its actions to SecretNumberManager and the slot. Each action
 * shows loading first; the callback classes then hide it, write the blocked flag or call refresh,
 * which reloads the black list and ends in view.notifyUpdate.
 */
package com.syrelia.mytel.xiaohao.black.black106;

import com.syrelia.mytel.base.MytelBasePresenter;
import com.syrelia.mytel.base.MytelBaseView;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;

public class Black106Presenter implements MytelBasePresenter {
  private SecretNumberSlot secretNumber;
  MytelBaseView view;

  /**
   * Set by the callbacks: true when the last loaded list held "106" or the last add succeeded,
   * false after a successful remove or any load failure.
   */
  boolean blocked;

  public Black106Presenter(MytelBaseView view, Long slotId) {
    secretNumber = SecretNumberManager.getInstance().getSlotById(slotId);
    this.view = view;
  }

  public boolean isBlocked() {
    return blocked;
  }

  /**
   * Read from the manager on every call, not cached here.
   */
  public boolean isAuthorized() {
    return SecretNumberManager.getInstance().isSmsAgree();
  }

  public boolean isSwitchEnabled() {
    return SecretNumberManager.getInstance().isSmsAppPushOn();
  }

  public void clearBlacklist() {
    view.showLoading();
    SecretNumberManager.getInstance().enableSmsAppPush(new ClearAllCallback(this));
  }

  public void setBlocked(boolean blocked) {
    view.showLoading();
    SecretNumberManager.getInstance().setSmsAppPushSwitch(blocked, new SetResultCallback(this));
  }

  public void setNumberBlocked(boolean blocked) {
    view.showLoading();

    if (blocked) {
      // The 106 entry is added with a null name.
      secretNumber.addBlacklist("106", null, new BlockCallback(this, blocked));
    } else {
      secretNumber.removeBlacklist("106", new UnblockCallback(this, blocked));
    }
  }

  @Override
  public void refresh() {
    view.showLoading();
    secretNumber.loadBlacklist(new BlacklistQueryCallback(this));
  }
}

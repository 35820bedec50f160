/*
 * Holds the alias screen's state for one slot. It looks the slot up once at construction, asks the
 * slot to load or save aliases, and receives the results through callback objects that write into
 * its fields and drive the activity.
 */
package com.syrelia.mytel.xiaohao.alias;

import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.base.MytelBasePresenter;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;

import java.util.List;

public class AliasPresenter implements MytelBasePresenter {
  MytelBaseActivity activity;
  private SecretNumberSlot secretNumber;
  /**
   * Filled by LoadAliasCallback after refresh succeeds; null before that.
   */
  List<String> aliases;

  public AliasPresenter(MytelBaseActivity activity, long slotId) {
    this.activity = activity;
    secretNumber = SecretNumberManager.getInstance().getSlotById(slotId);
  }

  public List<String> getAliases() {
    return aliases;
  }

  public String getNumber() {
    return secretNumber.getSlotAlias();
  }

  public void saveAlias(String alias) {
    activity.showLoading();
    secretNumber.setSlotAlias(alias, new SetAliasCallback(this));
  }

  @Override
  public void refresh() {
    // No slot matched the id, so there is nothing to load.
    if (secretNumber == null)
      return;

    activity.showLoading();
    secretNumber.loadSlotAlias(new LoadAliasCallback(this));
  }
}

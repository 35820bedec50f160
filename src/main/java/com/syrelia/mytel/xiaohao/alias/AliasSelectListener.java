/*
 * Turns an alias picked in the adapter into a save request on the activity's presenter.
 */
package com.syrelia.mytel.xiaohao.alias;

class AliasSelectListener implements XiaohaoAliasAdapter.OnAliasSelectedListener {
  final XiaohaoAliasActivity activity;

  AliasSelectListener(XiaohaoAliasActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAliasSelected(String alias) {
    activity.presenter.saveAlias(alias);
  }
}

/*
 * Handles the result of Agoo push registration: on success it ties the push alias to the signed-in
 * user, and on failure it logs only the error code.
 */
package com.syrelia.mytel.common;

import android.text.TextUtils;

import com.taobao.agoo.IRegister;
import com.taobao.agoo.TaobaoRegister;
import com.taobao.login4android.Login;

class AgooRegisterCallback
  extends IRegister
{
  final AppInitializer.EmasInitTask task;
  
  AgooRegisterCallback(AppInitializer.EmasInitTask task)
  {
    this.task = task;
  }
  
  public void onFailure(String errorCode, String errorMessage)
  {
    Logger.e("Initializer", errorCode);
  }
  
  public void onSuccess(String deviceToken)
  {
    // An empty or null user id means nobody is signed in, so no alias is set.
    if (!TextUtils.isEmpty(Login.getUserId())) {
      TaobaoRegister.setAlias(AppContext.getApplication(), Login.getUserId(), null);
    }
  }
}

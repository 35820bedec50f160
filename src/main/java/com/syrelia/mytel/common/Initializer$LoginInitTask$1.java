/*
 * Reacts to login broadcasts. On logout it clears the push alias, stored user data and the
 * crash-report nick and asks the home screen to refresh; on login success it may open the protocol
 * page, ties the push alias and crash nick to the new user and also refreshes home; on login
 * failure it clears the alias and nick. Each branch makes its calls in order, so a throw skips the
 * rest of that branch and is only logged.
 */
package com.syrelia.mytel.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.taobao.accs.ACCSClient;
import com.taobao.agoo.TaobaoRegister;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;

class Initializer$LoginInitTask$1
  extends BroadcastReceiver
{
  final AppInitializer.LoginInitTask task;
  
  Initializer$LoginInitTask$1(AppInitializer.LoginInitTask task)
  {
    this.task = task;
  }
  
  public void onReceive(Context context, Intent intent)
  {
    try
    {
      if (LoginAction.NOTIFY_LOGOUT.name().equals(intent.getAction()))
      {
        ACCSClient.getAccsClient("default").a();
        TaobaoRegister.removeAlias(AppContext.getApplication(), null);
        PreferenceStore.clearUserData();
        MotuCrashReporter.getInstance().setUserNick("");
        LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.home.refresh"));
      }
      else if (LoginAction.NOTIFY_LOGIN_SUCCESS.name().equals(intent.getAction()))
      {
        // Locking on the application object serialises this block with any other code that
        // synchronises on the same instance.
        synchronized (AppContext.getApplication())
        {
          // The protocol page opens only outside the Xiaohao app and while the PROTOCOL_CONFIRM
          // preference is unset or false.
          if ((!AppContext.isXiaohaoApp()) && (!PreferenceStore.getAppPref("PROTOCOL_CONFIRM", false).booleanValue())) {
            NavigationHelper.from(AppContext.getApplication()).toUrl("https://h5.example/app/telecom/www/protocol.html");
          }
          ACCSClient.getAccsClient("default").a(Login.getUserId());
          TaobaoRegister.setAlias(AppContext.getApplication(), Login.getUserId(), null);
          MotuCrashReporter.getInstance().setUserNick(Login.getNick());
          LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(new Intent("com.syrelia.mytel.home.refresh"));
          if (Login.checkSessionValid()) {
            MotuCrashReporter.getInstance().setUserNick(Login.getNick());
          }
        }
      }
      // This is a separate if rather than another else branch, but one action string can equal
      // only one of the names, so at most one branch runs.
      if (LoginAction.NOTIFY_LOGIN_FAILED.name().equals(intent.getAction()))
      {
        ACCSClient.getAccsClient("default").a();
        TaobaoRegister.removeAlias(AppContext.getApplication(), null);
        MotuCrashReporter.getInstance().setUserNick("");
      }
    }
    catch (Exception e)
    {
      Log.e("LoginInitTask", "Failed to handle login broadcast " + intent.getAction(), e);
    }
  }
}

/*
 * Answers the UT tracking SDK's setup questions: version and channel come from the app config,
 * with the ttid used as the channel; request signing uses the app key for the current environment;
 * the SDK's own crash handler is disabled and no crash listener is given; and UT logging follows
 * debuggability.
 */
package com.syrelia.mytel.common;

import com.ut.mini.IUTApplication;
import com.ut.mini.core.sign.IUTRequestAuthentication;
import com.ut.mini.core.sign.UTSecuritySDKRequestAuthentication;
import com.ut.mini.crashhandler.IUTCrashCaughtListner;

class UtApplication
  implements IUTApplication
{
  final AppInitializer.UserTrackInitTask task;
  
  UtApplication(AppInitializer.UserTrackInitTask task)
  {
    this.task = task;
  }
  
  public IUTCrashCaughtListner getUTCrashCraughtListener()
  {
    return null;
  }
  
  public String getUTAppVersion()
  {
    return AppContext.getVersion();
  }
  
  public String getUTChannel()
  {
    return AppContext.getTtid();
  }
  
  public IUTRequestAuthentication getUTRequestAuthInstance()
  {
    return new UTSecuritySDKRequestAuthentication(AppContext.getAppKey());
  }
  
  public boolean isAliyunOsSystem()
  {
    return false;
  }
  
  public boolean isUTCrashHandlerDisable()
  {
    return true;
  }
  
  public boolean isUTLogEnable()
  {
    return AppContext.isDebug();
  }
}

/*
 * Static entry point for app-wide values: each getter fetches the MyTelApplication singleton and
 * either returns it, asks it for the top activity, or forwards to its MyTelConfig, so results
 * reflect the config's current state rather than a cached copy.
 */
package com.syrelia.mytel.common;

import android.app.Activity;
import android.app.Application;

import com.syrelia.mytel.MyTelApplication;

public class AppContext
{
  public static Application getApplication()
  {
    return MyTelApplication.getInstance();
  }
  
  public static String getAppKey()
  {
    return MyTelApplication.getInstance().getConfig().getAppKey();
  }
  
  public static String getAppName()
  {
    return MyTelApplication.getInstance().getConfig().getAppName();
  }
  
  /**
   * Non-debuggable builds always get online here, because the config forces that in its
   * constructor and refuses switchEnv.
   */
  public static MyTelConfig.ENV getEnv()
  {
    return MyTelApplication.getInstance().getConfig().getEnv();
  }
  
  public static String getMtlId()
  {
    return MyTelApplication.getInstance().getConfig().getMtlId();
  }
  
  public static String getString(int resId)
  {
    return getApplication().getString(resId);
  }
  
  public static String getTtid()
  {
    return MyTelApplication.getInstance().getConfig().getTtid();
  }
  
  public static String getTtidNumber()
  {
    return MyTelApplication.getInstance().getConfig().getTtidNumber();
  }
  
  public static String getUA()
  {
    return MyTelApplication.getInstance().getConfig().getUA();
  }
  
  public static String getVersion()
  {
    return MyTelApplication.getInstance().getConfig().getVersion();
  }
  
  public static boolean isDebug()
  {
    return MyTelApplication.getInstance().getConfig().isDebuggable();
  }
  
  /**
   * True only when the package name equals the fixed one checked in MyTelConfig.
   */
  public static boolean isXiaohaoApp()
  {
    return MyTelApplication.getInstance().getConfig().isXiaohaoApp();
  }
  
  /**
   * In a debuggable build this stores the new environment and ends the process, so the change
   * takes effect only on the next launch; otherwise nothing happens.
   */
  public static void switchEnv(MyTelConfig.ENV env)
  {
    MyTelApplication.getInstance().getConfig().switchEnv(env);
  }
  
  public static Activity topActivity()
  {
    return MyTelApplication.getInstance().getTopActivity();
  }
}

/*
 * Sends log calls to TLog: each level has a two-argument form that fills in the module "mytel" and
 * a three-argument form that puts a space before the message and passes it on. debug, info and
 * error are plain aliases for d, i and e.
 */
package com.syrelia.mytel.common;

import android.util.Log;

import com.taobao.tao.log.TLog;
import com.taobao.tao.log.TLogInitializer;

public class Logger
{
  public static void v(String tag, String message)
  {
    v("mytel", tag, message);
  }
  
  public static void v(String module, String tag, String message)
  {
    if (AppContext.isDebug()) {
      TLogInitializer.getInstance().getInitState();
    }
    TLog.logv(module, tag, " " + message);
  }
  
  public static void d(String tag, String message)
  {
    d("mytel", tag, message);
  }
  
  public static void d(String module, String tag, String message)
  {
    if (AppContext.isDebug()) {
      TLogInitializer.getInstance().getInitState();
    }
    TLog.logd(module, tag, " " + message);
  }
  
  public static void i(String tag, String message)
  {
    i("mytel", tag, message);
  }
  
  public static void i(String module, String tag, String message)
  {
    if (AppContext.isDebug()) {
      TLogInitializer.getInstance().getInitState();
    }
    TLog.logi(module, tag, " " + message);
  }
  
  public static void w(String tag, String message)
  {
    w("mytel", tag, message);
  }
  
  public static void w(String module, String tag, String message)
  {
    if (AppContext.isDebug()) {
      TLogInitializer.getInstance().getInitState();
    }
    TLog.logw(module, tag, " " + message);
  }
  
  public static void e(String tag, String message)
  {
    e("mytel", tag, message);
  }
  
  public static void e(String module, String tag, String message)
  {
    // In debug builds also log to logcat while TLog is not in init state 2
    if ((AppContext.isDebug()) && (TLogInitializer.getInstance().getInitState() != 2)) {
      // Logcat gets the caller's tag and message as given, without the module or the leading
      // space.
      Log.e(tag, message);
    }
    // TLog receives the error even when logcat was written above, so a debug build can show it in
    // both places.
    TLog.loge(module, tag, " " + message);
  }

  public static void debug(String tag, String message)
  {
    d(tag, message);
  }
  
  public static void info(String tag, String message)
  {
    i(tag, message);
  }
  
  public static void error(String tag, String message)
  {
    e(tag, message);
  }
}

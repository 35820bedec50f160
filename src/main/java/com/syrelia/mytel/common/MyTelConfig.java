/*
 * Holds the runtime configuration: build id, app key, environment, debuggability and fixed
 * identifiers. The constructor sets env to online and builds the ttid, then replaces env with the
 * stored choice, then forces online again unless the app is debuggable, so only debuggable builds
 * can use prepare or daily. The environment is stored by enum ordinal and also picks the app key
 * index, tying the ENV order to both stored values and key slots.
 */
package com.syrelia.mytel.common;

import android.app.Application;
import android.content.SharedPreferences;

import com.syrelia.mytel.R;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

public class MyTelConfig
{
  private static String prefName = "config";
  private static String envKey = "env";
  private Application application;
  private String ttid;
  private ENV env;
  
  private MyTelConfig(Application application)
  {
    this.application = application;
    // initTtid must run before loadEnv, because loadEnv uses the current env's ordinal as its
    // default and would fail on a null env.
    initTtid();
    loadEnv();
    if (!isDebuggable()) {
      this.env = ENV.online;
    }
  }
  
  private void initTtid()
  {
    if (this.application == null) {
      return;
    }
    this.env = ENV.online;
    // The ttid has the form ttidNumber@mtlId_version, with an empty version part when package info
    // cannot be read.
    this.ttid = (getTtidNumber() + "@" + getMtlId() + "_" + getVersion());
  }
  
  private void loadEnv()
  {
    if (this.application == null) {
      return;
    }
    SharedPreferences preferences = this.application.getSharedPreferences(prefName, 0);
    this.env = ENV.values()[preferences.getInt(envKey, this.env.ordinal())];
  }
  
  private void saveEnv()
  {
    if (this.application == null) {
      return;
    }
    SharedPreferences preferences = this.application.getSharedPreferences(prefName, 0);
    if (preferences == null) {
      return;
    }
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(envKey, this.env.ordinal());
    // commit writes synchronously, which matters because switchEnv ends the process right after
    // saving.
    editor.commit();
  }
  
  public static MyTelConfig build(Application application)
  {
    return new MyTelConfig(application);
  }
  
  public ENV getEnv()
  {
    return this.env;
  }
  
  public String getTtid()
  {
    return this.ttid;
  }
  
  public boolean isDebuggable()
  {
    if (this.application == null) {
      return false;
    }
    // 0x2 is ApplicationInfo.FLAG_DEBUGGABLE
    return (0x2 & this.application.getApplicationInfo().flags) != 0;
  }
  
  public void switchEnv(ENV env)
  {
    if (!isDebuggable()) {
      return;
    }
    this.env = env;
    saveEnv();
    // The process ends here; loadEnv reads the new environment back on the next start.
    System.exit(0);
  }
  
  public String getVersion()
  {
    try
    {
      return this.application.getPackageManager().getPackageInfo(this.application.getPackageName(), 0).versionName;
    }
    catch (Exception e) {}
    return "";
  }
  
  public String getAppKey()
  {
    SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(AppContext.getApplication());
    if (securityGuardManager != null)
    {
      IStaticDataStoreComponent staticDataStore = securityGuardManager.getStaticDataStoreComp();
      if (staticDataStore != null) {
        return staticDataStore.getAppKeyByIndex(getEnv().ordinal());
      }
    }
    return null;
  }
  
  public String getAppName()
  {
    return this.application.getResources().getString(R.string.mytel_app_name);
  }
  
  public boolean isXiaohaoApp()
  {
    return "com.alicom.smartdail".equals(this.application.getPackageName());
  }
  
  public String getUA()
  {
    return "AT";
  }
  
  public String getTtidNumber()
  {
    return "YOUR_TTID_NUMBER";
  }
  
  public String getMtlId()
  {
    return "YOUR_MTL_ID";
  }
  
  public static enum ENV
  {
    online,
    prepare,
    daily
  }
}

/*
 * Maps ACCS service ids to the class names that handle them and reacts to app binding events. The
 * map is filled once in the constructor, and unknown ids give an empty string rather than null. On
 * app bind or unbind, when a user id is present, it calls the default ACCS client's a method, with
 * the id on bind and without it on unbind, and ignores any exception; the other callbacks do
 * nothing.
 */
package com.syrelia.mytel.common;

import android.text.TextUtils;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.IAppReceiver;
import com.taobao.login4android.Login;

import java.util.HashMap;
import java.util.Map;

public class ServiceRouter
  implements IAppReceiver
{
  // ACCS service id -> handling service class name
  private Map<String, String> services = new HashMap();
  
  public ServiceRouter()
  {
    this.services.put("agooSend", "org.android.agoo.accs.AgooService");
    this.services.put("agooAck", "org.android.agoo.accs.AgooService");
    this.services.put("agooTokenReport", "org.android.agoo.accs.AgooService");
    this.services.put("motu-remote", "com.syrelia.mytel.common.AccsTlogService");
    this.services.put("orange", "com.taobao.orange.accssupport.OrangeAccsService");
  }
  
  public String getService(String serviceId)
  {
    String service = this.services.get(serviceId);
    if (!TextUtils.isEmpty(service)) {
      return service;
    }
    return "";
  }
  
  public Map<String, String> getAllServices()
  {
    // The live map is returned, so changes by the caller alter later getService results.
    return this.services;
  }
  
  public void onBindApp(int errorCode)
  {
    try
    {
      if (!TextUtils.isEmpty(Login.getUserId())) {
        ACCSClient.getAccsClient("default").a(Login.getUserId());
      }
      return;
    }
    catch (Exception ignored) {}
  }
  
  public void onBindUser(String userId, int errorCode) {}
  
  public void onData(String userId, String dataId, byte[] data) {}
  
  public void onSendData(String dataId, int errorCode) {}
  
  public void onUnbindApp(int errorCode)
  {
    try
    {
      if (!TextUtils.isEmpty(Login.getUserId())) {
        ACCSClient.getAccsClient("default").a();
      }
      return;
    }
    catch (Exception ignored) {}
  }
  
  public void onUnbindUser(int errorCode) {}
}

/*
 * Exposes the shared Application held by AppContext as a static accessor.
 */
package com.taobao.tao;

import android.app.Application;

import com.syrelia.mytel.common.AppContext;

public class Globals
{
  
  public static Application getApplication()
  {
    return AppContext.getApplication();
  }
}

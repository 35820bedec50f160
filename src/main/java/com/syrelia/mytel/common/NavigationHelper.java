/*
 * Wraps Nav for URL navigation and decides whether a URL should open a native page. Each from call
 * makes a new wrapper and a new Nav, and forResult changes the wrapped Nav and returns the same
 * wrapper for chaining.
 */
package com.syrelia.mytel.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.taobao.android.nav.Nav;

import java.lang.reflect.Method;
import java.util.Iterator;

public class NavigationHelper
{
  private Nav nav;
  private String tag = "Nav";
  
  private NavigationHelper(Context context)
  {
    this.nav = Nav.from(context);
  }
  
  public static NavigationHelper from(Context context)
  {
    return new NavigationHelper(context);
  }
  
  public NavigationHelper forResult(int requestCode)
  {
    this.nav.forResult(requestCode);
    return this;
  }
  
  public boolean shouldOverrideToNative(String url)
  {
    try
    {
      Uri uri = Uri.parse(url);
      // Resolve the intent through Nav's non-public to(Uri, boolean)
      Method toMethod = this.nav.getClass().getDeclaredMethod("to", new Class[] { Uri.class, Boolean.TYPE });
      toMethod.setAccessible(true);
      Intent intent = (Intent)toMethod.invoke(this.nav, new Object[] { uri, Boolean.valueOf(true) });
      // When no intent comes back, the URL is treated as needing native handling.
      if (intent == null) {
        return true;
      }
      intent.setPackage(AppContext.getApplication().getPackageName());
      // 65536 is PackageManager.MATCH_DEFAULT_ONLY, limiting results to activities that accept the
      // default category; setting the package first restricts the query to this app.
      Iterator<ResolveInfo> iterator = AppContext.getApplication().getPackageManager().queryIntentActivities(intent, 65536).iterator();
      boolean overrideToNative = false;
      // The result is true when any resolved activity is not WindvaneActivity; no matches, or only
      // WindvaneActivity matches, give false.
      while (iterator.hasNext())
      {
        if (!"com.syrelia.mytel.windvane.WindvaneActivity".equals(iterator.next().activityInfo.name)) {
          overrideToNative = true;
        }
      }
      Logger.i(this.tag, "shouldOverrideToNative: " + overrideToNative + " url: " + url);
      return overrideToNative;
    }
    catch (Exception e)
    {
      // Any failure, including the reflected method being absent, returns false.
      Logger.i(this.tag, "shouldOverrideToNative exception: " + e.getMessage());
      return false;
    }
  }
  
  public boolean toUrl(Uri uri)
  {
    Logger.i(this.tag, "toUrl: " + uri.toString());
    return this.nav.toUri(uri);
  }
  
  public boolean toUrl(String url)
  {
    Logger.i(this.tag, "toUrl: " + url);
    return this.nav.toUri(url);
  }
  
  public boolean toUrlWithControl(String url, String pageName, String controlName)
  {
    // The control event is committed before navigating, so it is recorded even if navigation
    // fails.
    AnalyticsTracker.commitControlEventWithUrlAndControl(pageName, controlName, url);
    return toUrl(url);
  }
}

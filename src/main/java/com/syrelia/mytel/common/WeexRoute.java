/*
 * Opens a URL requested by the Weex analyzer debug tools by handing it to Nav built from the given
 * context.
 */
package com.syrelia.mytel.common;

import android.content.Context;

import com.taobao.android.nav.Nav;
import com.taobao.weex.analyzer.core.debug.IRoute;

class WeexRoute
  implements IRoute
{
  final AppInitializer.WeexInitTask task;
  
  WeexRoute(AppInitializer.WeexInitTask task)
  {
    this.task = task;
  }
  
  public void openURL(Context context, String url)
  {
    Nav.from(context).toUri(url);
  }
}

/*
 * Resolver that Nav uses to find activities for an intent. Both lookups first rewrite test host
 * markers in the url to m. They then restrict the intent to this app's package, so only the app's
 * own activities can match, and log what was found.
 */
package com.syrelia.mytel.nav;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.Logger;
import com.taobao.android.nav.Nav;

import java.util.List;

public class NavResolverImpl implements Nav.NavResolver {

    /**
     * Replaces the first occurrence of waptest, or failing that of wapa, anywhere in the url
     * string with m, so login.wapa.x becomes login.m.x. A rewritten url goes into a copy of the
     * intent. The text waptest does not contain wapa, so the order of the checks matters only when
     * both appear.
     */
    private Intent rewriteWapHost(Intent intent) {
        String uriString = intent.getDataString();
        String rewritedUri = null;
        if (uriString.contains("waptest")) {
            rewritedUri = uriString.replaceFirst("waptest", "m");
            Intent wapIntent = new Intent(intent);
            wapIntent.setData(Uri.parse(rewritedUri));
            return wapIntent;
        } else if (uriString.contains("wapa")) {
            rewritedUri = uriString.replaceFirst("wapa", "m");
            Intent wapIntent = new Intent(intent);
            wapIntent.setData(Uri.parse(rewritedUri));
            return wapIntent;
        }
        return intent;
    }

    @Override
    public List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags) {
        //wap主机名适配，runtime重写
        intent = rewriteWapHost(intent);
        // When nothing was rewritten, the caller's own intent comes back, so setPackage modifies
        // that intent too.
        intent.setPackage(AppContext.getApplication().getPackageName());
        // The list may be null or empty; it is returned as is after logging each entry.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, flags);

        if (list != null)
        {
            for (int i = 0; i < list.size(); i++)
            {
                ResolveInfo r = list.get(i);
                if (r != null)
                {
                    Logger.i("NavResolverProvider", "q: " + r.toString());
                }
            }
        }
        return list;
    }

    @Override
    public ResolveInfo resolveActivity(PackageManager pm, Intent intent, int flags) {
        Logger.i("NavResolverProvider", "resolveActivity: " + intent.getDataString());
        //wap主机名适配，runtime重写
        intent = rewriteWapHost(intent);
        intent.setPackage(AppContext.getApplication().getPackageName());
        // When the device manufacturer is HTC, this returns null without querying the package
        // manager.
        if ("HTC".equalsIgnoreCase(Build.MANUFACTURER))
        {
            return null;
        }
        ResolveInfo r = pm.resolveActivity(intent, flags);
        // The match is logged only in debug builds, unlike queryIntentActivities, which logs every
        // match.
        if (AppContext.isDebug() && r != null)
        {
            Logger.i("NavResolverProvider", "resolveActivity: " + r.toString());
        }
        return r;
    }
}

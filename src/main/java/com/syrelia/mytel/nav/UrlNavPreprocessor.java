/*
 * Navigation preprocessor that turns app-specific urls into web urls or handles them directly. The
 * aliqin, xh and mytel forms are rewritten by prefix, and the toast form is shown and consumed. A
 * url with no scheme gets http prepended, and the pre-fix url is kept in the URL_REFERER_ORIGIN
 * extra. Returning false stops navigation; returning true lets it continue with the rewritten
 * data.
 */
package com.syrelia.mytel.nav;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.syrelia.mytel.common.AppContext;
import com.taobao.android.nav.Nav;

public class UrlNavPreprocessor implements Nav.NavPreprocessor
{

    @Override
    public boolean beforeNavTo(Intent intent)
    {
        boolean print = AppContext.isDebug();
        String url = intent.getDataString();
        // A missing or empty url cancels navigation.
        if (TextUtils.isEmpty(url))
        {
            return false;
        }
        if (print)
        {
            String msg = "url:" + url;
        }
        if (url.startsWith("aliqin://qinxin:goToLogin"))
        {
            // The argument lies between the first '(' and the first ')', or runs to the end when
            // there is no ')'. Without '(', indexOf returns -1, so startIndex becomes 0 and the
            // argument starts at the beginning of the url.
            int startIndex = url.indexOf("(") + 1;
            int stopIndex = url.contains(")") ? url.indexOf(")") : url.length();
            String redirect = url.substring(startIndex, stopIndex);
            // The argument becomes the redirectURL of a login url whose host and path have the
            // form NavLoginPreProcessor intercepts.
            url = "http://login.m.taobao.com/login.htm?redirectURL=" + redirect;
        }
        else if (url.startsWith("aliqin://qinxin:callBrowser"))
        {
            int startIndex = url.indexOf("(") + 1;
            int stopIndex = url.contains(")") ? url.indexOf(")") : url.length();
            String redirect = url.substring(startIndex, stopIndex);
            url = redirect;
        }
        else if (url.startsWith("aliqin://qinxin:toast"))
        {
            int startIndex = url.indexOf("(") + 1;
            int stopIndex = url.contains(")") ? url.indexOf(")") : url.length();
            String msg = url.substring(startIndex, stopIndex);
            Toast.makeText(AppContext.getApplication(), Uri.decode(msg), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (url.startsWith("xh://sms/"))
        {
            // The rest of the url after the prefix becomes the number query value of the
            // conversation page.
            url = url.replace("xh://sms/", "http://carrier.example/xiaohao/conversation.htm?number=");
        }
        else if (url.startsWith("xh://xh/"))
        {
            url = url.replace("xh://xh/", "http://carrier.example/xiaohao/home.htm?slotId=");
        }
        else if (url.startsWith("mytel://action?web="))
        {
            url = url.replace("mytel://action?web=", "");
        }
        else if (url.startsWith("mytel://"))
        {
            url = url.replace("mytel://", "https://");
        }
        final Uri data = Uri.parse(url);
        intent.setData(data);
        String scheme = data.getScheme();
        if (print)
        {
            String msg = "scheme:" + scheme;
        }
        if (scheme == null)
        {
            intent.putExtra("URL_REFERER_ORIGIN", url);
            url = url.startsWith("//") ? "http:" + url : "http://" + url;
            intent.setData(Uri.parse(url));
        }
        else if (scheme.startsWith("//"))
        {
            intent.putExtra("URL_REFERER_ORIGIN", url);
            intent.setData(Uri.parse("http:" + url));
        }
        if (print)
        {
            String msg = "intent:" + intent.toString();
        }
        return true;
    }
}

/*
 * Intercepts navigation to the mobile login host. Login pages start the native login flow, logout
 * pages sign out, and in both cases the web navigation is cancelled. For login, a broadcast
 * receiver is registered with the redirectURL query value, so a successful login continues on to
 * that page. All other urls pass through unchanged.
 */
package com.syrelia.mytel.nav;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.syrelia.mytel.common.AppContext;
import com.taobao.android.nav.Nav;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

public class NavLoginPreProcessor implements Nav.NavPreprocessor
{

    @Override
    public boolean beforeNavTo(Intent intent)
    {
        if (null != intent && null != intent.getData())
        {

            Uri uri = intent.getData();

            // Urls without a host, such as relative or opaque ones, are passed through to Nav
            // untouched.
            if(uri.getHost()==null){
            	return true;
            }

            // The host must be login, then one of m, wapa or waptest, then one of two fixed names,
            // then .com. matches() requires the whole host to match, not just part of it.
            if (uri.getHost().matches("login\\.(m|wapa|waptest)\\.(taobao|tmall)\\.com"))
            {
                if (uri.getPath().matches("/login\\.htm.*"))
                {
                    String redirectURL = uri.getQueryParameter("redirectURL");
                    LoginBroadcastHelper.registerLoginReceiver(AppContext.getApplication(), new NavLoginBroadcastReceiver(redirectURL));
                    Login.login(true);
                }
                else if (uri.getPath().matches("/(login/){0,1}logout\\.htm.*"))
                {
                    Login.logout(AppContext.getApplication());
                }
                // Any path on a matching host cancels navigation, including paths that are neither
                // login nor logout.
                return false;
            }
        }
        return true;
    }

    private class NavLoginBroadcastReceiver extends BroadcastReceiver
    {

        /**
         * Null when the login url had no redirectURL parameter.
         */
        private String redirectUrl;

        public NavLoginBroadcastReceiver(String redirectUrl)
        {
            this.redirectUrl = redirectUrl;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            
            if (LoginAction.NOTIFY_LOGIN_SUCCESS.name().equals(intent.getAction()))
            {
                // On success the receiver unregisters and navigates only when a redirect is
                // present; with no redirect it stays registered.
                if (!TextUtils.isEmpty(redirectUrl))
                {
                    LoginBroadcastHelper.unregisterLoginReceiver(AppContext.getApplication(), this);
                    Nav.from(context).toUri(redirectUrl);
                }
            }
            else if (LoginAction.NOTIFY_LOGIN_FAILED.name().equals(intent.getAction())
                || LoginAction.NOTIFY_LOGIN_CANCEL.name().equals(intent.getAction()))
            {
                // A failed or cancelled login always unregisters the receiver, so the redirect is
                // dropped.
                LoginBroadcastHelper.unregisterLoginReceiver(AppContext.getApplication(), this);
            }
        }

    }
}

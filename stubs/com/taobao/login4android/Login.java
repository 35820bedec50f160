// Stand-in for the sign-in service's client (a sign-in service is not rebuilt): keeps one session
// (nick, user id, sid) in memory and broadcasts each change as LoginAction names it. login(true)
// opens the login host (UserLoginActivity) with the page that the app registered, unless a login is
// under way; signIn() is what the login page calls once an account is in.
// init sets WindVane up through the tree's WindVaneSDKForDefault when the provider asks for it.
package com.taobao.login4android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.jsbridge.WindVaneSDKForDefault;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;

import java.util.UUID;

public class Login {

    private static Context context;

    private static String nick;

    private static String userId;

    private static String sid;

    private static String oneTimeToken;

    private static long havanaSsoTokenExpiredTime;

    private static boolean commentUsed;

    public static void init(Context ctx, String ttid, String version, LoginEnvType envType, DefaultTaobaoAppProvider provider) {
        context = ctx.getApplicationContext();
        provider.ttid = ttid;
        provider.envType = envType.getSdkEnvType();
        DataProviderFactory.setDataProvider(provider);
        if (provider.isNeedWindVaneInit()) {
            android.taobao.windvane.config.e config = new android.taobao.windvane.config.e();
            config.a = ttid;
            config.e = provider.getAppkey();
            config.h = version;
            WindVaneSDKForDefault.init(context, config);
        }
    }

    public static void login(boolean showUI) {
        login(showUI, null);
    }

    public static void login(boolean showUI, Bundle extras) {
        if (!showUI || LoginStatus.isLogining()) {
            return;
        }
        LoginStatus.setLogining(true);
        // The application that runs now, as SDKs get it: a host may start another after init.
        Context app = com.taobao.tao.Globals.getApplication();
        app.startActivity(new Intent(app, UserLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens a session for the account that was signed in with. */
    public static void signIn(String accountNick, String accountUserId) {
        nick = accountNick;
        userId = accountUserId;
        sid = UUID.randomUUID().toString();
        LoginStatus.resetLoginFlag();
        broadcast(context, LoginAction.NOTIFY_LOGIN_SUCCESS);
    }

    public static void logout() {
        logout(context);
    }

    public static void logout(Context ctx) {
        nick = null;
        userId = null;
        sid = null;
        oneTimeToken = null;
        broadcast(ctx, LoginAction.NOTIFY_LOGOUT);
    }

    private static void broadcast(Context ctx, LoginAction action) {
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent(action.name()));
    }

    public static boolean checkSessionValid() {
        return sid != null;
    }

    public static String getSid() {
        return sid;
    }

    /** The session's signing code: the gateway signs nothing, so it is the sid. */
    public static String getEcode() {
        return sid;
    }

    public static String getLoginToken() {
        return sid;
    }

    public static String getNick() {
        return nick;
    }

    public static String getUserName() {
        return nick;
    }

    public static String getUserId() {
        return userId;
    }

    /** The account has no picture. */
    public static String getHeadPicLink() {
        return null;
    }

    public static String getOneTimeToken() {
        return oneTimeToken;
    }

    public static void setOneTimeToken(String token) {
        oneTimeToken = token;
    }

    public static long getHavanaSsoTokenExpiredTime() {
        return havanaSsoTokenExpiredTime;
    }

    public static void setHavanaSsoTokenExpiredTime(long expiredTime) {
        havanaSsoTokenExpiredTime = expiredTime;
    }

    public static boolean getCommentUsed() {
        return commentUsed;
    }

    public static void setCommentUsed(boolean used) {
        commentUsed = used;
    }
}

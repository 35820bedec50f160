/*
 * Static facade over com.taobao.login4android.Login: most methods pass their arguments straight to
 * the same-named method there and return its result unchanged. It holds no state of its own, so
 * the session id, nick, tokens and expiry read here are whatever the delegate holds at the moment
 * of the call. The two URL checks at the end are answered locally without calling the delegate.
 */
package com.taobao.login4android.api;

import android.content.Context;
import android.os.Bundle;

public class Login {

    public static void login(boolean isParse) {
        com.taobao.login4android.Login.login(isParse);
    }

    /**
     * Same as login(boolean), but also hands the extras Bundle through to the delegate.
     */
    public static void login(boolean isParse, Bundle extras) {
        com.taobao.login4android.Login.login(isParse, extras);
    }

    public static void logout(Context context) {
        com.taobao.login4android.Login.logout(context);
    }

    /**
     * The isParse argument is not forwarded; this overload always calls the delegate's no-argument
     * logout.
     */
    public static void logout(boolean isParse) {
        com.taobao.login4android.Login.logout();
    }


    public static boolean checkSessionValid() {
        return com.taobao.login4android.Login.checkSessionValid();
    }

    public static String getSid() {
        return com.taobao.login4android.Login.getSid();
    }

    public static String getNick() {
        return com.taobao.login4android.Login.getNick();
    }

    public static String getEcode() {
        return com.taobao.login4android.Login.getEcode();
    }

    @Deprecated public static String getUserName() {
        return com.taobao.login4android.Login.getUserName();
    }

    public static String getUserId() {
        return com.taobao.login4android.Login.getUserId();
    }

    public static String getHeadPicLink() {
        return com.taobao.login4android.Login.getHeadPicLink();
    }

    public static String getLoginToken() {
        return com.taobao.login4android.Login.getLoginToken();
    }

    public static String getOneTimeToken() {
        return com.taobao.login4android.Login.getOneTimeToken();
    }

    /**
     * The token set here is what a later getOneTimeToken call returns, as both go to the same
     * delegate.
     */
    public static void setOneTimeToken(String oneTimeToken) {
        com.taobao.login4android.Login.setOneTimeToken(oneTimeToken);
    }

    public static void setHavanaSsoTokenExpiredTime(long expiredTime) {
        com.taobao.login4android.Login.setHavanaSsoTokenExpiredTime(expiredTime);
    }

    public static long getHavanaSsoTokenExpiredTime() {
        return com.taobao.login4android.Login.getHavanaSsoTokenExpiredTime();
    }

    public static boolean getCommentUsed() {
        return com.taobao.login4android.Login.getCommentUsed();
    }

    public static void setCommentUsed(boolean isUsed) {
        com.taobao.login4android.Login.setCommentUsed(isUsed);
    }

    /**
     * Returns false for every url, including null, without consulting the delegate.
     */
    public static boolean isLoginUrl(String url) {
        return false;
    }

    public static boolean isLogoutUrl(String url) {
        return false;
    }
}

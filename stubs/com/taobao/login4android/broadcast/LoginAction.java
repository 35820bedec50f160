// Stand-in for the sign-in service's client (not rebuilt): the login broadcasts; each is sent with
// its name as the Intent's action.
package com.taobao.login4android.broadcast;

public enum LoginAction {
    NOTIFY_LOGIN_SUCCESS, NOTIFY_LOGIN_FAILED, NOTIFY_LOGIN_CANCEL, NOTIFY_LOGOUT
}

/*
 * Declares abstract session, token and login-result checks for IRemoteLogin implementations, each
 * taking a nullable string argument.
 */
package com.taobao.tao.remotebusiness.login;

import android.support.annotation.Nullable;

public abstract class AbstractRemoteLogin implements IRemoteLogin {
	public abstract boolean isSessionValid(@Nullable final String str);

	public abstract boolean isTokenValid(@Nullable final String str);

	public abstract RemoteLoginResult getLoginResult(@Nullable final String str);

}

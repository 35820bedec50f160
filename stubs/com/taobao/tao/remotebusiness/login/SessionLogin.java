// Stand-in for the mtop client SDK's default sign-in hook (not served): the tree's
// AbstractRemoteLogin over the sign-in SDK's facade (login4android.api.Login).
package com.taobao.tao.remotebusiness.login;

import com.taobao.login4android.api.Login;

public class SessionLogin extends AbstractRemoteLogin {

    @Override
    public void login(boolean showLoginUI) {
        Login.login(showLoginUI);
    }

    @Override
    public boolean isSessionValid(String instanceId) {
        return Login.checkSessionValid();
    }

    @Override
    public boolean isTokenValid(String instanceId) {
        return Login.getLoginToken() != null;
    }

    @Override
    public RemoteLoginResult getLoginResult(String instanceId) {
        return isSessionValid(instanceId) ? new RemoteLoginResult() : null;
    }
}

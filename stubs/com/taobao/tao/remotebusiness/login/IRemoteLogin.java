// Stand-in for the mtop client SDK's sign-in hook (not served): what the client calls when the
// gateway finds the session expired.
package com.taobao.tao.remotebusiness.login;

public interface IRemoteLogin {

    void login(boolean showLoginUI);
}

// Stand-in for the mtop client SDK's sign-in result (not served): a signed-in session.
package com.taobao.tao.remotebusiness.login;

public class RemoteLoginResult {
}

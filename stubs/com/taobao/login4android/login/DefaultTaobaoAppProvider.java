// Stand-in for the sign-in service's client (not rebuilt): the app's sign-in settings, handed to
// Login.init and answered back through DataProviderFactory. Login.init sets WindVane up when asked;
// the guides and single sign-on that the other flags choose have no counterpart here.
package com.taobao.login4android.login;

public class DefaultTaobaoAppProvider {

    protected boolean needWindVaneInit = true;

    protected boolean isTaobaoApp = true;

    protected boolean needAlipaySsoGuide;

    protected boolean needTaobaoSsoGuide;

    protected boolean needPwdGuide;

    protected String alipaySsoDesKey;

    public String ttid;

    public int envType;

    public boolean isNeedWindVaneInit() {
        return needWindVaneInit;
    }

    public String getTTID() {
        return ttid;
    }

    public int getEnvType() {
        return envType;
    }

    /** The app key lies in the security service, which is not rebuilt. */
    public String getAppkey() {
        return null;
    }
}

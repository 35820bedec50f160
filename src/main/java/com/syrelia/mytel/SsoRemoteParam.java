/*
 * Supplies the values the SSO launch requests through ISsoRemoteParam. App key and TTID come from
 * the login SDK's data provider, and the UMID token comes from AppInfo. Device id, IMEI, IMSI and
 * server time are returned as null.
 */
package com.syrelia.mytel;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.info.AppInfo;
import com.syrelia.mytel.common.AppContext;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;
import com.taobao.login4android.constants.LoginEnvType;

class SsoRemoteParam implements ISsoRemoteParam {

    final MainActivity activity;

    SsoRemoteParam(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getUmidToken() {
        return AppInfo.getInstance().getUmidToken();
    }

    @Override
    public String getImei() {
        return null;
    }

    @Override
    public String getImsi() {
        return null;
    }

    @Override
    public String getAtlas() {
        // Returns "daily" only when the login environment equals the DEV SDK environment type;
        // every other environment gets an empty string.
        if (DataProviderFactory.getDataProvider().getEnvType() == LoginEnvType.DEV.getSdkEnvType()) {
            return "daily";
        } else {
            return "";
        }
    }

    @Override
    public String getServerTime() {
        return null;
    }

    @Override
    public String getTtid() {
        return DataProviderFactory.getDataProvider().getTTID();
    }

    @Override
    public String getAppKey() {
        return DataProviderFactory.getDataProvider().getAppkey();
    }

    @Override
    public String getApdid() {
        // The apdid value is this application's package name, taken from AppContext.
        return AppContext.getApplication().getPackageName();
    }
}

// Stand-in for the single-sign-on SDK (not served): what the app tells the signing-in app.
package com.taobao.android.sso.v2.launch.model;

public interface ISsoRemoteParam {
    String getTtid();

    String getImei();

    String getImsi();

    String getDeviceId();

    String getAppKey();

    String getApdid();

    String getAtlas();

    String getServerTime();

    String getUmidToken();
}

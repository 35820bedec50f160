/*
 * Supplies the parameters the SSO launcher asks for. App identifiers come from AppContext, and
 * device identifiers are read through the click listener's fragment context at the moment each
 * getter is called. The last four getters return null, so those values are not provided.
 */
package com.syrelia.mytel.login;

import com.syrelia.mytel.common.AppContext;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;
import com.taobao.login4android.session.encode.PhoneInfo;
import com.ut.device.UTDevice;

class SsoRemoteParams implements ISsoRemoteParam {

    final SsoLoginClickListener clickListener;

    SsoRemoteParams(SsoLoginClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public String getTtid() {
        return AppContext.getTtid();
    }

    @Override
    public String getImei() {
        // Nothing is cached; each call reads through the fragment's context as it is at that
        // moment.
        return PhoneInfo.getImei(clickListener.fragment.getContext());
    }

    @Override
    public String getImsi() {
        return PhoneInfo.getImsi(clickListener.fragment.getContext());
    }

    @Override
    public String getDeviceId() {
        // The device id given here is the UTDevice utdid, separate from the IMEI returned above.
        return UTDevice.getUtdid(clickListener.fragment.getContext());
    }

    @Override
    public String getAppKey() {
        return AppContext.getAppKey();
    }

    @Override
    public String getApdid() {
        return null;
    }

    @Override
    public String getAtlas() {
        return null;
    }

    @Override
    public String getServerTime() {
        return null;
    }

    @Override
    public String getUmidToken() {
        return null;
    }
}

/*
 * Receives the update API's reply and always ends in handleUpdateData with the stored
 * isCheckByUser flag. Success passes the response's data, while errors and system errors both fall
 * back to the config last saved in preferences.
 */
package com.syrelia.mytel.update;

import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.update.mtop.MtopClientMudpUpdateResponse;
import com.syrelia.mytel.update.mtop.MtopClientMudpUpdateResponseData;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

final class UpdateResponseListener implements IRemoteBaseListener {

    final boolean isCheckByUser;

    UpdateResponseListener(boolean isCheckByUser)
    {
        this.isCheckByUser = isCheckByUser;
    }

    @Override
    public void onError(int i, MtopResponse mtopresponse, Object obj)
    {
        // 请求失败时使用上次缓存的更新配置
        MtopClientMudpUpdateResponseData cached = JSON.parseObject(PreferenceManager.getDefaultSharedPreferences(AppContext.getApplication()).getString("mtl_update_config", "{}"), MtopClientMudpUpdateResponseData.class);
        // After an up-to-date reply the cache holds "{}", which parses with hasUpdate false, so a
        // failed request then reports no update.
        UpdateChecker.handleUpdateData(cached, isCheckByUser);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopresponse, BaseOutDo baseoutdo, Object obj)
    {
        UpdateChecker.handleUpdateData(((MtopClientMudpUpdateResponse)baseoutdo).getData(), isCheckByUser);
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopresponse, Object obj)
    {
        onError(i, mtopresponse, obj);
    }
}

/*
 * Passes its launching Intent to ShareHelper.wxapi.handleIntent with itself as the event handler,
 * then finishes at once; onReq and onResp only log the object as JSON through Logger.debug.
 */
package com.syrelia.mytel.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.share.ShareHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareHelper.wxapi must already be set when this activity starts, since it is
        // dereferenced here.
        ShareHelper.wxapi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.debug("WXEntryActivity.onReq", JSON.toJSONString(baseReq));
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.debug("WXEntryActivity.onResp", JSON.toJSONString(baseResp));
    }
}

/*
 * Sends the three cloud requests through Mtop with synchronous POSTs: "mtop.wlc.kgb.cfg" for
 * config, "mtop.wlc.kgb.syncscan" for scans and "mtop.wlc.kgb.asyncscan" for single records. Each
 * method gets the shared Mtop from MtopHolder, builds GlobalConfig.sClientInfo once if it is still
 * null, serializes it with fastjson into the request's client field, and treats anything other
 * than an API success as failure. Failures are logged and reported as null or false rather than
 * thrown.
 */
package com.ali.money.shield.mssdk.util.network.mtop;

import android.content.Context;

import com.ali.money.shield.mssdk.app.db.AppVirusDatabase;
import com.ali.money.shield.mssdk.util.ClientInfoFactory;
import com.ali.money.shield.mssdk.util.GlobalConfig;
import com.ali.money.shield.mssdk.util.Logger;
import com.ali.money.shield.mssdk.util.network.CloudRequestSender;
import com.ali.money.shield.mssdk.util.network.pojo.MtopRequest;
import com.alibaba.wlc.service.b.a.b;
import com.alibaba.wlc.service.b.a.e;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

import org.json.JSONArray;
import org.json.JSONObject;

public class MtopCloudRequestSender extends CloudRequestSender {
    private Context context;

    public MtopCloudRequestSender(Context context) {
        this.context = context;
    }

    /**
     * Copies "feature" into field a, non-empty "phishingTargets" and "urlWhiteList" arrays into c
     * and d, and "fullScanInterval" into b. A missing "feature" or array key throws inside the
     * try, and the object already created is still returned with only the fields set so far. So a
     * non-null result does not mean every key was present. Empty arrays leave c and d unset.
     */
    static public e parseConfig(JSONObject jsb) {
        if (jsb == null)
            return null;
        e config = null;
        try {
            config = new e();

            config.a = jsb.getInt("feature");
            JSONArray pta = jsb.getJSONArray("phishingTargets");
            if (pta.length() > 0) {
                List<String> pl = new ArrayList<String>();
                for (int i = 0; i < pta.length(); ++i)
                    pl.add(pta.getString(i));
                config.c = pl;
            }
            JSONArray wla = jsb.getJSONArray("urlWhiteList");
            if (wla.length() > 0) {
                List<String> wl = new ArrayList<String>();
                for (int i = 0; i < wla.length(); ++i)
                    wl.add(wla.getString(i));
                config.d = wl;
            }

            // defaults to one week
            config.b = jsb.optLong("fullScanInterval", 7 * 24 * 60 * 60 * 1000L);
        } catch (Exception e) {
            Logger.exception(e);
        }
        return config;
    }

    @Override
    public e fetchConfig() {
        Mtop mtop = MtopHolder.getMtop(context);
        if (mtop == null) {
            Logger.error("MS-SDK", "synchronizeConfig : mtop init falied!!! reinit!!!");
            return null;
        }

        // Built once from the GlobalConfig user fields and then reused by all three request
        // methods.
        if (GlobalConfig.sClientInfo == null)
            GlobalConfig.sClientInfo = ClientInfoFactory.getClientInfo(context, GlobalConfig.sUserId, GlobalConfig.sUserNick,
                    GlobalConfig.sUmid, GlobalConfig.sUtdid);
        MtopRequest request = new MtopRequest("mtop.wlc.kgb.cfg");

        request.client = com.alibaba.fastjson.JSONObject.toJSONString(GlobalConfig.sClientInfo);
        MtopResponse resp = mtop.a(request, GlobalConfig.sTtid).reqMethod(MethodEnum.POST).syncRequest();

        if (!resp.isApiSuccess()) {
            Logger.error("MS-SDK", "synchronizeConfig : request sms config failed,api failed");
            return null;
        }

        Logger.info("MS-SDK", "synchronizeConfig : parse config data");
        // If the response has no data object, parseConfig gets null and returns null, which is the
        // case this check catches.
        e config = parseConfig(resp.getDataJsonObject());
        if (config == null) {
            Logger.info("MS-SDK", "synchronizeConfig : parse config data error");
            return null;
        }

        return config;
    }

    @Override
    public JSONObject scan(b scanRequest) {
        Mtop mtop = MtopHolder.getMtop(context);
        if (mtop == null) {
            Logger.error("MS-SDK", "cloudScan : mtop init falied!!! reinit!!!");
            return null;
        }

        if (GlobalConfig.sClientInfo == null)
            GlobalConfig.sClientInfo = ClientInfoFactory.getClientInfo(context, GlobalConfig.sUserId, GlobalConfig.sUserNick,
                    GlobalConfig.sUmid, GlobalConfig.sUtdid);

        // Any exception from serialization, the database lookup or the request ends in a logged
        // message and a null result.
        try {
            String clientStr = com.alibaba.fastjson.JSONObject.toJSONString(GlobalConfig.sClientInfo);
            Logger.info("MS-SDK", "cloudScan : client info:" + clientStr);

            // Field a is set by comparing the size of list b with the number of installed apps in
            // the local database. For example, 40 entries against 40 installed apps sets it to
            // true, and 12 against 40 sets it to false.
            long total = AppVirusDatabase.getInstance(context).getAllInstalledApps().size();
            if (scanRequest.b.size() >= total)
                scanRequest.a = true;
            else
                scanRequest.a = false;

            String paramData = com.alibaba.fastjson.JSONObject.toJSONString(scanRequest);
            Logger.info("MS-SDK", "cloudScan : paramData:" + paramData);
            MtopRequest request = new MtopRequest("mtop.wlc.kgb.syncscan");

            request.client = clientStr;
            request.data = paramData;

            long time = System.currentTimeMillis();
            MtopResponse resp = mtop.a(request,
                    GlobalConfig.sTtid).reqMethod(MethodEnum.POST).syncRequest();

            Logger.info("MS-SDK", "cloudScan : cloud scan takes: " + (System.currentTimeMillis() - time) + " MS");

            // These flags are only logged; the API success check below is the only one that
            // decides the result.
            if (resp.isSystemError())
                Logger.error("MS-SDK", "系统错误");

            if (resp.isMtopSdkError())
                Logger.error("MS-SDK", "MTopSDK错误");

            if (resp.isSessionInvalid())
                Logger.error("MS-SDK", "无效的Session");

            if (resp.isExpiredRequest())
                Logger.error("MS-SDK", "过期的请求");

            if (!resp.isApiSuccess()) {
                Logger.error("MS-SDK", "api调用失败");
                return null;
            }

            return resp.getDataJsonObject();

        } catch (Exception e) {
            Logger.error("MS-SDK", e.getMessage());
            return null;
        }
    }

    @Override
    public boolean postUninstall(com.alibaba.wlc.service.b.a.a record) {
        if (record == null)
            return false;

        try {

            Mtop mtop = MtopHolder.getMtop(context);
            if (mtop == null) {
                Logger.error("MS-SDK", "postUninstallAppData : mtop init falied!!! reinit!!!");
                return false;
            }

            // The single record is wrapped in a one-element list in a new b, so it is serialized
            // in the same shape as a scan request.
            b scanRequest = new b();
            ArrayList<com.alibaba.wlc.service.b.a.a> ar = new ArrayList<com.alibaba.wlc.service.b.a.a>();
            ar.add(record);
            scanRequest.b = ar;

            if (GlobalConfig.sClientInfo == null)
                GlobalConfig.sClientInfo = ClientInfoFactory.getClientInfo(context, GlobalConfig.sUserId, GlobalConfig.sUserNick,
                        GlobalConfig.sUmid, GlobalConfig.sUtdid);
            MtopRequest request = new MtopRequest("mtop.wlc.kgb.asyncscan");
            request.client = com.alibaba.fastjson.JSONObject.toJSONString(GlobalConfig.sClientInfo);
            request.data = com.alibaba.fastjson.JSONObject.toJSONString(scanRequest);
            
            // Returns the API success flag of the synchronous POST. Exceptions, including a
            // failure to get Mtop inside the try, give false.
            if(mtop.a(request,GlobalConfig.sTtid).
                     reqMethod(MethodEnum.POST).syncRequest().isApiSuccess())
            	return true;
            else return false;
        } catch (Exception e) {
            Logger.error("MS-SDK", "postUninstallAppData : " + e.getMessage());
            return false;
        }

    }

}

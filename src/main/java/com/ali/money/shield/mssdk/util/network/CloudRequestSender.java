/*
 * Abstract contract for three cloud calls: fetching a config object, a scan request returning
 * JSON, and posting a single record.
 */
package com.ali.money.shield.mssdk.util.network;

import com.alibaba.wlc.service.b.a.a;
import com.alibaba.wlc.service.b.a.b;
import com.alibaba.wlc.service.b.a.e;

import org.json.JSONObject;

abstract public class CloudRequestSender {

    abstract public e fetchConfig();

    abstract public JSONObject scan(b scanRequest);

    abstract public boolean postUninstall(a record);
}

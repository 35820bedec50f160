/*
 * Builds a JSON snapshot of a uid's traffic counters, together with time since boot and wall-clock
 * time.
 */
package com.ali.money.shield.mssdk.app.util.traffic;

import android.content.Context;
import android.os.SystemClock;

import com.alibaba.fastjson.JSONObject;

public class TrafficCollector {

	public static JSONObject collect(Context ctx, int uid) {
		JSONObject ret = new JSONObject();
		long receiveTraffic = 0l;
		long sendTraffic = 0l;

		// 依次尝试三个来源，直到某个来源返回流量
		for (int i = 0; i < 3; i++) {
			receiveTraffic = TrafficSourceFactory.getSource(i).getReceiveBytes(uid);
			sendTraffic = TrafficSourceFactory.getSource(i).getSendBytes(uid);
			// Stops at the first source with any positive count; for example, if reflect gives 0/0
			// and file gives 500/200, the loop ends at i=1, and if no source reports traffic,
			// source 2's values are kept.
			if (receiveTraffic > 0 || sendTraffic > 0) {
				break;
			}
		}
		ret.put("tfcReceive", receiveTraffic);
		ret.put("tfcSend", sendTraffic);
		//自开机到现在的毫秒数
		long elapsedMillis = SystemClock.elapsedRealtime();
		ret.put("tfcElapsed", elapsedMillis);
		ret.put("tfcCurrentTime", System.currentTimeMillis());

		return ret;
	}

}

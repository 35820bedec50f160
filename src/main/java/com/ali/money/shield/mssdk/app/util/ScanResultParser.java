/*
 * Converts a cloud scan response into AppVirusScanInfo records, one for each object in its
 * "appResults" array. Each record takes its package name from "id", its virus flag from
 * "resultCode", its virus details from "virusInfo", and its cloud-trust flag and genuine package
 * name from "extraInfos". Null input gives null; any exception outside the guarded blocks ends
 * parsing and returns the records built so far.
 */
package com.ali.money.shield.mssdk.app.util;

import com.ali.money.shield.mssdk.app.model.AppVirusScanInfo;
import com.ali.money.shield.mssdk.util.Logger;
import com.alibaba.wlc.service.app.bean.Const;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScanResultParser {
	public static List<AppVirusScanInfo> parseToScanResult(JSONObject json) {
		if (json == null) {
			Logger.info("MS-SDK","parseToScanResult input is null");
			return null;
		}
		List<AppVirusScanInfo> filters = null;
		try {
			filters = new ArrayList<AppVirusScanInfo>();
			Logger.info("MS-SDK","========parse app scan result data======");
			// A missing "gid" throws here, and the outer catch returns an empty list.
			String gid = json.getString("gid");
			Logger.info("MS-SDK","gid:" + gid +",can be used for check log.");
			if (json.opt("appResults") == null) {
				return filters;
			}
			
			JSONArray appResultsArray = null;
			appResultsArray = json.getJSONArray("appResults");
			// 遍历appResults, 将每一个json对象取出
			if (appResultsArray.length() == 0) {
				return filters;
			}
			for (int i = 0; i < appResultsArray.length(); i++) {
				AppVirusScanInfo appVirusScanInfo = new AppVirusScanInfo();
				JSONObject tempObj = appResultsArray.getJSONObject(i);
				if (tempObj == null) {
					continue;
				}
				// 取出packageName
				if (!tempObj.isNull("id")) {
					String tempPkgName = tempObj.getString("id");
					appVirusScanInfo.pkgName = tempPkgName;
				}
				// 取出扫描结果
				if (!tempObj.isNull("resultCode")) {
					// Only the UNSAFE code sets isVirus; a code that is not a ScanResultCode
					// constant throws and leaves isVirus at its initial value.
					String tempResultCode = tempObj.get("resultCode").toString();
					try {
						if (Const.ScanResultCode.valueOf(tempResultCode.toString()) == Const.ScanResultCode.UNSAFE) {
							// 结果是病毒
							appVirusScanInfo.isVirus = true;
						} else {
							appVirusScanInfo.isVirus = false;
						}
					} catch (Exception e) {
					}
				}
				// 取出病毒信息
				if (!tempObj.isNull("virusInfo")) {
					// 取出病毒信息Json对象
					JSONObject tempVirusInfoObj = tempObj.getJSONObject("virusInfo");
					// The assignments stop at the first failure, so an unknown level still keeps
					// virusType but leaves level, name and desc unset.
					try {
						appVirusScanInfo.virusType = Const.VirusType.valueOf(tempVirusInfoObj.get("type").toString()).getCode();
						appVirusScanInfo.virusLevel = Const.RiskLevel.valueOf(tempVirusInfoObj.get("level").toString()).getCode();
						appVirusScanInfo.virusName = tempVirusInfoObj.getString("name");
						appVirusScanInfo.virusDesc = tempVirusInfoObj.getString("desc");
					} catch (Exception e) {
						Logger.error("MS-SDK","parseToScanResult get info from virusInfoObj : " + e.getMessage());
					}
				}
				// 扩展信息，包括ctu和official
				if (!tempObj.isNull("extraInfos")) {
					// The value is turned into text and parsed again, so it works whether it
					// arrives as a nested object or as a JSON string.
					String extraWeightStr = tempObj.get("extraInfos").toString();
					JSONObject extrainfoObj = new JSONObject(extraWeightStr);
					// ctu为1代表cloudtrust
					if (!extrainfoObj.isNull("ctu")) {
						// A non-numeric "ctu" throws NumberFormatException, which is not caught
						// here and ends the whole parse.
						int ctu = Integer.valueOf(extrainfoObj.getString("ctu"));
						if (ctu == 1) {
							appVirusScanInfo.isCtu = true;
						} else {
							appVirusScanInfo.isCtu = false;
						}
					}
					// 官方包名
					if (!extrainfoObj.isNull("official")) {
						String official = extrainfoObj.getString("official");
						// "official" is split on commas and its second field is taken, so
						// "x,com.example.app" gives "com.example.app"; a value with no comma
						// throws and ends the parse.
						String[] officialArr = official.split(",");
						// official字段第二位代表正品包名
						appVirusScanInfo.genuinePkgName = officialArr[1];
					}
				}
				// list中加扫描结果
				filters.add(appVirusScanInfo);
			}
			Logger.info("MS-SDK","==========parse app scan result finished==========");
		} catch (Exception e) {
			Logger.exception(e);
		}
		return filters;
	}
}

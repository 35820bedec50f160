/*
 * Runs SDK setup on the background thread that SecurityManager.init starts. It copies options from
 * the params map into GlobalConfig statics and into the owning SecurityManager's fields, builds
 * client info, syncs config and initializes the app module. It can also register a JS bridge, then
 * registers listeners, marks the SDK initialized and calls onPreInited. After that it may wait and
 * start a device risk check before calling onInited. Any exception stops the sequence and is only
 * logged, so later steps and callbacks are skipped.
 */
package com.ali.money.shield.mssdk.core;

import com.ali.money.shield.mssdk.api.IInitCallBack;
import com.ali.money.shield.mssdk.app.util.AppModule;
import com.ali.money.shield.mssdk.jsbridge.IHostJsBridgeHelper;
import com.ali.money.shield.mssdk.jsbridge.SecurityManagerWVJsBridge;
import com.ali.money.shield.mssdk.util.ClientInfoFactory;
import com.ali.money.shield.mssdk.util.GlobalConfig;
import com.ali.money.shield.mssdk.util.JsApiUtil;
import com.ali.money.shield.mssdk.util.ListenerHelper;
import com.ali.money.shield.mssdk.util.Logger;
import com.ali.money.shield.mssdk.util.SecurityDataHelper;
import com.ali.money.shield.mssdk.util.TaobaoLauncherChecker;
import com.ali.money.shield.mssdk.util.ConfigSyncHelper;
import com.ali.money.shield.mssdk.util.network.CloudNetwork;

import java.util.Map;

class InitTask implements Runnable {
	private final SecurityManager owner;
	private final Map params;
	private final IInitCallBack callback;
	
	/**
	 * Holds the owner whose context and settings fields run reads and writes. params may be null,
	 * and run rejects that.
	 */
	InitTask(SecurityManager wntInstance,Map params,IInitCallBack callback){
		this.owner = wntInstance;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
            // With no params nothing is configured and neither callback fires.
            if (params == null) {
                Logger.error("MS-SDK", "Please set the must parameters!!!");
                return;
            }
            // 设置debug flag,开关deblog
            if (params.get("debugLog") != null) {
            	// debugLog takes precedence over isDebuggable. Both must be Boolean, or the cast
            	// throws and the catch below ends init.
            	Logger.DEBUG = (Boolean) params.get("debugLog");
            } else if (params.get("isDebuggable") != null) {
            	Logger.DEBUG = (Boolean) params.get("isDebuggable");
            }
            Logger.info("MS-SDK", "MS-SDK version:5.0.0.4\nInit MS-SDK with param: " + params);
            
            // check param
            if (params.get("envMode") != null) {
            	// The same Integer sets both the global env mode and the network layer's mode.
            	GlobalConfig.sEnvMode = GlobalConfig.getEnvMode((Integer) params.get("envMode"));
            	CloudNetwork.setNetworkEnvMode((Integer) params.get("envMode"));
            }
            // 判断使用哪种方式加签
            String certifyType = "mtop";
            if (certifyType.equals("mtop")) {
	            // When an mtopGetter is given, the daily and online indexes and the app key are
	            // not read. A missing index is only logged, and init continues.
	            if (params.get("mtopGetter") != null) {
	            	CloudNetwork.setClientGetter(params.get("mtopGetter"));
	            } else {
	                // check daily index
	                if (params.get("dailyIndex") != null) {
	                	GlobalConfig.sDailyIndex = (Integer) params.get("dailyIndex");
	                } else {
	                    Logger.error("MS-SDK", "Please set your mtop daily index!!!");
	                }
	                // check online index
	                if (params.get("onlineIndex") != null) {
	                	GlobalConfig.sOnlineIndex = (Integer) params.get("onlineIndex");
	                } else {
	                    Logger.error("MS-SDK", "Must set your mtop online index!!!");
	                }
	                // get appkey
	                GlobalConfig.sAppKey = SecurityDataHelper.getAppkey(owner.context);
	            }
            } else if (certifyType.equals("top")){
            	// check appkey
                if (params.get("appKey") == null) {
                    Logger.error("MS-SDK", "Please set your appkey!!!");
                    return;
                }
                // check appSecret
                if (params.get("appSecret") == null) {
                    Logger.error("MS-SDK", "Please set your appsecret!!!");
                    return;
                }
                GlobalConfig.sAppKey = (String) params.get("appKey");
                GlobalConfig.sAppSecret = (String) params.get("appSecret");
            }
            
            // userId and userNick go into the client info even when absent, while umid and utdid
            // fall back to whatever GlobalConfig already holds.
            String key = "userId";
            String userId = (String) params.get(key);
            if (userId != null) {
            	GlobalConfig.sUserId = userId;
            }
            key = "userNick";
            String userNick = (String) params.get(key);
            if (userNick != null) {
            	GlobalConfig.sUserNick = userNick;
            }
            key = "ttid";
            String value = (String) params.get(key);
            if (value != null) {
            	GlobalConfig.sTtid = value;
            }
            key = "umid";
            value = (String) params.get(key);
            if (value != null) {
            	GlobalConfig.sUmid = value;
            }
            key = "utdid";
            value = (String) params.get(key);
            if (value != null) {
            	GlobalConfig.sUtdid = value;
            }
            // init client info
            GlobalConfig.sClientInfo = ClientInfoFactory.getClientInfo(owner.context, userId, 
            						userNick, GlobalConfig.sUmid, GlobalConfig.sUtdid);
            // Config sync runs after the client info is built and uses only the context.
            ConfigSyncHelper.updateConfig(owner.context);
            
            // needJsApi defaults to true on the owner, so the bridge is set up unless the caller
            // passes false.
            if (params.get("needJsApi") != null) {
            	owner.needJsApi = (Boolean) params.get("needJsApi");
            }
            // initApkModule logs and swallows its own exceptions, so a module failure does not
            // stop the rest of init.
            owner.initApkModule(owner.context, true, true, owner.needJsApi);
            
            // add mssdk JsBridge
            if (owner.needJsApi) {
	        	JsApiUtil.addAppJsApi(owner.context);
	        	
	        	// A helper supplied by the caller must implement IHostJsBridgeHelper; when none is
	        	// given, the default bridge class is registered.
	        	IHostJsBridgeHelper hostHelper= (IHostJsBridgeHelper) params.get("hostJsBridgeHelper");
				if(hostHelper == null){
					hostHelper = new SecurityManagerWVJsBridge();
				}
	        	if(hostHelper != null){
	        		owner.registerJsBridge(hostHelper);
	        	}
            }
            
            ListenerHelper.registerListener(owner.context);
            
            // pre init finish
            SecurityManager.initialized = true;
            // initialized is already true when onPreInited fires, so isInitialized returns true
            // inside the callback even though the app scan has not run.
            if (this.callback != null) {
            	this.callback.onPreInited();
            }
            Logger.info("MS-SDK", "SecurityManagerImpl Pre-init end");
            
            // All three checks must hold, and the first limits this to one package name. In that
            // case the app scan and its delay are skipped.
            boolean isTaobaoBackupLauncher = false;
            if(owner.context.getPackageName().equals("com.taobao.taobao")
            		&& ListenerHelper.isTaoBaoNextLauncher(owner.context)
            			&& TaobaoLauncherChecker.isTaobaoNextLauncher(owner.context)){
            	isTaobaoBackupLauncher = true;
            }
            
            if (isTaobaoBackupLauncher) {
            	owner.appScanEnabled = false;
            }
            
            if (owner.appScanEnabled) {
            	// timeBeforeFirstAppScan overrides the ScanConfig default. Thread.sleep reads it
            	// as milliseconds, and zero or a negative value skips the wait.
            	if (params.get("timeBeforeFirstAppScan") != null) {
                	owner.firstAppScanDelay = (Integer) params.get("timeBeforeFirstAppScan");
                }
                if (owner.firstAppScanDelay > 0) {
                	// The sleep blocks only this init thread. An interrupt throws, the catch below
                	// handles it, and onInited never fires.
                	Thread.sleep(owner.firstAppScanDelay);
                }
                // 启动高风险应用扫描
                AppModule.CheckDeviceRisk(owner.context, 60000L);
            }
            
            // init finish
            if (callback != null) {
            	// onInited comes only after the optional delay and after CheckDeviceRisk returns.
            	callback.onInited();
            }
            Logger.info("MS-SDK", "SecurityManagerImpl init end");
            
        } catch (Exception e) {
        	// Errors are logged at info level, and the callbacks are not told about the failure.
        	Logger.info("MS-SDK", "Mssdk init error! " + e.getMessage());
        }
	}
	
}

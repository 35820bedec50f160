/*
 * A process-wide entry point that hands SDK setup to an InitTask on a new thread. Only the first
 * init call starts the task; the flag is checked and set under a lock on MoneyShieldHelper.class,
 * and later calls get alReadyInited instead. InitTask reads and updates the package-private fields
 * here and calls initApkModule and registerJsBridge. isInitialized reports the flag that InitTask
 * sets.
 */
package com.ali.money.shield.mssdk.core;

import android.content.Context;

import com.ali.money.shield.mssdk.api.IInitCallBack;
import com.ali.money.shield.mssdk.api.MoneyShieldHelper;
import com.ali.money.shield.mssdk.app.util.AppModule;
import com.ali.money.shield.mssdk.jsbridge.IHostJsBridgeHelper;
import com.ali.money.shield.mssdk.jsbridge.JsApiRegistry;
import com.ali.money.shield.mssdk.util.Logger;
import com.ali.money.shield.mssdk.util.ScanConfig;

import java.util.Map;

public class SecurityManager {
	
    /**
     * Set once the first init call gets past the lock and never cleared, so a failed init cannot
     * be started again.
     */
    private static volatile boolean initStarted = false;
    
    static volatile boolean initialized = false;
    
    Context context;
    
    boolean needJsApi = true;
    
    boolean appScanEnabled = true;
    
    /**
     * Default delay in milliseconds before the first app scan; params can override it.
     */
    int firstAppScanDelay = ScanConfig.TIME_BEFORE_FIRST_APP_SCAN;
    
    private static SecurityManager instance;
    
    private SecurityManager(Context context) {
        this.context = context;
    }
    
    /**
     * Only the first caller's context is kept; once the instance exists, later arguments are
     * ignored.
     */
    public static SecurityManager getInstance(Context context) {
        if (instance == null) {
            instance = new SecurityManager(context);
        }
        return instance;
    }
    
    final void initApkModule(Context context, boolean isAuto, boolean isCloudandUpdate, Boolean useJsApi) {
        try {
            Logger.info("MS-SDK", "start init apk module");
            AppModule.initAppModule(context,isAuto,isCloudandUpdate,useJsApi);
            Logger.info("MS-SDK", "end init apk module");
        } catch (Exception e) {
        	Logger.error("MS-SDK", "SecurityManagerImpl initAppModule error : " + e.getMessage());
        }
    }
    
    void registerJsBridge(IHostJsBridgeHelper helper){
    	// The helper is set before registration so that the APIs are registered with it.
    	JsApiRegistry.setHostJsBridgeHelper(helper);
		JsApiRegistry.registerJSApi2Host();
    }
    
    public static boolean isInitialized() {
        return initialized;
    }
    
    /**
     * sdk初始化
     */
    public void init(Map<String, Object> params, IInitCallBack listener) {
        // alReadyInited is sent as soon as any earlier call has started init, even if that run is
        // still in progress or has failed.
        synchronized (MoneyShieldHelper.class) {
            if (initStarted) {
                if (listener != null) {
                    listener.alReadyInited();
                }
                return;
            }
            initStarted = true;
        }
        // Init runs off the caller's thread, so init returns before any callback fires.
        final Thread laucher = new Thread(new InitTask(this,params,listener));
        laucher.setName("mssdk.init");
        laucher.start();
    }
    
}

/*
 * Wraps SecurityManager and adds helpers for the app whose package name is com.ali.money.shield. A
 * lazily created singleton keeps the first Context it receives and the SecurityManager obtained
 * from that Context. initWithCallback and init forward a parameter map, keyed by the public
 * constants, to SecurityManager.init. isSdkInitSuccess reads SecurityManager's static state
 * without needing the instance. The static helpers check whether that package is installed, read
 * its versionCode, or launch it, either normally or through a deep link to its virus-scan page;
 * launch errors are logged, not thrown.
 */
package com.ali.money.shield.mssdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.ali.money.shield.mssdk.core.SecurityManager;
import com.ali.money.shield.mssdk.util.Logger;
import com.ali.money.shield.mssdk.util.PackageUtils;

import java.util.Map;

/**
 * Helper of Ali-MoneyShield-Sdk
 */
public class MoneyShieldHelper {
    /**
     * Keys for the map passed to initWithCallback; this class only declares them, and their values
     * are interpreted inside SecurityManager.init.
     */
    public static final String INIT_NO_SCAN = "initNoScan";
    public static final String NEED_PRE_APP_SCAN = "needPreAppScan";
    public static final String MTOP_GETTER = "mtopGetter";// 利用主进程的Mtop 来发mtop 请求
    public static final String HOST_JS_BRIDGE_HELPER = "hostJsBridgeHelper";// HostJsBridgeHelper 触发javascript

    /*参数的key值*/
    public static final String NEED_JS_API = "needJsApi";//是否需要支持jsapi调用
    public static final String APP_KEY = "appKey";
    public static final String APP_SECRET = "appSecret";
    public static final String DEBUG_LOG = "debugLog";//是否打开日志调试功能
    public static final String USER_ID = "userId";//用户ID
    public static final String USER_NICK = "userNick";//用户昵称
    public static final String TTID = "ttid";
    public static final String UTDID = "utdid";
    public static final String UMID = "umid";
    public static final String DAILY_INDEX = "dailyIndex";
    public static final String ONLINE_INDEX = "onlineIndex";
    public static final String PROTECT_LEVEL = "protectLevel";//防护级别
    public static final String ENV_MODE = "envMode";//不同的值可以切换至不同环境
    public static final String TIME_BEFORE_FIRST_APP_SCAN = "timeBeforeFirstAppScan";// 启动后首次进行应用杀毒的延迟时间


    /**
     * Set once by getInstance and not cleared in this class, so the Context from the first call is
     * the one kept.
     */
    private static MoneyShieldHelper instance;

    private SecurityManager core;
    private Context context;

    /**
     * Private, so getInstance is the only way to obtain an instance; SecurityManager is resolved
     * from the same Context.
     */
    private MoneyShieldHelper(Context context) {
        this.context = context;
        core = SecurityManager.getInstance(context);
    }

    /**
     * 判断当前sdk是否已经完成初始化工作
     *
     * @return true-初始化完成
     */
    public static boolean isSdkInitSuccess() {
        return SecurityManager.isInitialized();
    }

    /**
     * 检测当前设备上钱盾app是否已安装
     *
     * @return true-钱盾app已安装, <br>
     * false-钱盾app未安装
     */
    public static boolean isMoneyshieldInstalled(Context context) {
        // A null context counts as not installed instead of being passed to PackageUtils.
        if (context != null) {
            return PackageUtils.isAppInstalled(context, "com.ali.money.shield");
        } else {
            return false;
        }
    }

    /**
     * 启动钱盾app
     */
    public static void startMoneyshield(final Context context) {

        try {
            // Returns silently when context is null or the package is absent; any exception from
            // the intent lookup or the launch is caught and logged below.
            if (context != null && isMoneyshieldInstalled(context)) {

                Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.ali.money.shield");
                context.startActivity(intent);

            }
        } catch (Exception e) {

            Logger.error("MS-SDK", "startMoneyshield : " + e.getMessage());
        }
    }

    /**
     * start Money-Shield in AntiVirus launch mode.
     */
    public static void startMoneyshieldAntiVirus(final Context context) {

        try {
            if (context != null && isMoneyshieldInstalled(context)) {

                Intent intent = new Intent();
                intent.setPackage("com.ali.money.shield");
                intent.setData(Uri.parse(String.format("moneyshield://launch?page=virus_scan&auto_scan=true&from=%s", context.getPackageName())));
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                // non-Activity context such as an Application or Service.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// it's not the Activity Context.
                }
                context.startActivity(intent);
            }
        } catch (Exception e) {

            Logger.error("MS-SDK", "startMoneyshieldAntiVirus : " + e.getMessage());
        }
    }

    /**
     * 获取钱盾app的版本号(versionCode, 非versionName)<br>
     * 钱盾未安装时，恒为 0
     */
    public static long getInstalledMoneyshieldVersion(Context context) {

        // The int versionCode is widened to long on return; 0 means not installed, no PackageInfo,
        // or an exception while reading it.
        int vc = 0;
        try {
            if (PackageUtils.isAppInstalled(context, "com.ali.money.shield")) {
                PackageInfo pkgInfo = PackageUtils.getPackageInfo(context, "com.ali.money.shield");
                vc = pkgInfo != null ? pkgInfo.versionCode : 0;
            }
        } catch (Exception e) {
            // 获取失败时返回 0
        }
        return vc;
    }

    /**
     * 获取 MoneyShieldHelper 实例
     */
    public synchronized static MoneyShieldHelper getInstance(Context context) {
        // Synchronizing on the class makes check-and-create atomic; after the first call, the
        // context argument is ignored.
        if (instance == null) {
            instance = new MoneyShieldHelper(context);
        }
        return instance;
    }

    /**
     * <br>初始化sdk安全组件
     *
     * <p>设置使用参数:</p>
     * <b>"appKey"</b>：appkey信息 <br>
     * <b>"appSecret"</b>: appkey的密钥 <br>
     * <b>"debugLog"</b>: 是否开启log调试信息打印 <br>
     * <b>"userId"</b>: 用户ID <br>
     * <b>"userNick"</b>: 用户昵称 <br>
     * <b>"ttid"</b>: SDK使用渠道 <br>
     *
     * @param parameters 参数map key:value
     * @param callback   初始化回调
     */
    public void initWithCallback(Map<String, Object> parameters, IInitCallBack callback) {

        // The callback is passed on unchanged, including the null that init supplies.
        core.init(parameters, callback);
    }

    /**
     * <br> 初始化sdk安全组件, 不带回调
     *
     * @param parameters 参数map key:value, 同 initWithCallback
     */
    public void init(Map<String, Object> parameters) {

        initWithCallback(parameters, null);
    }

}

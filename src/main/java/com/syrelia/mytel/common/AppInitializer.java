/*
 * Starts the app's SDKs at launch as a dependency graph of ThunderTask steps. init builds one task
 * per SDK, links each task to the tasks that must come before it in a TaskGroup, and registers the
 * caller's callback as the group's finish callback. The static initialed flag makes every later
 * call run that callback at once instead of building a new group. initChannelProcess builds a
 * smaller five-task graph with no callback, and initUpdate runs only the update task. The tasks
 * read shared settings from AppContext, and four static mappers turn the app's env into each SDK's
 * own env type.
 */
package com.syrelia.mytel.common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.taobao.windvane.b_2;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.jsbridge.api.WVCamera;
import android.taobao.windvane.packageapp.WVPackageAppService;

import com.ali.money.shield.mssdk.api.MoneyShieldHelper;
import com.ali.money.shield.mssdk.jsbridge.SecurityManagerWVJsBridge;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.common.api.LoginApprearanceExtensions;
import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.alibaba.security.biometrics.util.LogUtil;
import com.alibaba.security.rp.RPSDK;
import com.syrelia.mytel.login.MytelLoginFragment;
import com.syrelia.mytel.nav.CommonNavPreprocessor;
import com.syrelia.mytel.nav.H5WeexNavPreprocessor;
import com.syrelia.mytel.nav.NavLoginPreProcessor;
import com.syrelia.mytel.nav.NavResolverImpl;
import com.syrelia.mytel.nav.RouterConfig;
import com.syrelia.mytel.nav.UrlNavPreprocessor;
import com.syrelia.mytel.orange.OrangeWVPlugin;
import com.syrelia.mytel.orange.OrangeWXModule;
import com.syrelia.mytel.share.ShareHelper;
import com.syrelia.mytel.share.ShareWVPlugin;
import com.syrelia.mytel.share.ShareWXModule;
import com.syrelia.mytel.task.TaskGroup;
import com.syrelia.mytel.task.ThunderTask;
import com.syrelia.mytel.weex.WXNavigatorModule;
import com.syrelia.mytel.weex.WeexModuleAdapter;
import com.syrelia.mytel.windvane.bridge.BaseWVPlugin;
import com.syrelia.mytel.windvane.bridge.NativeWVPlugin;
import com.syrelia.mytel.windvane.bridge.SecretNoWVPlugin;
import com.syrelia.mytel.windvane.bridge.WVShoppingJSBridge;
import com.syrelia.mytel.windvane.bridge.WebAppWVPlugin;
import com.taobao.accs.AccsClientConfig;
import com.taobao.accs.a_2;
import com.taobao.accs.utl.ALog;
import com.taobao.agoo.TaobaoRegister;
import com.taobao.android.nav.Nav;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;
import com.taobao.ma.common.config.MaConfig;
import com.taobao.ma.core.Ma;
import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.onlinemonitor.OnLineMonitorApp;
import com.taobao.orange.OrangeConfig;
import com.taobao.pexode.Pexode;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.tlog.remote.TLogSwitchService;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.adapter.TBConfigAdapter;
import com.taobao.weex.adapter.TBWXNavPreProcessor;
import com.taobao.weex.module.WXEventModule;
import com.taobao.weex.module.WXPageInfoModule;
import com.taobao.weex.module.WXShareModule;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.uploader.export.UploaderGlobal;
import com.ut.device.UTDevice;
import com.ut.mini.UTAnalytics;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopSetting;

public class AppInitializer {

    /**
     * Set to true at the start of the first init call, before any task has run; init is the only
     * code here that reads or writes it.
     */
    public static boolean initialed;

    /**
     * sync only chooses which xiaohao task joins the graph. callback is the group's finish
     * callback on the first call and is run directly on any later call.
     */
    public static void init(boolean sync, Runnable callback) {
        Logger.info("Initializer", "init initialed:" + initialed);
        // A repeat call builds no tasks and does not wait for the first group; it only runs the
        // callback.
        if (initialed) {
            callback.run();
            return;
        }
        // Setting the flag before the graph is built means a second call made during the build
        // also takes the early return.
        initialed = true;

        OnlineMonitorInitTask onlineMonitorInitTask = new OnlineMonitorInitTask();
        SecurityGuardInitTask securityGuardInitTask = new SecurityGuardInitTask();
        AvfsInitTask avfsInitTask = new AvfsInitTask();
        MtopInitTask mtopInitTask = new MtopInitTask();
        UserTrackInitTask userTrackInitTask = new UserTrackInitTask();
        EmasInitTask emasInitTask = new EmasInitTask();
        WindvaneInitTask windvaneInitTask = new WindvaneInitTask();
        PhenixInitTask phenixInitTask = new PhenixInitTask();
        OrangeInitTask orangeInitTask = new OrangeInitTask();
        LoginInitTask loginInitTask = new LoginInitTask();
        MaInitTask maInitTask = new MaInitTask();
        NavInitTask navInitTask = new NavInitTask();
        XiaohaoSyncInitTask xiaohaoSyncInitTask = new XiaohaoSyncInitTask();
        XiaohaoAsyncInitTask xiaohaoAsyncInitTask = new XiaohaoAsyncInitTask();
        WeexInitTask weexInitTask = new WeexInitTask();
        ShareInitTask shareInitTask = new ShareInitTask();
        SecurityInitTask securityInitTask = new SecurityInitTask();
        UpdateInitTask updateInitTask = new UpdateInitTask();

        // Each createChain adds a task to the group. then lists the tasks declared to come
        // before it. Tasks with no then (share, security guard, online monitor, nav) have no
        // predecessors.
        TaskGroup taskGroup = new TaskGroup();

        taskGroup.createChain(shareInitTask);

        taskGroup.setFinishCallback(callback);

        taskGroup.createChain(securityGuardInitTask);
        taskGroup.createChain(onlineMonitorInitTask);

        taskGroup.createChain(avfsInitTask).then(securityGuardInitTask, onlineMonitorInitTask);
        taskGroup.createChain(mtopInitTask).then(securityGuardInitTask, onlineMonitorInitTask);
        taskGroup.createChain(userTrackInitTask).then(securityGuardInitTask, onlineMonitorInitTask).start();
        taskGroup.createChain(navInitTask);

        // Image loading waits for both the file-system layer and user tracking, because
        // ImageStrategy and the flow monitor are set up in PhenixInitTask.
        taskGroup.createChain(phenixInitTask).then(avfsInitTask, userTrackInitTask);

        // Orange waits for Mtop and user tracking; EMAS waits for Orange; Ma waits only for Mtop.
        taskGroup.createChain(orangeInitTask).then(mtopInitTask, userTrackInitTask);
        taskGroup.createChain(emasInitTask).then(orangeInitTask);
        taskGroup.createChain(maInitTask).then(mtopInitTask);
        taskGroup.createChain(windvaneInitTask).then(mtopInitTask, userTrackInitTask);
        // Login has the most predecessors: Mtop, WindVane, Orange and user tracking must all be
        // done first.
        taskGroup.createChain(loginInitTask).then(mtopInitTask, windvaneInitTask,
                orangeInitTask, userTrackInitTask);
        // Weex runs after login, and SecurityInitTask runs after Weex, so by the time
        // SecurityInitTask reads Login.getUserId the login SDK has been initialised.
        taskGroup.createChain(weexInitTask).then(loginInitTask);
        taskGroup.createChain(securityInitTask).then(weexInitTask);
        taskGroup.createChain(updateInitTask).then(mtopInitTask);
        // Either branch adds exactly one xiaohao task after login, so 17 tasks join the group. For
        // example, sync true gives the reflective updateUserSlot refresh, and false gives
        // loadSlots.
        if (sync) {
            taskGroup.createChain(xiaohaoSyncInitTask).then(loginInitTask);
        } else {
            taskGroup.createChain(xiaohaoAsyncInitTask).then(loginInitTask);
        }

        // Nothing else is called on the group after prepare, so every chain and the finish
        // callback must be added before this line.
        taskGroup.prepare();
    }

    /**
     * Builds a separate five-task graph that does not check or set initialed and has no finish
     * callback. Security guard comes first, then Mtop and user tracking, then Orange, then EMAS.
     */
    public static void initChannelProcess() {
        SecurityGuardInitTask securityGuardInitTask = new SecurityGuardInitTask();
        MtopInitTask mtopInitTask = new MtopInitTask();
        UserTrackInitTask userTrackInitTask = new UserTrackInitTask();
        OrangeInitTask orangeInitTask = new OrangeInitTask();
        EmasInitTask emasInitTask = new EmasInitTask();
        TaskGroup taskGroup = new TaskGroup();

        taskGroup.createChain(securityGuardInitTask);

        taskGroup.createChain(mtopInitTask).then(securityGuardInitTask);
        taskGroup.createChain(userTrackInitTask).then(securityGuardInitTask);

        taskGroup.createChain(orangeInitTask).then(mtopInitTask, userTrackInitTask);
        taskGroup.createChain(emasInitTask).then(orangeInitTask);

        taskGroup.prepare();
    }

    /**
     * Runs only the update task, outside any TaskGroup, so no predecessor is waited for.
     */
    public static void initUpdate() {
        new UpdateInitTask().run();
    }

    /**
     * Has no predecessors. Avfs, Mtop and user tracking all wait for it.
     */
    private static class OnlineMonitorInitTask extends ThunderTask {
        @Override
        public void doWork() {
            Logger.info("Initializer", "initOnlineMonitor");
            // Receives the application as well as its base context.
            OnLineMonitorApp.init(AppContext.getApplication(), AppContext.getApplication().getBaseContext());
            OnLineMonitor.start();
            finish();
        }
    }

    /**
     * Root task with no predecessors. Avfs, Mtop and user tracking list it in then, and in
     * initChannelProcess Mtop and user tracking do too.
     */
    private static class SecurityGuardInitTask extends ThunderTask {
        @Override
        public void doWork() {
            Logger.info("Initializer", "initSecurity");
            SecurityGuardManager.getInitializer().initialize(AppContext.getApplication());
            finish();
        }
    }

    /**
     * Waits for security guard and online monitor, and is itself a predecessor of PhenixInitTask.
     */
    private static class AvfsInitTask extends ThunderTask {
        @Override
        public void doWork() {
            Logger.info("Initializer", "initAVFS");
            com.taobao.alivfsadapter.a_2.getInstance().a(AppContext.getApplication(),
                    new com.taobao.alivfsadapter.a.a(), new com.taobao.alivfsadapter.b.a.a());
            finish();
        }
    }

    /**
     * Configures the Mtop instance named "INNER", which Orange, Ma, WindVane, login and update
     * wait on.
     */
    private static class MtopInitTask extends ThunderTask {
        @Override
        public void doWork() {
            Logger.info("Initializer", "initMtop");
            EnvModeEnum envMode;
            MyTelConfig.ENV env;

            // Maps the env the same way getMtopEnv does. For example, prepare gives
            // EnvModeEnum.PREPARE, and any env other than daily or prepare gives ONLINE.
            env = AppContext.getEnv();
            if (env == MyTelConfig.ENV.daily) {
                envMode = EnvModeEnum.TEST;
            } else {
                env = AppContext.getEnv();
                if (env == MyTelConfig.ENV.prepare) {
                    envMode = EnvModeEnum.PREPARE;
                } else
                    envMode = EnvModeEnum.ONLINE;
            }

            // The settings are keyed by the same instance id, "INNER", that Mtop.instance receives
            // below.
            MtopSetting.setAppKeyIndex("INNER", 0, 2);
            MtopSetting.setAppVersion("INNER", AppContext.getVersion());
            // Debug builds get verbose SDK logging with TLog output off. Other builds get no SDK
            // log but TLog on.
            TBSdkLog.setLogEnable(AppContext.isDebug() ? TBSdkLog.LogEnable.VerboseEnable : TBSdkLog.LogEnable.NoneEnable);
            TBSdkLog.setTLogEnabled(!AppContext.isDebug());

            // The env passed here comes from getMtopEnv, applied to the current AppContext env.
            Mtop.instance("INNER", AppContext.getApplication(), AppContext.getTtid())
                    .a(AppContext.isDebug())
                    .a(getMtopEnv(AppContext.getEnv()));
            finish();
        }
    }

    static class UserTrackInitTask extends ThunderTask {
        private UserTrackInitTask() {
        }

        @Override
        public void doWork() {
            Logger.info("Initializer", "initUserTrack");
            // The UtApplication wrapper receives this task.
            UTAnalytics.getInstance().setAppApplicationInstance(AppContext.getApplication(), new UtApplication(this));
            finish();
        }
    }


    /**
     * Sets up crash reporting and remote debugging through AliHaAdapter, then ACCS push, Agoo
     * registration, the uploader, and TLog. It runs only after Orange.
     */
    static class EmasInitTask extends ThunderTask {
        private EmasInitTask() {
        }

        @Override
        public void doWork() {
            Logger.info("Initializer", "initEMAS");
            // The remote-debug log settings are changed on tLogService before AliHaAdapter is
            // first started below.
            AliHaAdapter.getInstance().tLogService.changeRemoteDebugOssBucket("motu-debug-log");
            AliHaAdapter.getInstance().tLogService.changeAccsServiceId("ha-remote-debug");
            AliHaAdapter.getInstance().tLogService.changeRasPublishKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCL9aZmLOW8mEsINxbqxVwllzNpORA/rJmTmeRQ7smOSiUCOlxMezuW49X5gdkomuRd43JWZb/kKhoPp2Wk/GpdY/nt4h+aYKu0yICdZ4uPufyDclFql99Q4J6ySGBvi/c3ZuKt8FxU8nO4AuvF8Za5TXiQhVdpmbP+NNXpvrxHxwIDAQAB");

            // The same config object is used twice: first with the crash-reporter plugin, then
            // again by start(config) after three plugins are removed.
            AliHaConfig config    = new AliHaConfig();
            config.isAliyunos     = false;
            config.appKey         = AppContext.getAppKey();
            config.userNick       = Login.getNick();
            config.channel        = AppContext.getTtidNumber();
            config.appVersion     = AppContext.getVersion();
            config.application    = AppContext.getApplication();
            config.context        = AppContext.getApplication();
            AliHaAdapter.getInstance().startWithPlugin(config, Plugin.crashreporter);
            // In debug builds, both the ACCS ALog and the network-layer ALog stop routing through
            // TLog.
            if (AppContext.isDebug()) {
                ALog.setUseTlog(false);
                anet.channel.util.ALog.setUseTlog(false);
            }

            // A failure anywhere in this block skips the rest of the ACCS and Agoo setup, but the
            // uploader, telescope and TLog steps below still run.
            try {
                // The ACCS env comes from getAccsEnv, while setConfigEnv gets the ENV ordinal.
                // These are two separate numberings.
                a_2.setEnvironment(AppContext.getApplication(), getAccsEnv(AppContext.getEnv()));
                a_2.init(AppContext.getApplication(), new AccsClientConfig.Builder()
                        .setTag("default")
                        .setAppKey(AppContext.getAppKey())
                        .setConfigEnv(AppContext.getEnv().ordinal())
                        .build());
                a_2.getAccsClient("default")
                        .a(AppContext.getTtid(), new ServiceRouter());
                // The Agoo register callback is built with this task.
                TaobaoRegister.setAgooMsgReceiveService("com.syrelia.mytel.TaobaoIntentService");
                TaobaoRegister.register(AppContext.getApplication(), "default",
                        AppContext.getAppKey(), "", AppContext.getTtid(), new AgooRegisterCallback(this));
            } catch (Exception e) {
            }


            UploaderGlobal.setContext(AppContext.getApplication());
            // Online gives 0, prepare gives 1, and any other env keeps 2. So daily gets 2, the
            // same value getAccsEnv returns for daily.
            int env = 2;
            if (AppContext.getEnv() == MyTelConfig.ENV.online) {
                env = 0;
            } else if (AppContext.getEnv() == MyTelConfig.ENV.prepare){
                env = 1;
            }
            // The same app key is stored under indices 0, 1 and 2, the same range the env value
            // above can take.
            UploaderGlobal.putElement(0, AppContext.getAppKey());
            UploaderGlobal.putElement(1, AppContext.getAppKey());
            UploaderGlobal.putElement(2, AppContext.getAppKey());
            com.uploader.a.c config1 = new com.uploader.a.c(AppContext.getApplication());
            config1.a(env);
            UploaderGlobal.putDependency(new com.uploader.a.a(AppContext.getApplication(), config1));


            // The boot path lists the splash activity and uses the current time as its timestamp.
            AliHaAdapter.getInstance().telescopeService.setBootPath(
                    new String[]{"com.syrelia.mytel.SplashActivity"}, System.currentTimeMillis());
            // After the crash-reporter, UT and online-monitor plugins are removed, AliHaAdapter is
            // started a second time with the same config.
            AliHaAdapter.getInstance().removePugin(Plugin.crashreporter);
            AliHaAdapter.getInstance().removePugin(Plugin.ut);
            AliHaAdapter.getInstance().removePugin(Plugin.onlineMonitor);
            AliHaAdapter.getInstance().start(config);

            // The TLog switch service is initialised before the log level is set to DEBUG.
            TLogSwitchService.init(AppContext.getApplication());
            TLogInitializer.getInstance().updateLogLevel("DEBUG");
            finish();
        }
    }

    /**
     * Sets up the image library and its decoder, then installs the image strategy and the activity
     * callback used by TUrlImageView. It waits for avfs and user tracking.
     */
    static class PhenixInitTask extends ThunderTask {
        private PhenixInitTask() {
        }

        @Override
        public void doWork() {
            Logger.info("Initializer", "initPhenix");
            // The minimum log level is changed only in debug builds.
            if (AppContext.isDebug()) {
                com.taobao.phenix.b.c.setMinLevel(3);
            }
            com.taobao.phenix.intf.b.instance().a(AppContext.getApplication());
            com.taobao.phenix.compat.d.setupHttpLoader(AppContext.getApplication());
            com.taobao.phenix.compat.a_2.setupDiskCache();
            com.taobao.phenix.compat.g.setupScheduler(true, true);
            // The instance is configured with the context, HTTP loader, disk cache and scheduler
            // first. The bytes pool handed to Pexode on the next line is read from that same
            // instance.
            com.taobao.phenix.intf.b.instance().i();
            Pexode.setBytesPool(com.taobao.phenix.intf.b.instance().g().a());
            Pexode.prepare(AppContext.getApplication());
            com.taobao.phenix.compat.b.setupFlowMonitor(AppContext.getApplication(), null, 20);
            com.taobao.phenix.compat.d.setupQualityChangedMonitor();
            // True only if Pexode can decode both plain and alpha WEBP. Either one missing makes
            // it false, and the flag goes to ImageStrategy.
            boolean supportNew = Pexode.canSupport(com.taobao.pexode.mimetype.a.WEBP)
                    && Pexode.canSupport(com.taobao.pexode.mimetype.a.WEBP_A);
            com.taobao.tao.image.a.newInstance(AppContext.getApplication(), new ImageStrategy(this, supportNew));
            com.taobao.tao.image.a.getInstance().c();
            TUrlImageView.registerActivityCallback(AppContext.getApplication());
            finish();
        }
    }

    /**
     * Starts Orange with the app key, version and env ordinal, initialises RouterConfig, and reads
     * splash settings. Emas and login both wait for this task.
     */
    private static class OrangeInitTask extends ThunderTask {
        @Override
        public void doWork() {
            Logger.info("Initializer", "initOrange");
            // In debug builds, Orange prints its own log instead of using TLog.
            if (AppContext.isDebug()) {
                com.taobao.orange.c.d.setPrintLog(true);
                com.taobao.orange.c.d.setUseTlog(false);
            }
            OrangeConfig.getInstance().init(AppContext.getApplication(), AppContext.getAppKey(),
                    AppContext.getVersion(), AppContext.getEnv().ordinal());
            // RouterConfig is initialised only after OrangeConfig has been initialised.
            RouterConfig.init();
            // Each read falls back to "" when the key is missing. Only the pic_url value is kept;
            // the other two results are not stored.
            String picUrl = OrangeConfig.getInstance().getConfig("alicom_splash_config", "pic_url", "");
            OrangeConfig.getInstance().getConfig("alicom_splash_config", "ad_url", "");
            OrangeConfig.getInstance().getConfig("alicom_splash_config", "overdue_time", "");
            // Prefetch the splash picture
            com.taobao.phenix.intf.b.instance().a(picUrl).e();
            // Phenix is fetched from the image instance, but this task's declared predecessors are
            // only Mtop and user tracking.
            finish();
        }
    }

    /**
     * Sets up the WindVane web container: log and env, device and app config, JS bridge plugins,
     * URL interception, camera upload, login URLs and package apps. Login waits for this task.
     */
    private static class WindvaneInitTask extends ThunderTask {
        @Override
        public void doWork() {
            Logger.info("Initializer", "initWindvane");
            b_2.openLog(AppContext.isDebug());
            // The env is always set to ONLINE, whatever AppContext.getEnv returns.
            b_2.setEnvMode(EnvEnum.ONLINE);

            android.taobao.windvane.config.e config = new android.taobao.windvane.config.e();
            // IMEI and IMSI are read only when READ_PHONE_STATE is granted; otherwise those two
            // config fields are left unset.
            if (ContextCompat.checkSelfPermission(AppContext.getApplication(), Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                config.b = android.taobao.windvane.util.n.getImei(AppContext.getApplication());
                config.c = android.taobao.windvane.util.n.getImsi(AppContext.getApplication());
            }
            config.e = AppContext.getAppKey();
            config.a = AppContext.getTtid();
            config.g = AppContext.getUA();
            config.h = AppContext.getVersion();
            config.i = new String[]{
                    "N2gZXW7rhzBbt6y8GJlmrh11q1SGxJku0I9rfWJwIAnTF8feP62Krh3+jPj8Lw48CFFsoufpKcVQGgbHB6NgaQ==",
                    "Fe63xMIC/uEmodIZnliHCYxajtSP+4dowv9pWJgrdqd8ix3uXXadCl+xHxezAzHR6XqjVcqBmXZXSCI+M3CYvw=="
            };

            // The config is complete before init; the plugin and package-app registrations come
            // after it.
            b_2.init(AppContext.getApplication(), config);
            android.taobao.windvane.jsbridge.api.d.setup();
            com.taobao.mtop.a.register();
            android.taobao.windvane.monitor.e.init();

            // Each plugin is registered under the name that page scripts call it by.
            // SecurityManagerWVJsBridge uses its own TAG constant as the name.
            android.taobao.windvane.jsbridge.r.registerPlugin("SecretNoJSBridge", SecretNoWVPlugin.class, true);
            android.taobao.windvane.jsbridge.r.registerPlugin("ShoppingJSBridge", WVShoppingJSBridge.class, true);
            android.taobao.windvane.jsbridge.r.registerPlugin("WVNative", NativeWVPlugin.class, true);
            android.taobao.windvane.jsbridge.r.registerPlugin("Base", BaseWVPlugin.class, true);
            android.taobao.windvane.jsbridge.r.registerPlugin("WebAppInterface", WebAppWVPlugin.class, true);
            android.taobao.windvane.jsbridge.r.registerPlugin("share", ShareWVPlugin.class, true);
            android.taobao.windvane.jsbridge.r.registerPlugin("orange", OrangeWVPlugin.class, true);
            android.taobao.windvane.jsbridge.r.registerPlugin(SecurityManagerWVJsBridge.TAG, SecurityManagerWVJsBridge.class, true);

            android.taobao.windvane.webview.d.registerWVURLintercepter(new android.taobao.windvane.extra.a_2());

            WVCamera.registerUploadService(android.taobao.windvane.extra.jsbridge.c.class);

            // The argument is one semicolon-separated string of six host and path entries.
            com.taobao.browser.b.init("login.m.taobao.com/login.htm;login.wapa.taobao.com/login.htm;login.waptest.taobao.com/login.htm;" +
                    "login.m.tmall.com/login.htm;login.wapa.tmall.com/login.htm;login.waptest.tmall.com/login.htm");

            // The package-app config is registered before the package-app manager is initialised.
            WVPackageAppService.registerWvPackageAppConfig(new android.taobao.windvane.packageapp.d());
            android.taobao.windvane.packageapp.f.getInstance().init(AppContext.getApplication(), true);
            android.taobao.windvane.extra.jsbridge.b.initJsApi();
            android.taobao.windvane.extra.a.b.getInstance().a(AppContext.getApplication());
            finish();
        }
    }

    /**
     * Sets up the Weex engine with the app's adapters and modules. It runs after login, and
     * SecurityInitTask waits for it.
     */
    static class WeexInitTask extends ThunderTask {
        private WeexInitTask() {
        }

        @Override
        public void doWork() {
            Logger.info("Initializer", "initWeex");
            // The appName option is set to the app's UA before the engine is built.
            com.taobao.weex.h.addCustomOptions("appName", AppContext.getUA());
            com.alibaba.aliweex.e.getInstance().a(AppContext.getApplication(), new com.alibaba.aliweex.e.a.a_2()
                    .a(new WXShareModule())
                    .a(new WeexModuleAdapter())
                    .a(new WXEventModule())
                    .a(new WXPageInfoModule())
                    .a(new com.alibaba.aliweex.adapter.a.g())
                    .a(new com.alibaba.aliweex.adapter.a.j())
                    .a(new TBConfigAdapter())
                    .a()
            );
            // The adapter config chain is passed in first, and only then is the SDK engine
            // initialised.
            com.alibaba.aliweex.a.initSDKEngine();
            try {
                // The stock navigator service is removed so that the name can be re-registered for
                // WXNavigatorModule. A failure here is printed and does not stop the route setup
                // or finish.
                WXSDKEngine.unRegisterService("navigator");
                WXSDKEngine.registerModule("navigator", WXNavigatorModule.class);
                WXSDKEngine.registerModule("share", ShareWXModule.class);
                WXSDKEngine.registerModule("orange", OrangeWXModule.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The analyzer route is given a WeexRoute built with this task.
            com.taobao.weex.analyzer.core.debug.a.setRouteImpl(new WeexRoute(this));
            finish();
        }
    }

    /**
     * Used when init is called with sync true. It asks the xiaohao secret-number manager, through
     * reflection, to update the user slot.
     */
    static class XiaohaoSyncInitTask extends ThunderTask {
        private XiaohaoSyncInitTask() {
        }

        @Override
        public void doWork() {
            Logger.info("Initializer", "initXiaohaoSync");
            // Unlike XiaohaoAsyncInitTask, doWork has no finish call of its own. This task is
            // handed to RefreshTask, and that RefreshTask is passed as both Runnables of the
            // callback.
            try {
                RefreshTask task = new RefreshTask(this);
                // The classes are looked up by name at run time, so a missing class ends in a
                // caught exception rather than a link error.
                Class secretNoManager = Class.forName("com.syrelia.xiaohao.SecretNumberManager");
                Class simpleSecretNumberCallback = Class.forName("com.syrelia.xiaohao.utils.SimpleSecretNumberCallback");
                Method updateUserSlot = secretNoManager.getDeclaredMethod("updateUserSlot", boolean.class,
                        Class.forName("com.syrelia.xiaohao.SecretNumberCallback"));
                Object callback = simpleSecretNumberCallback
                        .getConstructor(Runnable.class, Runnable.class)
                        .newInstance(task, task);
                // getInstance is static, so it is invoked on null, and updateUserSlot then runs on
                // that singleton with true and the callback.
                updateUserSlot.invoke(secretNoManager.getDeclaredMethod("getInstance").invoke(null),
                        true, callback);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Root task with no predecessors. It is also the first chain added to the group.
     */
    private static class ShareInitTask extends ThunderTask {
        @Override
        public void doWork() {
            ShareHelper.init(AppContext.getApplication(), "WECHAT_APP_ID");
            finish();
        }
    }

    /**
     * Runs after Mtop. Ma is initialised first, then a MaConfig is filled with the debug flag, app
     * key and device utdid.
     */
    private static class MaInitTask extends ThunderTask {

        @Override
        public void doWork() {
            Logger.info("Initializer", "initMa");
            Ma.init();
            MaConfig config = new MaConfig();
            config.isDebug = AppContext.isDebug();
            config.appkey = AppContext.getAppKey();
            config.utdid = UTDevice.getUtdid(AppContext.getApplication());
            finish();
        }
    }

    /**
     * Root task with no predecessors. It installs the resolver and then five preprocessors.
     */
    private static class NavInitTask extends ThunderTask {

        @Override
        public void doWork() {
            Logger.info("Initializer", "initNav");

            Nav.setNavResolver(new NavResolverImpl());
            // The preprocessors are registered in this order: URL, login, H5/Weex, common, then
            // the Weex adapter's own preprocessor.
            Nav.registerPreprocessor(new UrlNavPreprocessor());
            Nav.registerPreprocessor(new NavLoginPreProcessor());
            Nav.registerPreprocessor(new H5WeexNavPreprocessor());
            Nav.registerPreprocessor(new CommonNavPreprocessor());
            Nav.registerPreprocessor(new TBWXNavPreProcessor());
            finish();
        }
    }

    /**
     * Starts RPSDK and the MoneyShield risk SDK. This task is last in the chain login → Weex →
     * security, so the login values it reads come after Login.init.
     */
    private static class SecurityInitTask extends ThunderTask {
        @Override
        public void doWork() {
            RPSDK.RPSDKEnv env;
            // Online and any unlisted env give ONLINE, prepare gives PRE, and daily gives DAILY.
            if (AppContext.getEnv() == MyTelConfig.ENV.online) {
                env = RPSDK.RPSDKEnv.RPSDKEnv_ONLINE;
            } else if (AppContext.getEnv() == MyTelConfig.ENV.prepare) {
                env = RPSDK.RPSDKEnv.RPSDKEnv_PRE;
            } else if (AppContext.getEnv() == MyTelConfig.ENV.daily) {
                env = RPSDK.RPSDKEnv.RPSDKEnv_DAILY;
            } else {
                env = RPSDK.RPSDKEnv.RPSDKEnv_ONLINE;
            }
            RPSDK.initialize(env, AppContext.getApplication());
            // The risk scan (its env numbered as for ACCS) starts on its own thread.
            Map<String, Object> params = new HashMap<>();
            params.put(MoneyShieldHelper.USER_ID, Login.getUserId());
            params.put(MoneyShieldHelper.USER_NICK, Login.getNick());
            params.put(MoneyShieldHelper.TTID, AppContext.getTtid());
            // The env mode uses getAccsEnv numbering. For example, prepare gives 1.
            params.put(MoneyShieldHelper.ENV_MODE, getAccsEnv(AppContext.getEnv()));
            params.put(MoneyShieldHelper.DEBUG_LOG, AppContext.isDebug());
            MoneyShieldHelper.getInstance(AppContext.getApplication()).init(params);
            // Outside debug builds, the biometrics log is switched off after both SDKs have
            // started.
            if (!AppContext.isDebug()) {
                LogUtil.ENABLE = false;
            }
            finish();
        }
    }

    /**
     * Starts the login SDK with a custom login fragment. When a session is already valid, it binds
     * the user to crash reporting and push. Weex and both xiaohao tasks wait for it.
     */
    static class LoginInitTask extends ThunderTask {
        private LoginInitTask() {
        }

        @Override
        public void doWork() {
            Logger.info("Initializer", "initLogin");
            // The login env comes from getLoginEnv, and the app provider is LoginAppProvider.
            Login.init(AppContext.getApplication(), AppContext.getTtid(), AppContext.getVersion(), getLoginEnv(AppContext.getEnv()), new LoginAppProvider());
            LoginStatus.init(AppContext.getApplication());
            LoginApprearanceExtensions loginApprearanceExtensions = new LoginApprearanceExtensions();
            loginApprearanceExtensions.setFullyCustomizeLoginFragment(MytelLoginFragment.class);
            AliUserLogin.setLoginAppreanceExtions(loginApprearanceExtensions);
            // The three bindings run only for a valid stored session. The try keeps a failure in
            // any of them from stopping the receiver registration and finish.
            if (Login.checkSessionValid()) {
                try {
                    MotuCrashReporter.getInstance().setUserNick(Login.getNick());
                    TaobaoRegister.setAlias(AppContext.getApplication(), Login.getUserId(), null);
                    // This uses the "default" ACCS client, the same tag that EmasInitTask
                    // configures.
                    a_2.getAccsClient("default").a(Login.getUserId());
                } catch (Exception ex) {
                }
            }
            // The login broadcast receiver is built with this task and stays registered on the
            // application.
            LoginBroadcastHelper.registerLoginReceiver(AppContext.getApplication(), new Initializer$LoginInitTask$1(this));
            finish();
        }
    }

    /**
     * Waits for Mtop in init, and is also run on its own by initUpdate.
     */
    static class UpdateInitTask extends ThunderTask {
        private UpdateInitTask() {
        }

        @Override
        public void doWork() {
            Logger.info("Initializer", "initUpdate");
            // The update work is posted with a 2000 ms delay, and finish follows at once, so tasks
            // that depend on this one do not wait for the update itself.
            TaskExecutor.postDelayed(new UpdateTask(this), 2000L);
            finish();
        }
    }

    /**
     * Used when init is called with sync false. It asks the xiaohao manager, through reflection,
     * to load slots and passes no callback.
     */
    private static class XiaohaoAsyncInitTask extends ThunderTask {

        @Override
        public void doWork() {
            Logger.info("Initializer", "initXiaohaoASync");
            try {
                Class secretNoManager = Class.forName("com.syrelia.xiaohao.SecretNumberManager");
                Method updateUserSlot = secretNoManager.getDeclaredMethod("loadSlots", boolean.class, boolean.class,
                        Class.forName("com.syrelia.xiaohao.SecretNumberCallback"));
                // loadSlots is called on the getInstance singleton with false, true and a null
                // callback. Despite its name, the local Method variable holds loadSlots.
                updateUserSlot.invoke(secretNoManager.getDeclaredMethod("getInstance").invoke(null),
                        false, true, null);
            } catch (Exception e) {
            } finally {
                // finish is in finally, so the group carries on even when a class or method is
                // missing.
                finish();
            }
        }
    }

    /**
     * daily gives DAILY, prepare gives PRE, and every other env gives ONLINE. A null env throws
     * NullPointerException at the switch, as do the three mappers below.
     */
    public static EnvEnum getWindvaneEnv(MyTelConfig.ENV env) {
        switch (env) {
            case daily:
                return EnvEnum.DAILY;
            case prepare:
                return EnvEnum.PRE;
            default:
                return EnvEnum.ONLINE;
        }
    }

    /**
     * Daily maps to DEV rather than a test or daily value. Prepare gives PRE and every other env
     * gives ONLINE.
     */
    public static LoginEnvType getLoginEnv(MyTelConfig.ENV env) {
        switch (env) {
            case daily:
                return LoginEnvType.DEV;
            case prepare:
                return LoginEnvType.PRE;
            default:
                return LoginEnvType.ONLINE;
        }
    }

    /**
     * daily gives TEST, prepare gives PREPARE, and everything else gives ONLINE.
     */
    public static EnvModeEnum getMtopEnv(MyTelConfig.ENV env) {
        switch (env) {
            case daily:
                return EnvModeEnum.TEST;
            case prepare:
                return EnvModeEnum.PREPARE;
            default:
                return EnvModeEnum.ONLINE;
        }
    }

    /**
     * daily gives 2, prepare gives 1, and everything else gives 0. EmasInitTask uses this for the
     * ACCS environment and SecurityInitTask uses it for the MoneyShield env mode.
     */
    public static int getAccsEnv(MyTelConfig.ENV env) {
        switch (env) {
            case daily:
                return 2;
            case prepare:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Provider passed to Login.init. Its flags are set once, in the constructor.
     */
    private static class LoginAppProvider extends DefaultTaobaoAppProvider {
        public LoginAppProvider() {
            // The login SDK's own WindVane setup is turned off. In init, WindvaneInitTask is a
            // declared predecessor of LoginInitTask.
            this.needWindVaneInit = false;
            this.isTaobaoApp = false;
            this.needAlipaySsoGuide = true;
            this.needTaobaoSsoGuide = true;
            this.needPwdGuide = true;
            // The alipay SSO key is set only when AppContext reports the xiaohao app; otherwise
            // the default provider's value stays.
            if (AppContext.isXiaohaoApp()) {
                this.alipaySsoDesKey = "authlogin_alixiaohao_android_aes128";
            }
        }
    }
}

/*
 * Runs the app's self-update flow. requestUpdate sends device and version details to a remote
 * update API, and UpdateResponseListener passes the reply, or on failure the cached config, to
 * handleUpdateData. That method decides from a per-etag reminder count whether to prompt, and the
 * dialog is shown now or deferred to lifecycle callbacks. The positive button starts a download
 * whose receiver calls installApk, which checks the file's MD5 before launching the installer.
 * Shared preferences carry the state between steps: the last config, its etag and the reminder
 * count.
 */
package com.syrelia.mytel.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.R;
import com.syrelia.mytel.update.mtop.MtopClientMudpUpdateRequest;
import com.syrelia.mytel.update.mtop.MtopClientMudpUpdateResponse;
import com.syrelia.mytel.update.mtop.MtopClientMudpUpdateResponseData;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.io.InputStream;
import java.security.MessageDigest;

import mtopsdk.mtop.intf.Mtop;

public class UpdateChecker {

    /**
     * An automatic check: the reminder limit applies and no toast appears when the app is up to
     * date.
     */
    public static void update(String identifier) {
        update(identifier, false);
    }

	public static void update(String identifier, boolean isCheckByUser) {
        requestUpdate(identifier, isCheckByUser);
    }

    /**
     * Starts the request asynchronously, and the result arrives on UpdateResponseListener, which
     * keeps isCheckByUser. Exceptions while building or sending are only logged.
     */
    private static void requestUpdate(String identifier, final boolean isCheckByUser) {
        try {
            MtopClientMudpUpdateRequest mtopreq = new MtopClientMudpUpdateRequest();
            // Serializes to the JSON array string ["main"].
            String updateTypes = JSON.toJSONString(new String[] { "main" });
            mtopreq.setUpdateTypes(updateTypes);
            mtopreq.setIdentifier(identifier);
            mtopreq.setBrand(Build.BRAND);
            mtopreq.setModel(Build.MODEL);
            mtopreq.setApiLevel(Build.VERSION.SDK_INT);
            mtopreq.setAppVersion(AppContext.getVersion());
            // Network type 1 is sent as 10 and any other type as 3.
            int networkStatus = NetworkUtil.getNetworkType(AppContext.getApplication()) == 1 ? 10 : 3;
            mtopreq.setNetStatus(networkStatus);
            mtopreq.setSysOsVersion(Build.VERSION.RELEASE);

            android.app.Application app = AppContext.getApplication();
            Mtop mtopinst = Mtop.instance("INNER",app);
            MtopBusiness mtopbsn = MtopBusiness.build(mtopinst,mtopreq);
            mtopbsn.registerListener(new UpdateResponseListener(isCheckByUser));
            mtopbsn.startRequest(MtopClientMudpUpdateResponse.class);
        } catch (Exception ex) {
            Logger.error("update", ex.getMessage());
        }
    }
	static void handleUpdateData(MtopClientMudpUpdateResponseData data, final boolean isCheckByUser) {
        try {
            // No update, a null main or an empty etag all count as up to date. The cached config
            // is reset to "{}" and the etag is cleared, so a later error fallback also parses
            // hasUpdate as false.
            if((data == null) || (!data.hasUpdate) || (data.main == null) || TextUtils.isEmpty(data.main.etag)) {
                PreferenceManager.getDefaultSharedPreferences(AppContext.getApplication()).edit().putString("mtl_update_config", "{}").putString("mtl_update_etag", "").apply();
                if (isCheckByUser) {
                    Toast.makeText(AppContext.getApplication(), "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // The previous etag must be read before the next line overwrites it; otherwise every
            // reply would look like the same version.
            String etag = PreferenceManager.getDefaultSharedPreferences(AppContext.getApplication()).getString("mtl_update_etag", "");
            PreferenceManager.getDefaultSharedPreferences(AppContext.getApplication()).edit().putString("mtl_update_config", JSON.toJSONString(data)).putString("mtl_update_etag", data.main.etag).apply();

            // When true, showDialog leaves out the cancel button.
            boolean forceUpdate = "".equals(data.main.remindStrategy);

            // 同一版本已提醒的次数
            int updateTime = 0;
            // A new etag leaves the count at 0, so each new version starts its reminders afresh.
            if (data.main.etag.equals(etag)) {
                updateTime = PreferenceManager.getDefaultSharedPreferences(AppContext.getApplication()).getInt("mtl_update_count", 0);
            }

            // 提醒次数上限，无效时不限制
            int maxUpdateTimes = Integer.MAX_VALUE;
            try {
                // A null or non-numeric remindCound throws and keeps the unlimited default, and
                // the next line also treats negatives as unlimited.
                maxUpdateTimes = Integer.parseInt(data.main.remindCound);
            } catch (Exception ex) { }
            maxUpdateTimes = maxUpdateTimes >= 0 ? maxUpdateTimes : Integer.MAX_VALUE;

            // Example: with remindCound "2" for one etag, the first check prompts (count 0, stored
            // 1) and so does the second (1, stored 2). The third stops, since 2 < 2 is false.
            // Strategy "7" blocks automatic prompts whatever the count.
            boolean isNeedToUpdate = updateTime < maxUpdateTimes && !"7".equals(data.main.remindStrategy);

            if (isNeedToUpdate) {
                PreferenceManager.getDefaultSharedPreferences(AppContext.getApplication()).edit().putInt("mtl_update_count", updateTime + 1).apply();
            }

            // A user-triggered check shows the dialog even past the limit or with strategy "7",
            // but does not raise the count.
            if (isNeedToUpdate || isCheckByUser) {
                showUpdateWhenVisible(forceUpdate, data);
            }
        } catch (Exception ex) {
            Logger.error("update", ex.getMessage());
        }
    }

	private static void showUpdateWhenVisible(final boolean forceUpdate, final MtopClientMudpUpdateResponseData updateData) {
        try {
            Activity act = AppContext.topActivity();

            // The dialog goes on the top activity only if it exists, is not finishing and its
            // class name contains none of the four listed substrings. Otherwise display is
            // deferred to callbacks registered on the application with the same arguments.
            if ((act != null) && !act.isFinishing() && !act.getClass().getName().contains("SplashActivity") && !act.getClass().getName().contains("MoneyActivity") && !act.getClass().getName().contains("WelcomeActivity") && !act.getClass().getName().contains("Login")) {
                showDialog(act, forceUpdate, updateData);
            } else {
                Application app = AppContext.getApplication();
                UpdateLifecycleCallbacks callbacks = new UpdateLifecycleCallbacks(forceUpdate, updateData);
                // 注册一个监听act的listener
                app.registerActivityLifecycleCallbacks(callbacks);
            }
        } catch (Exception ex) {
            Logger.error("update", ex.getMessage());
        }
    }
    /**
     * 显示更新对话框
     * @param ac 用于显示对话框的 Activity
     * @param forceUpdate 为 true 时不显示取消按钮
     */
	static void showDialog(Activity ac, boolean forceUpdate, MtopClientMudpUpdateResponseData updateData) {
        try{
             // setCancelable(false) stops back presses and outside taps from dismissing the
             // dialog. The positive button starts the download through UpdateClickListener.
             AlertDialog.Builder builder = new AlertDialog.Builder(ac, R.style.MytelAlertDialogTheme).setTitle("").setMessage(updateData.main.info).setCancelable(false).setPositiveButton("", new UpdateClickListener(updateData));

             if (!forceUpdate) {
                 builder.setNegativeButton("", null);
             }

             builder.show();
        } catch (Exception ex) {
            Logger.error("update", ex.getMessage());
        }
    }
    // --------------------------------- update utility -------------------------------- //
	static void startDownload(String url) {
        try {
            Uri lUri = Uri.parse(url);

           // Saves to the public Downloads folder as update.apk and shows a notification while it
           // runs.
           DownloadManager.Request lExpansionRequest = new DownloadManager.Request(lUri);
           lExpansionRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setTitle("")
            .setDescription(AppContext.getAppName() + "新版本正在下载...")
            .setVisibleInDownloadsUi(true)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "update.apk");
           DownloadManager mDownloadManager =  (DownloadManager)AppContext.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
           long downloadId = mDownloadManager.enqueue(lExpansionRequest);

            // 下载完成后安装
            Application app = AppContext.getApplication();
            // Registered on the application after enqueue, so the receiver knows the id and
            // outlives the activity that showed the dialog.
            BroadcastReceiver broadcastreceiver = new DownloadCompleteReceiver(downloadId);
            IntentFilter completeFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            app.registerReceiver(broadcastreceiver, completeFilter);
            
        } catch (Exception ex) {
        	Logger.error("update", ex.getMessage());
        }
    }

    static void installApk(String filePath) {
        try {
            Uri apkUri = Uri.parse(filePath);
            // The expected MD5 comes from the config cached by handleUpdateData; with no config or
            // no md5, matchesMd5 accepts the file.
            MtopClientMudpUpdateResponseData config = JSON.parseObject(PreferenceManager.getDefaultSharedPreferences(AppContext.getApplication()).getString("mtl_update_config", "{}"), MtopClientMudpUpdateResponseData.class);
            String expectedMd5 = (config == null || config.main == null) ? null : config.main.md5;
            if (!matchesMd5(apkUri, expectedMd5)) {
                Logger.error("update", "apk md5 mismatch");
                return;
            }
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // NEW_TASK is needed because the activity is started from the application context
            // rather than an activity.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getApplication().startActivity(installIntent);
        } catch (Exception ex) {            
        	Logger.error("update", ex.getMessage());
        }
    }

    private static boolean matchesMd5(Uri uri, String expectedMd5) {
        // A null or empty expected hash skips the check and passes.
        if (TextUtils.isEmpty(expectedMd5)) {
            return true;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = AppContext.getApplication().getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking gives 0..255, so a byte of -1 prints as "ff" and 10 as "0a"; the result
                // is 32 lowercase hex digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            // Case and surrounding spaces in the expected value are ignored. A null stream or any
            // exception counts as a mismatch.
            return sb.toString().equalsIgnoreCase(expectedMd5.trim());
        } catch (Exception ex) {
            Logger.error("update", ex.getMessage());
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) { }
            }
        }
    }
}

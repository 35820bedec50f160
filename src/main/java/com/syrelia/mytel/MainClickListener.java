/*
 * Routes clicks from the main screen's buttons, by view id, to one action each. The actions are
 * login and logout, a remote mtop call, opening pages by URL through Nav, an SSO hand-off, a local
 * notification, the scan screen, a share sheet, or switching the backend environment through
 * AppContext. The listener keeps only the owning MainActivity and uses it as the Context for every
 * intent, navigation and system-service lookup it makes. A click whose id matches no branch does
 * nothing.
 */
package com.syrelia.mytel;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.MyTelConfig;
import com.syrelia.mytel.page.ScanActivity;
import com.syrelia.mytel.share.ShareContent;
import com.syrelia.mytel.share.ShareHelper;
import com.taobao.android.nav.Nav;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.login4android.Login;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

class MainClickListener implements View.OnClickListener {

    final MainActivity mainActivity;

    MainClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        // The first branch whose R.id matches the clicked view runs, and the rest of the chain is
        // skipped.
        if (v.getId() == R.id.login) {
            Login.login(true);

        } else if (v.getId() == R.id.mtop) {
            // The request carries the API name, version "1.0" and a body that fastjson serialises
            // into a one-key JSON object holding AppContext.getMtlId() under "identifier".
            MtopRequest request = new MtopRequest();
            request.setApiName("mtop.client.mudp.update");
            Map<String, String> params = new HashMap<String, String>();
            params.put("identifier", AppContext.getMtlId());
            request.setData(JSON.toJSONString(params));
            request.setVersion("1.0");
            // The listener is registered on the builder before startRequest() sends the call, so
            // the callbacks are in place when the response arrives.
            RemoteBusiness.build(request, "600000").registeListener(new IRemoteBaseListener() {
                @Override
                public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {

                }

                @Override
                public void onError(int i, MtopResponse mtopResponse, Object o) {

                }

                @Override
                public void onSystemError(int i, MtopResponse mtopResponse, Object o) {

                }
            }).startRequest();

        } else if (v.getId() == R.id.windvane) {
            Nav.from(mainActivity).toUri("http://wapp.m.taobao.com/wv/debug/windvane.html");

        } else if (v.getId() == R.id.sso) {
            try {
                // The launch is attempted only when SsoLogin reports that this device supports it.
                // SsoParam is an inner class of MainActivity, which is why it is built with
                // mainActivity.new. Any exception is logged and swallowed, so a failed launch
                // leaves the screen usable.
                if (SsoLogin.isSupportTBSsoV2(mainActivity)) {
                    SsoLogin.launchTao(mainActivity, mainActivity.new SsoParam());
                }
            } catch (Exception e) {
                Log.e("MainClickListener", "SSO launch failed", e);
            }

        } else if (v.getId() == R.id.logout) {
            Login.logout();

        } else if (v.getId() == R.id.plugin) {
            Nav.from(mainActivity).toUri("https://h5.m.taobao.com/mlapp/olist.html");

        } else if (v.getId() == R.id.notify) {
            Intent intent = new Intent(mainActivity, MainActivity.class);
            // A time-based action makes this intent differ from earlier ones under
            // Intent.filterEquals. As a result, PendingIntent.getActivity with request code 0
            // yields a distinct entry instead of reusing an existing one.
            intent.setAction(Long.toString(System.currentTimeMillis()));
            PendingIntent pendingIntent = PendingIntent.getActivity(mainActivity, 0, intent, 0);
            // Notification.Builder.build() needs API 16, which @TargetApi on onClick acknowledges.
            // Auto-cancel removes the notification once it is tapped, and the tap reopens
            // MainActivity.
            Notification noti = new Notification.Builder(mainActivity)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.mytel_app_launcher)
                    .setTicker("message")
                    .setContentTitle("agoo")
                    .setContentText("text")
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationManager notificationManager = (NotificationManager) mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id is fixed at 0, so each tap replaces the previous notification
            // rather than adding another.
            notificationManager.notify(0, noti);

        } else if (v.getId() == R.id.scan) {
            mainActivity.startActivity(new Intent(mainActivity, ScanActivity.class));
        } else if (v.getId() == R.id.weixin) {
            ShareHelper.share(mainActivity, new ShareContent("", "标题标题标题标题标题标题", "文本文本文本文本文本文本文本文本", "https://www.zhihu.com"));
        } else if (v.getId() == R.id.daily) {
            // Each of the three environment buttons passes one MyTelConfig.ENV value to
            // AppContext.switchEnv.
            AppContext.switchEnv(MyTelConfig.ENV.daily);
        } else if (v.getId() == R.id.prepare) {
            AppContext.switchEnv(MyTelConfig.ENV.prepare);
        } else if (v.getId() == R.id.online) {
            AppContext.switchEnv(MyTelConfig.ENV.online);
        } else if (v.getId() == R.id.weex_charge) {
            Nav.from(mainActivity).toUri("http://market.m.taobao.com/apps/recharge/home/home.html?wh_weex=true");
        } else if (v.getId() == R.id.weex_test) {
            Nav.from(mainActivity).toUri("http://groups.alidemo.cn/weex/weex-samples/dist/showcase/index.js");
        }
    }
}

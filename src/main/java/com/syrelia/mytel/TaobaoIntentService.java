/*
 * Turns each incoming push message into a system notification and an in-app broadcast. onMessage
 * parses the "body" extra as JSON to get url, title and text. It builds a tap intent that opens
 * NavActivity with the message id, extData, url and "from"="push". It also builds a delete intent
 * that broadcasts "notification_cancelled" when the user dismisses the notification. A static
 * counter supplies the request codes and notification ids.
 */
package com.syrelia.mytel;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrelia.mytel.nav.NavActivity;
import com.taobao.agoo.TaobaoBaseIntentService;

public class TaobaoIntentService extends TaobaoBaseIntentService {

    @Override
    @TargetApi(16)
    protected void onMessage(Context context, Intent intent) {
        // The body must be a JSON object string; fields missing from it come back as null from
        // getString.
        JSONObject params = JSON.parseObject(intent.getStringExtra("body"));
        String url = params.getString("url");

        Intent popupIntent = new Intent(this, NavActivity.class);
        // NEW_TASK is needed because the activity is started from a service context rather than
        // from an activity.
        popupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        popupIntent.putExtra("id", intent.getStringExtra("id"));
        popupIntent.putExtra("extData", intent.getStringExtra("extData"));
        popupIntent.putExtra("url", url);
        popupIntent.putExtra("from", "push");

        // Each nextNotificationId() call advances the counter, so this request code, the delete
        // intent's code and the notification id are consecutive. For the first message they are
        // 100, 101 and 102. Distinct request codes keep different messages' PendingIntents from
        // overwriting each other.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, nextNotificationId(), popupIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        //在用户清除通知时，跟踪通知状态触发回调
        Intent deleteIntent = new Intent();
        deleteIntent.setAction("notification_cancelled");
        deleteIntent.putExtra("type", 3);
        deleteIntent.putExtra("id", intent.getStringExtra("id"));
        deleteIntent.putExtra("extData", intent.getStringExtra("extData"));
        // FLAG_ONE_SHOT lets this dismissal broadcast be sent only once.
        PendingIntent deleteP = PendingIntent.getBroadcast(this, nextNotificationId(), deleteIntent, PendingIntent.FLAG_ONE_SHOT);

        NotificationManager notificationMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Android 8.0 and later require a channel, so "high" is created before posting; creating
        // an existing channel again leaves it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("high", "high", NotificationManager.IMPORTANCE_HIGH);
            notificationMgr.createNotificationChannel(channel);
        }

        String title = params.getString("title");
        String text = params.getString("text");

        Notification notification = new NotificationCompat.Builder(this, "high")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.icon_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(deleteP)
                .build();
        // A new id per message makes notifications stack instead of replacing one another.
        notificationMgr.notify(nextNotificationId(), notification);

        Intent actionIntent = new Intent("BROADCAST_RECEIVE_PUSH");
        actionIntent.putExtra("title", title);
        actionIntent.putExtra("text", text);
        actionIntent.putExtra("url", url);
        // setPackage restricts the broadcast to receivers inside this app.
        actionIntent.setPackage(getPackageName());
        sendBroadcast(actionIntent);
    }

    /**
     * Static, so ids keep rising across messages for the life of the process, starting at 100.
     */
    private static volatile int notificationId = 100;

    private synchronized int nextNotificationId() {
        return notificationId++;
    }

    @Override
    protected void onRegistered(Context context, String s) {

    }

    @Override
    protected void onUnregistered(Context context, String s) {

    }

    @Override
    protected void onError(Context context, String s) {

    }
}

/*
 * Shows and removes an ongoing status-bar notification for lock-screen hints. showKeyGuardHint
 * joins the title/text pairs into one content line and posts it under notification id 1.
 * dismissKeyGuardHint cancels that same id, so a repeated show replaces the earlier notification
 * instead of adding another.
 */
package com.syrelia.xiaohao.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.syrelia.xiaohao.R;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.nav.NavActivity;

import java.util.List;

public class KeyguardHintNotifier implements LockScreenTipManager.LockScreenNotifyHelper {

    private Context context = AppContext.getApplication();
    private NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Pairs titles and texts by index as title:text and joins the pairs with ", ". For example,
     * titles [A, B] and texts [x, y] give "A:x, B:y", and empty lists give "". The loop follows
     * hintTexts, so hintTitles needs at least as many entries.
     */
    private String buildHintText(List<String> hintTitles, List<String> hintTexts) {
        String hint = "";
        for (int i = 0; i < hintTexts.size(); ++i) {
            if (!TextUtils.isEmpty(hint)) {
                hint += ", ";
            }
            hint += hintTitles.get(i) + ":" + hintTexts.get(i);
        }

        return hint;
    }

    @Override
    public void showKeyGuardHint(List<String> hintTitles, List<String> hintTexts) {

        Intent notificationIntent = new Intent(context, NavActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("url", "https://mobile-service.example/xiaohao/home.htm");
        // With request code 1 and FLAG_UPDATE_CURRENT, a PendingIntent that already exists takes
        // this intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0x1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String CHANNEL_ONE_ID = "low";
        // Notification channels exist only from API 26. The channel is created on each show, and
        // on older versions the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ONE_NAME = "low";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Building the notification
        Notification notification = new NotificationCompat
                .Builder(context, CHANNEL_ONE_ID)
                .setSmallIcon(R.drawable.icon_notification)
                .setContentTitle("小号助手")
                .setContentText(buildHintText(hintTitles, hintTexts))
                .setContentIntent(pendingIntent)
                .build();
        // The ongoing flag stops the user from swiping the notification away, so it stays until it
        // is cancelled in code.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        // send notification
        notificationManager.notify(1, notification);
    }

    @Override
    public void dismissKeyGuardHint() {
        notificationManager.cancel(1);
    }
}

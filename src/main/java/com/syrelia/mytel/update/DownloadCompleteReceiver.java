package com.syrelia.mytel.update;

import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.syrelia.mytel.common.AppContext;

final class DownloadCompleteReceiver extends BroadcastReceiver {

    final long downloadId;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        DownloadManager downloadmanager = (DownloadManager)AppContext.getApplication().getSystemService("download");
        android.app.DownloadManager.Query query = new android.app.DownloadManager.Query();
        query.setFilterById(new long[] {
            downloadId
        });
        Cursor cursor = downloadmanager.query(query);
        if(cursor.moveToFirst())
        {
            int i = cursor.getInt(cursor.getColumnIndex("status"));
            String s = cursor.getString(cursor.getColumnIndex("local_uri"));
            switch(i)
            {
            case 4:
            default:
                break;

            case 8:
                Application application = AppContext.getApplication();
                BroadcastReceiver broadcastreceiver = this;
                application.unregisterReceiver(broadcastreceiver);
                UpdateChecker.installApk(s);
                break;
            }
        }
        cursor.close();
    }

    DownloadCompleteReceiver(long l)
    {
        downloadId = l;
    }
}

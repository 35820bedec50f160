/*
 * Listens for the download-complete broadcast and queries one download by the id it was built
 * with. Once that download reports success, it unregisters itself from the application and passes
 * the local file URI to UpdateChecker.installApk.
 */
package com.syrelia.mytel.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.syrelia.mytel.common.AppContext;

final class DownloadCompleteReceiver extends BroadcastReceiver {

    /**
     * Comes from DownloadManager.enqueue in startDownload; the query filters on this id alone.
     */
    final long downloadId;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        DownloadManager downloadManager = (DownloadManager)AppContext.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        android.app.DownloadManager.Query query = new android.app.DownloadManager.Query();
        query.setFilterById(new long[] {
            downloadId
        });
        Cursor cursor = downloadManager.query(query);
        if(cursor.moveToFirst())
        {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            switch(status)
            {
            // Any status other than success does nothing and keeps the receiver registered, so a
            // later broadcast queries again.
            case DownloadManager.STATUS_PAUSED:
            default:
                break;

            case DownloadManager.STATUS_SUCCESSFUL:
                AppContext.getApplication().unregisterReceiver(this);
                UpdateChecker.installApk(localUri);
                break;
            }
        }
        cursor.close();
    }

    DownloadCompleteReceiver(long downloadId)
    {
        this.downloadId = downloadId;
    }
}

/*
 * A dialog button listener that starts the update download for the response data it was built
 * with.
 */
package com.syrelia.mytel.update;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.syrelia.mytel.update.mtop.MtopClientMudpUpdateResponseData;

final class UpdateClickListener implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int i)
    {
        // The https address is used unless it is null or empty, in which case packageUrl is used.
        String url = TextUtils.isEmpty(updateData.main.httpsUrl) ? updateData.main.packageUrl : updateData.main.httpsUrl;
        UpdateChecker.startDownload(url);
    }

    final MtopClientMudpUpdateResponseData updateData;

    UpdateClickListener(MtopClientMudpUpdateResponseData mtopclientmudpupdateresponsedata)
    {
        updateData = mtopclientmudpupdateresponsedata;
    }
}

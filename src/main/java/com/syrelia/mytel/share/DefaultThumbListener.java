/*
 * Fallback callback for the WeChat share path that ignores the event it receives and sends the web
 * page with the app launcher icon as the thumbnail. It keeps the share type and content it was
 * built with, so the page still goes out without the remote image.
 */
package com.syrelia.mytel.share;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.syrelia.mytel.R;
import com.taobao.phenix.intf.event.IPhenixListener;

final class DefaultThumbListener implements IPhenixListener<com.taobao.phenix.intf.event.a> {
    final ShareType shareType;
    final Context context;
    final ShareContent content;

    DefaultThumbListener(ShareType type, Context context, ShareContent content){
        shareType = type;
        this.context = context;
        this.content = content;
    }

    @Override
    public boolean onHappen(com.taobao.phenix.intf.event.a event) {
        return sendWithDefaultThumb(event);
    }

    public boolean sendWithDefaultThumb(com.taobao.phenix.intf.event.a event){
        // Only wechatFriends maps to true, which sendWebpageToWX turns into the timeline scene;
        // the launcher bitmap is decoded on every call and recycled there.
        ShareHelper.sendWebpageToWX(
                shareType == ShareType.wechatFriends,
                BitmapFactory.decodeResource(context.getResources(), R.drawable.mytel_app_launcher),
                content
        );
        return true;
    }
}

/*
 * Success callback for the WeChat share path: it takes the bitmap from the event and sends the
 * page with that bitmap as the thumbnail, choosing the timeline scene only for wechatFriends.
 */
package com.syrelia.mytel.share;

import com.taobao.phenix.intf.event.IPhenixListener;

final class ThumbListener implements IPhenixListener<com.taobao.phenix.intf.event.e> {
    final ShareType shareType;
    final ShareContent content;

    ThumbListener(ShareType type, ShareContent content){
        shareType = type;
        this.content = content;
    }

    @Override
    public boolean onHappen(com.taobao.phenix.intf.event.e event) {
        return sendWithThumb(event);
    }

    public boolean sendWithThumb(com.taobao.phenix.intf.event.e event){
        ShareHelper.sendWebpageToWX(
                shareType == ShareType.wechatFriends,
                event.a().getBitmap(),
                content
        );
        return true;
    }
}

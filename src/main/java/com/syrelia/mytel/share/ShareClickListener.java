/*
 * One click handler shared by every view of the share panel, dispatching on view id. A tap on the
 * background only hides the panel. Each of the four share buttons calls ShareHelper.share with its
 * own ShareType and the activity's content, then hides the panel.
 */
package com.syrelia.mytel.share;

import android.view.View;

import com.syrelia.mytel.R;

class ShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareClickListener(ShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.share_background){
            activity.hidePanel();
        } else if(v.getId() == R.id.share_layout){
            // 防止穿透

        } else if(v.getId() == R.id.share_wechat){
            // The share starts before the hide animation, so the request goes out while the panel
            // is still on screen.
            ShareHelper.share(activity, ShareType.wechat, activity.content);
            activity.hidePanel();
        } else if(v.getId() == R.id.share_moments){
            ShareHelper.share(activity, ShareType.wechatFriends, activity.content);
            activity.hidePanel();
        } else if(v.getId() == R.id.share_copy){
            ShareHelper.share(activity, ShareType.copy, activity.content);
            activity.hidePanel();
        } else if(v.getId() == R.id.share_message){
            ShareHelper.share(activity, ShareType.message, activity.content);
            activity.hidePanel();
        }
    }
}

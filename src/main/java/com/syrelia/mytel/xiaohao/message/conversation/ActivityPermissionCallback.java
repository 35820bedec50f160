/*
 * Handles the outcome of the READ_SMS request: a grant loads the conversation list, and a denial
 * shows a toast and closes the activity.
 */
package com.syrelia.mytel.xiaohao.message.conversation;

import android.widget.Toast;

import com.syrelia.mytel.base.PermissionCallback;
import com.syrelia.xiaohao.SecretNumberManager;

class ActivityPermissionCallback implements PermissionCallback {//Activity 权限回调

    final XiaohaoConversationActivity activity;

    ActivityPermissionCallback(XiaohaoConversationActivity activity) {
        this.activity = activity;
    }//当权限通过时就会初始化会话列表

    @Override
    //对话框权限允许时的回调方法
    public void onPermissionGranted(boolean always) {
        // When always is true the user slot is refreshed first; the conversation list is
        // initialised in both cases.
        if (always) {
            SecretNumberManager.getInstance().updateUserSlot(true, null);//更新号码槽
        }
        activity.initConversation();//初始化会话列表
    }

    @Override
    //对话框权限拒绝时的回调方法
    public void onPermissionDenied(boolean always) {
        Toast.makeText(activity, "请打开短信权限", Toast.LENGTH_SHORT).show();//弹出请打开短信权限
        activity.finish();//结束
    }
}

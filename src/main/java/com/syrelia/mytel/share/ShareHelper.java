/*
 * Entry point for all sharing. share with only content opens ShareActivity so the user can pick a
 * target. share with a type acts at once: it copies to the clipboard, opens an SMS composer, or
 * loads the thumbnail and hands off to ThumbListener or DefaultThumbListener, both of which end in
 * sendWebpageToWX. init must run before any WeChat share, because that path uses the static wxapi
 * it creates.
 */
package com.syrelia.mytel.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.taobao.phenix.intf.Phenix;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareHelper {
    /**
     * Set by init and used by both share and sendWebpageToWX; it stays null until init has run.
     */
    public static IWXAPI wxapi;

    public static void init(Context context, String appId){
        wxapi = WXAPIFactory.createWXAPI(context, appId, true);
        wxapi.setLogImpl(new WXLogAdapter());
        wxapi.registerApp(appId);
    }

    public static void share(Context context, ShareContent content){
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    public static void share(Context context, ShareType type, ShareContent content){
        if(content == null){
            return;
        }
        switch(type){
            case copy:
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The text and page URL are joined by one space, so text "Hi" with pageUrl "p"
                // copies as "Hi p", and with both fields empty the clip is a single space.
                ClipData clipData = ClipData.newPlainText("number", content.text + " " + content.pageUrl);
                manager.setPrimaryClip(clipData);
                Toast.makeText(context, "已将分享内容复制到剪切板", Toast.LENGTH_SHORT).show();
                break;

            case message:
                // A smsto: URI with no number opens a composer with no recipient, and the sms_body
                // extra fills in the same space-joined text as the copy case.
                Uri uri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", content.text + " " + content.pageUrl);
                context.startActivity(intent);
                break;

            case wechat:
            case wechatFriends:
                if(!wxapi.isWXAppInstalled()){
                    Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Load the thumbnail; on failure the app launcher icon is used instead
                Phenix.instance()
                        .a(content.thumbUrl)
                        .b(new ThumbListener(type, content))
                        .a(new DefaultThumbListener(type, context, content))
                        .e();
                break;
        }
    }

    /**
     * A true scene selects the timeline and false the chat session; the bitmap is recycled right
     * after setThumbImage, so callers must not use it after this call.
     */
    static void sendWebpageToWX(boolean scene, Bitmap bitmap, ShareContent content){
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = new WXWebpageObject(content.pageUrl);
        msg.title = content.title;
        msg.description = content.text;
        msg.setThumbImage(bitmap);
        if(bitmap != null){
            bitmap.recycle();
        }
        req.message = msg;
        // The transaction id is the current time in milliseconds, written as a decimal string.
        req.transaction = System.currentTimeMillis() + "";
        req.scene = scene ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);
    }
}

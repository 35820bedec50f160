/*
 * Opens the share panel through ShareHelper from a launched page and clicks its targets, checking
 * the toast, the clipboard text, the SMS intent and when the panel finishes; a last test delivers
 * a WeChat response intent to WXEntryActivity and expects it to close. Each test gets a driver
 * built with newProcess, and openPanel returns the activity that settle reports on top.
 */
package com.syrelia.mytel.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.R;
import com.syrelia.mytel.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The share panel that a page's share call opens: WeChat (not installed here), copy and SMS; and
 * WeChat's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private final AppDriver driver = new AppDriver().newProcess();

    private ShareActivity openPanel() {
        Activity page = driver.launch();
        // The copy and SMS texts below are this text and URL joined by one space; the empty first
        // argument does not appear in them.
        ShareHelper.share(page, new ShareContent("", "MyTel", "来用MyTel", "http://app.example/invite.htm"));
        // The cast fails unless the share call left the panel as the top activity.
        return (ShareActivity) driver.settle();
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void panelReportsWechatMissingCopiesTheLinkAndOpensSms() {
        ShareActivity panel = openPanel();
        panel.findViewById(R.id.share_wechat).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // The clipboard holds text, a space, then the URL.
        panel.findViewById(R.id.share_copy).performClick();
        assertEquals("来用MyTel http://app.example/invite.htm",
                clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        // The SMS target starts an ACTION_SENDTO intent with an empty smsto: address and the same
        // joined text as sms_body.
        panel.findViewById(R.id.share_message).performClick();
        Intent sms = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("来用MyTel http://app.example/invite.htm", sms.getStringExtra("sms_body"));

        // The panel finishes after a delay rather than at once; 500 ms is enough for it to be
        // finishing.
        driver.advance(500);
        assertTrue(panel.isFinishing());
    }

    @Test
    public void onlyATapOutsideThePanelClosesItWithoutSharing() {
        ShareActivity panel = openPanel();
        // A tap on the panel's own layout must not count as outside, so it stays open after 500
        // ms.
        panel.findViewById(R.id.share_layout).performClick();
        driver.advance(500);
        assertFalse(panel.isFinishing());

        panel.findViewById(R.id.share_background).performClick();
        driver.advance(500);
        assertTrue(panel.isFinishing());
        // Closing from the background neither copies nor shows a toast.
        assertNull(clipboard().getPrimaryClip());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void wechatCallbackIsTakenAndTheEntryCloses() {
        driver.launch();
        // A successful send response, written into the bundle the entry activity reads.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        resp.transaction = "1";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        // The extras carry the token key, content, SDK version 1 and sending package; the checksum
        // extra is built from the same content, version and package values.
        Intent callback = new Intent().setClassName(AppDriver.app(), WXEntryActivity.class.getName())
                .putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        driver.deliver(callback);
        // deliver adds the started activity last to shown; it must have taken the response and
        // finished.
        Activity entry = driver.shown.get(driver.shown.size() - 1);
        assertTrue(entry instanceof WXEntryActivity);
        assertTrue(entry.isFinishing());
    }
}

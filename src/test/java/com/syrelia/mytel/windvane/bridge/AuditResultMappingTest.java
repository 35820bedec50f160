/*
 * Checks how AuditResultListener turns each RPSDK audit status into a reply on the callback
 * context built by starter(). A status is posted through RPJSBridge's auditResult action and
 * reaches the listener registered with RPSDK.setRPCompletedListener. The listener's reply is
 * captured in the reply field, prefixed with ok or fail. Pass and in-audit arrive on the success
 * channel, AUDIT_FAIL and AUDIT_EXCEPTION on the failure channel, an unknown status reads as
 * AUDIT_IN_AUDIT, and a null status fails with only a message.
 */
package com.syrelia.mytel.windvane.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.jsbridge.s;

import com.alibaba.security.rp.RPSDK;
import com.alibaba.security.rp.jsbridge.RPJSBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The verification page's audit status reaches the page that started the verification: pass and
 * in-audit as successes, the others as failures, each with its "ret" and message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuditResultMappingTest {

    /**
     * Last reply text, written by whichever of starter()'s two callbacks fired, as "ok " or "fail
     * " plus the response. Each report overwrites it.
     */
    private String reply;

    private i starter() {
        // The first lambda receives success replies and the second failures, so the prefix tells
        // the channel apart.
        return new WVCallBackContext(response -> reply = "ok " + response, response -> reply = "fail " + response);
    }

    /** The verification page reports the status; returns the starting page's reply. */
    private JSONObject reported(String auditStatus) throws Exception {
        // A new listener with a fresh starter context is registered for every report, so no check
        // depends on an earlier one.
        RPSDK.setRPCompletedListener(new AuditResultListener(null, starter(), new s()));
        RPJSBridge page = new RPJSBridge();
        page.initialize(RuntimeEnvironment.getApplication(), null);
        // The verification page's own callback context discards its reply; only the listener's
        // reply to the starter is inspected.
        page.execute("auditResult", "{\"auditStatus\":\"" + auditStatus + "\"}",
                new WVCallBackContext(response -> { }, response -> { }));
        // Drops everything up to the first space and parses the rest: "ok
        // {\"ret\":\"AUDIT_PASS\",...}" yields the JSON object with ret AUDIT_PASS.
        return new JSONObject(reply.substring(reply.indexOf(' ') + 1));
    }

    @Test
    public void eachAuditOutcomeRepliesOnItsChannel() throws Exception {
        assertEquals("AUDIT_PASS", reported("AUDIT_PASS").getString("ret"));
        assertEquals("ok", reply.substring(0, 2));
        assertEquals("认证审核中", reported("AUDIT_IN_AUDIT").getString("msg"));
        assertEquals("ok", reply.substring(0, 2));
        // A status the mapping does not know is reported as AUDIT_IN_AUDIT.
        assertEquals("AUDIT_IN_AUDIT", reported("UNHEARD_OF").getString("ret"));
        JSONObject failed = reported("AUDIT_FAIL");
        assertEquals("fail", reply.substring(0, 4));
        assertEquals("AUDIT_FAIL", failed.getString("ret"));
        assertEquals("认证失败", failed.getString("msg"));
        assertEquals("AUDIT_NOT", reported("AUDIT_NOT").getString("ret"));

        // onAuditResult is also called directly, without the bridge. AUDIT_EXCEPTION fails with
        // the generic failure message, and null fails with a message and no ret key.
        new AuditResultListener(null, starter(), new s()).onAuditResult(RPSDK.AUDIT.AUDIT_EXCEPTION);
        assertEquals("fail {\"ret\":\"AUDIT_EXCEPTION\",\"msg\":\"认证失败\"}", reply);
        new AuditResultListener(null, starter(), new s()).onAuditResult(null);
        assertFalse(reply.contains("ret"));
        assertEquals("fail {\"msg\":\"认证结果为空\"}", reply);
    }
}

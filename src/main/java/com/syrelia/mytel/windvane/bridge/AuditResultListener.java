/*
 * Relays an RPSDK audit outcome back through a stored call context. The constructor captures a
 * plugin, the call context and a prepared result object. onAuditResult picks a branch from the
 * audit code and answers exactly once. Passing or pending audits go through callContext.a with a
 * fresh object tagged "HY_Success"; every other case, including a null audit, goes through
 * callContext.b with the shared result.
 */
package com.syrelia.mytel.windvane.bridge;

import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.jsbridge.s;

import com.alibaba.security.rp.RPSDK;

class AuditResultListener implements RPSDK.RPCompletedListener {
    final BaseWVPlugin plugin;
    final i callContext;
    final s result;

    AuditResultListener(BaseWVPlugin plugin, i callContext, s result) {
        this.plugin = plugin;
        this.callContext = callContext;
        this.result = result;
    }


    @Override
    public void onAuditResult(RPSDK.AUDIT audit) {
        if (audit != null) {
            // The int from getAudit() is matched against enum ordinals, so each branch relies on
            // the declaration order of RPSDK.AUDIT.
            if (audit.getAudit() == RPSDK.AUDIT.AUDIT_PASS.ordinal()) {
                s success = new s("HY_Success");
                success.a("msg", "认证通过");
                success.a("ret", "AUDIT_PASS");
                callContext.a(success);
            } else if (audit.getAudit() == RPSDK.AUDIT.AUDIT_IN_AUDIT.ordinal()) {
                s success = new s("HY_Success");
                success.a("msg", "认证审核中");
                success.a("ret", "AUDIT_IN_AUDIT");
                callContext.a(success);
            } else {
                // A code matching none of these three leaves "ret" on the shared result as it was;
                // "msg" is set either way before callContext.b.
                if (audit.getAudit() == RPSDK.AUDIT.AUDIT_EXCEPTION.ordinal()) {
                    result.a("ret", "AUDIT_EXCEPTION");
                } else if (audit.getAudit() == RPSDK.AUDIT.AUDIT_NOT.ordinal()) {
                    result.a("ret", "AUDIT_NOT");
                } else if (audit.getAudit() == RPSDK.AUDIT.AUDIT_FAIL.ordinal()) {
                    result.a("ret", "AUDIT_FAIL");
                }
                result.a("msg", "认证失败");
                callContext.b(result);
            }
        } else {
            result.a("msg", "认证结果为空");
            callContext.b(result);
        }
    }
}

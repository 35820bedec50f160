package com.alibaba.security.rp.scanface;

/**
 * Hears a verification's audit status (RPSDK.AUDIT's getAudit()).
 */
public interface AuditResultCallback {
    void onAuditStatus(int auditStatus);
}

/*
 * Callback through which CheckRunnable delivers a device risk result; the value it returns is
 * ignored there.
 */
package com.ali.money.shield.mssdk.app.receiver;

import com.ali.money.shield.mssdk.app.api.CheckResult;

public interface ResultCallback {
    CheckResult onResult(CheckResult checkResult);
}

/*
 * Carries the outcome of one device risk check: a result code from the RESULT_ constants, an error
 * message, and the two JSON reports that ScanManager.buildReport produces.
 */
package com.ali.money.shield.mssdk.app.api;

public class CheckResult {

    public int resultCode; // 检测结果
    public String message; // 失败返回码说明
    /**
     * Summary flags only; originJson is the same object serialized again with the app list under
     * ext when there is one.
     */
    public String syncJson; // 同步json
    public String originJson; // 原始json

    public static final int RESULT_SUCCESS = 0; // 成功
    public static final int RESULT_EXCEPTION = -2; // 未知异常（Throwable）
    public static final int RESULT_TIMEOUT = -1; // 超时
    public static final int RESULT_NO_NETWORK = -3; // 无网络
    /**
     * Levels 1 and 2 make buildReport mark the device unsafe; level 3 does not.
     */
    public static final int VIRUS_RISK_LEVEL_HIGH = 1; // 高风险病毒
    public static final int VIRUS_RISK_LEVEL_WEAK = 3; // 弱风险病毒
    public static final int VIRUS_RISK_LEVEL_LOW = 2; // 中风险病毒

    public CheckResult(int resultCode, String message, String syncJson, String originJson) {
        this.resultCode = resultCode;
        this.message = message;
        this.syncJson = syncJson;
        this.originJson = originJson;
    }
}

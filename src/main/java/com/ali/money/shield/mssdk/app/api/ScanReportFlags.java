/*
 * Summarizes a finished check and names the keys of the JSON report; buildReport fills each field
 * and copies it into the JSON under the matching key, with apps nested under ext only in the
 * origin report.
 */
package com.ali.money.shield.mssdk.app.api;

public class ScanReportFlags {

    public static final String CLIENT_TYPE = "ctype";
    public static final String MS_VERSION = "ver";
    public static final String CTU = "ctu";
    public static final String EXTENSION = "ext";
    public static final String APPS = "apps";
    public static final String MS_INSTALLED = "ms";
    public static final String RESULT = "result";
    public static final String MESSAGE = "message";
    public static final String SAFE = "safe";

    public boolean msInstalled;// 安全组件是否安装
    public int msVersion;// 安全组件的版本
    public boolean cloudTrusted;// 云端的信任
    public int result;// 返回码，0为成功，非0为失败
    public boolean safe;// 是否安全
}

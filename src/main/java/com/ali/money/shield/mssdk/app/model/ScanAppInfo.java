package com.ali.money.shield.mssdk.app.model;

/**
 * One app as the cloud scan request lists it.
 */
public class ScanAppInfo {
    public String fileMd5;
    public String pkgName;
    public String appName;
    public String sigMd5;
    public long fileSize;
    public String updateTime;
    public String verName;
    public String extra;
}

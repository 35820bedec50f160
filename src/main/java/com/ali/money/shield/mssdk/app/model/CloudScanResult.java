/*
 * Plain holder for one package's verdict fields, each also present on AppVirusScanInfo, with no
 * logic of its own.
 */
package com.ali.money.shield.mssdk.app.model;

public class CloudScanResult {
    public int virusType;
    public int virusLevel;
    public String pkgName;
    public String sigMD5String;
    public String virusName;
    public boolean isVirus;
    public String virusDesc;
    public boolean isCtu;
    public String genuinePkgName;
}

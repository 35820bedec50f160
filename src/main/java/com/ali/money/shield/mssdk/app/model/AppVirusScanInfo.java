/*
 * Holds one installed app's identity, install times, file and signature hashes and virus verdict
 * as public mutable fields. UninstallReceiver reads rows of this type from AppVirusDatabase to
 * build an uninstall report. A bare instance with only pkgName set serves as the key for deleting
 * a row.
 */
package com.ali.money.shield.mssdk.app.model;

public class AppVirusScanInfo {
    public String appName;
    public String pkgName;
    public String sourceDir;
    public int verCode;
    public String verName;
    public long firstInstallTime;  //installTime
    public long latestUpdateTime;  //updateTime
    public String signMD5String;
    public String fileMD5String;
    public String sigMD5String;
    public long fileSize;
    /**
     * isVirus, isCtu and needUpdate start false, so a record built without any scan result reads
     * as not flagged and not needing an update.
     */
    public boolean isVirus = false;
    public int virusType;
    public int virusLevel;
    public String virusName;
    public String genuinePkgName;
    public String virusDesc;
    public long checkTime;
    public boolean isCtu = false;
    public boolean needUpdate = false;
    public int uid;
    public String fileName;

    /**
     * Gives a readable dump for logging; signMD5String, uid and fileName are left out of the
     * string.
     */
    @Override
    public String toString() {
        return "AppVirusScanInfo{" +
                "appName='" + appName + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", sourceDir='" + sourceDir + '\'' +
                ", verCode=" + verCode+
                ",verName="+verName+
                ", firstInstallTime=" + firstInstallTime +
                ", latestUpdateTime=" + latestUpdateTime +
                ", fileMD5String='" + fileMD5String + '\'' +
                ", sigMD5String='" + sigMD5String + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", isVirus=" + isVirus +
                ", virusType=" + virusType +
                ", virusLevel=" + virusLevel +
                ", virusName='" + virusName + '\'' +
                ", genuinePkgName='" + genuinePkgName + '\'' +
                ", virusDesc='" + virusDesc + '\'' +
                ", checkTime=" + checkTime +
                ", isCtu=" + isCtu +
                ", needUpdate=" + needUpdate +
                '}';
    }
}

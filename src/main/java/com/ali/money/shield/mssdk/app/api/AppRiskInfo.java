/*
 * Holds one risky app's scan details as public fields, plus the short JSON keys under which
 * ScanManager.buildReport writes each field into the report's app entries.
 */
package com.ali.money.shield.mssdk.app.api;

public class AppRiskInfo {
    public String appName;
    public String pkgName;
    public String virusName;
    public int virusType;
    public int virusLevel;
    public String genuinePkgName; // 官方包名
    public String virusDesc; // 描述
    /**
     * Set for each app; buildReport marks the whole report as cloud-trusted if any app in the list
     * has it.
     */
    public boolean cloudTrusted;

    public static final String APP_NAME = "nm";
    public static final String PKG_NAME = "pn";
    public static final String VIRUS_NAME = "vn";
    public static final String VIRUS_TYPE = "vt";
    public static final String VIRUS_LEVEL = "vl";
    /**
     * No field matches this key: buildReport stores a CRC32 of package name, virus type and virus
     * name under it, encrypted with the app key and URL-encoded.
     */
    public static final String VIRUS_DIGEST = "dig";
    public static final String OFFICIAL_PKG_NAME = "opn";
    public static final String VIRUS_DESC = "vd";
    public static final String CTU = "ctu";

    @Override
    public String toString() {
        // Leaves out cloudTrusted, so log lines built from this string do not show the trust flag.
        return "AppsRiskInfo{" + "appName='" + appName + '\'' + ", pkgName='" + pkgName + '\''
                + ", virusName='" + virusName + '\'' + ", virusType=" + virusType + ", virusLevel="
                + virusLevel + ", genuinePkgName='" + genuinePkgName + '\'' + ", virusDesc='"
                + virusDesc + '\'' + '}';
    }
}

/*
 * Holds the update request's parameters as private fields with getters and setters. The four
 * upper-case fields name the API and its version and hold two flags, and requestUpdate never
 * changes their defaults. requestUpdate fills only updateTypes, identifier, brand, model,
 * apiLevel, appVersion, netStatus and sysOsVersion; every other field keeps its initial null, 0 or
 * false.
 */
package com.syrelia.mytel.update.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopClientMudpUpdateRequest implements IMTOPDataObject {

    /**
     * Changing this name or VERSION changes the target of every request built from this class.
     */
    private String API_NAME = "mtop.client.mudp.update";

    private String VERSION = "1.0";

    private boolean NEED_ECODE = false;

    private boolean NEED_SESSION = true;

    public String getAPI_NAME() {
	return API_NAME;
    }

    public void setAPI_NAME(String aPI_NAME) {
	API_NAME = aPI_NAME;
    }

    public String getVERSION() {
	return VERSION;
    }

    public void setVERSION(String vERSION) {
	VERSION = vERSION;
    }

    public boolean isNEED_ECODE() {
	return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean nEED_ECODE) {
	NEED_ECODE = nEED_ECODE;
    }

    public boolean isNEED_SESSION() {
	return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean nEED_SESSION) {
	NEED_SESSION = nEED_SESSION;
    }

	/**
	 * Set from AppContext.getVersion() in requestUpdate.
	 */
	private String appVersion = null;

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	/**
	 * City and locale are never set by requestUpdate and stay null.
	 */
	private String city = null;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * JSON 数组字符串
	 */
	private String updateTypes = null;

	public String getUpdateTypes() {
		return updateTypes;
	}

	public void setUpdateTypes(String updateTypes) {
		this.updateTypes = updateTypes;
	}

	private String locale = null;

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * arg1 to arg10 are never set by requestUpdate and stay null.
	 */
	private String arg7 = null;

	public String getArg7() {
		return arg7;
	}

	public void setArg7(String arg7) {
		this.arg7 = arg7;
	}

	private String arg6 = null;

	public String getArg6() {
		return arg6;
	}

	public void setArg6(String arg6) {
		this.arg6 = arg6;
	}

	private String arg9 = null;

	public String getArg9() {
		return arg9;
	}

	public void setArg9(String arg9) {
		this.arg9 = arg9;
	}

	private String arg8 = null;

	public String getArg8() {
		return arg8;
	}

	public void setArg8(String arg8) {
		this.arg8 = arg8;
	}

	/**
	 * Stays false, as does jailBreak, because requestUpdate never sets either.
	 */
	private boolean joinBeta = false;

	public boolean isJoinBeta() {
		return joinBeta;
	}

	public void setJoinBeta(boolean joinBeta) {
		this.joinBeta = joinBeta;
	}

	/**
	 * Filled with Build.VERSION.RELEASE, the release string rather than the API level.
	 */
	private String sysOsVersion = null;

	public String getSysOsVersion() {
		return sysOsVersion;
	}

	public void setSysOsVersion(String sysOsVersion) {
		this.sysOsVersion = sysOsVersion;
	}

	/**
	 * Stays 0, like dexpatchVersion and patchVersion.
	 */
	private long ocmodelV = 0;

	public long getOcmodelV() {
		return ocmodelV;
	}

	public void setOcmodelV(long ocmodelV) {
		this.ocmodelV = ocmodelV;
	}

	private String model = null;

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * Brand and model come from Build.BRAND and Build.MODEL.
	 */
	private String brand = null;

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	/**
	 * Filled with Build.VERSION.SDK_INT, widened from int to long.
	 */
	private long apiLevel = 0;

	public long getApiLevel() {
		return apiLevel;
	}

	public void setApiLevel(long apiLevel) {
		this.apiLevel = apiLevel;
	}

	private long dexpatchVersion = 0;

	public long getDexpatchVersion() {
		return dexpatchVersion;
	}

	public void setDexpatchVersion(long dexpatchVersion) {
		this.dexpatchVersion = dexpatchVersion;
	}

	/**
	 * Passed through unchanged from the caller of UpdateChecker.update.
	 */
	private String identifier = null;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * requestUpdate sends 10 when the network type is 1 and 3 otherwise.
	 */
	private long netStatus = 0;

	public long getNetStatus() {
		return netStatus;
	}

	public void setNetStatus(long netStatus) {
		this.netStatus = netStatus;
	}

	private String arg3 = null;

	public String getArg3() {
		return arg3;
	}

	public void setArg3(String arg3) {
		this.arg3 = arg3;
	}

	private String arg2 = null;

	public String getArg2() {
		return arg2;
	}

	public void setArg2(String arg2) {
		this.arg2 = arg2;
	}

	private String arg5 = null;

	public String getArg5() {
		return arg5;
	}

	public void setArg5(String arg5) {
		this.arg5 = arg5;
	}

	private String arg4 = null;

	public String getArg4() {
		return arg4;
	}

	public void setArg4(String arg4) {
		this.arg4 = arg4;
	}

	private long patchVersion = 0;

	public long getPatchVersion() {
		return patchVersion;
	}

	public void setPatchVersion(long patchVersion) {
		this.patchVersion = patchVersion;
	}

	private String arg1 = null;

	public String getArg1() {
		return arg1;
	}

	public void setArg1(String arg1) {
		this.arg1 = arg1;
	}

	/**
	 * A request-side checksum that stays null; installApk reads the expected hash from the
	 * response's Main.md5 instead.
	 */
	private String md5Sum = null;

	public String getMd5Sum() {
		return md5Sum;
	}

	public void setMd5Sum(String md5Sum) {
		this.md5Sum = md5Sum;
	}

	private String arg10 = null;

	public String getArg10() {
		return arg10;
	}

	public void setArg10(String arg10) {
		this.arg10 = arg10;
	}

	private String arch = null;

	public String getArch() {
		return arch;
	}

	public void setArch(String arch) {
		this.arch = arch;
	}

	private boolean jailBreak = false;

	public boolean isJailBreak() {
		return jailBreak;
	}

	public void setJailBreak(boolean jailBreak) {
		this.jailBreak = jailBreak;
	}

	private String adhocUserId = null;

	public String getAdhocUserId() {
		return adhocUserId;
	}

	public void setAdhocUserId(String adhocUserId) {
		this.adhocUserId = adhocUserId;
	}

}

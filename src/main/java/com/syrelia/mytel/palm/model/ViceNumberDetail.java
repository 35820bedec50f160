/*
 * Serializable record for one secondary number. It has the same main-number, state, number and
 * type fields as UserMainPhoneNum, without userHint, and adds call, SMS and data usage. The usage
 * values are unparsed Strings and are only read and written.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

public class ViceNumberDetail implements Serializable {
	private static final long serialVersionUID = -7332839623726846456L;
	private Long mainServiceNum;
	private String state;
	private Long number;
	private Integer numerType;
	/**
	 * Usage figures are kept as text exactly as they were set; parse them before comparing or
	 * adding.
	 */
	private String callUsed;
	private String smsUsed;
	private String dataUsed;
	
	public Long getMainServiceNum() {
		return mainServiceNum;
	}
	public void setMainServiceNum(Long mainServiceNum) {
		this.mainServiceNum = mainServiceNum;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public Long getNumber() {
		return number;
	}
	public void setNumber(Long number) {
		this.number = number;
	}
	public Integer getNumerType() {
		return numerType;
	}
	public void setNumerType(Integer numerType) {
		this.numerType = numerType;
	}
	public String getCallUsed() {
		return callUsed;
	}
	public void setCallUsed(String callUsed) {
		this.callUsed = callUsed;
	}
	public String getSmsUsed() {
		return smsUsed;
	}
	public void setSmsUsed(String smsUsed) {
		this.smsUsed = smsUsed;
	}
	public String getDataUsed() {
		return dataUsed;
	}
	public void setDataUsed(String dataUsed) {
		this.dataUsed = dataUsed;
	}
	/**
	 * Lists every field, with null shown for any that was never set.
	 */
	@Override
	public String toString() {
		return "ViceNumberDetail [mainServiceNum=" + mainServiceNum
				+ ", state=" + state + ", number=" + number + ", numerType="
				+ numerType + ", callUsed=" + callUsed + ", smsUsed="
				+ smsUsed + ", dataUsed=" + dataUsed + "]";
	}
	
}

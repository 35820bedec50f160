/*
 * Serializable MTOP data object for one number on a user's account: the main service number, a
 * state string, the number, a hint and a type code. The numeric fields are boxed, so each one is
 * null until set.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class UserMainPhoneNum implements Serializable, IMTOPDataObject{
	/**
	 * Expected values for the state field, for callers to compare with equals; this class never
	 * checks state against them.
	 */
	public static final String STATUS_NORMAL="normal";
	public static final String STATUS_ARREARS_DOWN = "arrearsDown";
	public static final String STATUS_UNMANAGEABLE="unmanageable";
	public static final String STATUS_UNACTIVE="unactive";
	public static final String STATUS_ARREARS_LOST = "lost";
	
	private static final long serialVersionUID = 5459449400880396442L;
	private Long mainServiceNum;// 主服务号码
	private String state;// 用户状态
	private Long number;// 具体号码
	private String userHint;// 号码提示
	/**
	 * A boxed Integer, so a missing type stays null; unboxing it without a null check throws.
	 */
	private Integer numerType;// 号码类型
	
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
	public String getUserHint() {
		return userHint;
	}
	public void setUserHint(String userHint) {
		this.userHint = userHint;
	}
	@Override
	public String toString() {
		return "UserMainPhoneNum [mainServiceNum=" + mainServiceNum
				+ ", state=" + state + ", number=" + number + ", userHint="
				+ userHint + ", numerType=" + numerType + "]";
	}
	
}

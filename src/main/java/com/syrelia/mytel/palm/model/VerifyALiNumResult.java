/*
 * MTOP data object for a number check: a state, a yes/no answer held as a String, and a hint.
 * Unlike the other models here, it does not implement Serializable.
 */
package com.syrelia.mytel.palm.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VerifyALiNumResult implements IMTOPDataObject {
	private String state;
	/**
	 * A String rather than a boolean, so callers must compare its text, and null means it was
	 * never set.
	 */
	private String isALiNum;//是否阿里用户
	private String userHint;
	public String getIsALiNum() {
		return isALiNum;
	}
	public void setIsALiNum(String isALiNum) {
		this.isALiNum = isALiNum;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getUserHint() {
		return userHint;
	}
	public void setUserHint(String userHint) {
		this.userHint = userHint;
	}
	@Override
	public String toString() {
		return "VerifyALiNumResult [isALiNum=" + isALiNum + ", state=" + state
				+ ", userHint=" + userHint + "]";
	}	
}

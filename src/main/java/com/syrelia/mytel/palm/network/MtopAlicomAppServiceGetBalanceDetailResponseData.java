/*
 * Serializable MTOP payload for a balance query, combining one AccountBalance with an array of
 * PrepayInfo entries. Both are null until set.
 */
package com.syrelia.mytel.palm.network;

import com.syrelia.mytel.palm.model.AccountBalance;
import com.syrelia.mytel.palm.model.PrepayInfo;

import java.io.Serializable;
import java.util.Arrays;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomAppServiceGetBalanceDetailResponseData implements
		Serializable, IMTOPDataObject {

	private static final long serialVersionUID = -5957640825642955519L;
	private AccountBalance accountBalance;
	/**
	 * The setter stores the caller's array and the getter returns that same array, so element
	 * changes made by either side are shared.
	 */
	private PrepayInfo[] prepayInfo;
	public AccountBalance getAccountBalance() {
		return accountBalance;
	}
	public void setAccountBalance(AccountBalance accountBalance) {
		this.accountBalance = accountBalance;
	}
	public PrepayInfo[] getPrepayInfo() {
		return prepayInfo;
	}
	public void setPrepayInfo(PrepayInfo[] prepayInfo) {
		this.prepayInfo = prepayInfo;
	}
	/**
	 * Arrays.toString prints each PrepayInfo instead of the array's identity, and prints "null"
	 * when the array was never set.
	 */
	@Override
	public String toString() {
		return "MtopAlicomAppServiceGetBalanceDetailResponseData [accountBalance="
				+ accountBalance
				+ ", prepayInfo=" + Arrays.toString(prepayInfo) + "]";
	}
	
}

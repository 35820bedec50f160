/*
 * Serializable holder for a user's free-resource summary: a list of FreeResInfo items plus flow
 * amounts, fees, a level and a count of stacked flow. Every amount is kept as an unparsed String,
 * so units and number format come from whoever sets it. Any arithmetic must parse these strings
 * first. Only superposedFlowCount is a primitive int, and it reads 0 when never set. Accessors
 * only read and write fields, so calls can come in any order.
 */
package com.syrelia.mytel.palm.model;

import java.io.Serializable;
import java.util.List;

public class UserFreeResInfo implements Serializable {
	/**
	 * Deserialization checks this explicit value, so changing it stops earlier serialized
	 * instances from loading.
	 */
	private static final long serialVersionUID = -7914043084503240433L;
	/**
	 * Null until set; the setter stores the caller's list and the getter returns that same list,
	 * so changes made through either reference show up here.
	 */
	private List<FreeResInfo> freeResourceInfo;
	private String totalFlow;// 总流量
	private String levelFlow;// 级别流量
	private String preSurplusFlow;// 前向剩余流量
	private String usedFlow;// 已使用流量
	private String curSurplusFlow;// 当前剩余流量
	private String superposedFlow;// 累计叠加流量
	/**
	 * A primitive int, so an unset count and a real zero both read as 0.
	 */
	private int superposedFlowCount;// 已叠加次数
	private String cutLevel;
	private String curLevelFee;
	private String comboFee;
	private String outerFlow;
	private String outUsedFlow;
	private String levelUsedFlow;
	
	public String getLevelUsedFlow() {
		return levelUsedFlow;
	}
	public void setLevelUsedFlow(String levelUsedFlow) {
		this.levelUsedFlow = levelUsedFlow;
	}
	public String getOuterFlow() {
		return outerFlow;
	}
	public void setOuterFlow(String outerFlow) {
		this.outerFlow = outerFlow;
	}
	public String getOutUsedFlow() {
		return outUsedFlow;
	}
	public void setOutUsedFlow(String outUsedFlow) {
		this.outUsedFlow = outUsedFlow;
	}
	public String getComboFee() {
		return comboFee;
	}
	public void setComboFee(String comboFee) {
		this.comboFee = comboFee;
	}
	public String getCurLevelFee() {
		return curLevelFee;
	}
	public void setCurLevelFee(String curLevelFee) {
		this.curLevelFee = curLevelFee;
	}
	public String getCutLevel() {
		return cutLevel;
	}
	public void setCutLevel(String cutLevel) {
		this.cutLevel = cutLevel;
	}
	public int getSuperposedFlowCount() {
		return superposedFlowCount;
	}
	public void setSuperposedFlowCount(int superposedFlowCount) {
		this.superposedFlowCount = superposedFlowCount;
	}
	public List<FreeResInfo> getFreeResourceInfo() {
		return freeResourceInfo;
	}
	public void setFreeResourceInfo(List<FreeResInfo> freeResourceInfo) {
		this.freeResourceInfo = freeResourceInfo;
	}
	public String getTotalFlow() {
		return totalFlow;
	}
	public void setTotalFlow(String totalFlow) {
		this.totalFlow = totalFlow;
	}
	public String getLevelFlow() {
		return levelFlow;
	}
	public void setLevelFlow(String levelFlow) {
		this.levelFlow = levelFlow;
	}
	public String getPreSurplusFlow() {
		return preSurplusFlow;
	}
	public void setPreSurplusFlow(String preSurplusFlow) {
		this.preSurplusFlow = preSurplusFlow;
	}
	public String getUsedFlow() {
		return usedFlow;
	}
	public void setUsedFlow(String usedFlow) {
		this.usedFlow = usedFlow;
	}
	public String getCurSurplusFlow() {
		return curSurplusFlow;
	}
	public void setCurSurplusFlow(String curSurplusFlow) {
		this.curSurplusFlow = curSurplusFlow;
	}
	public String getSuperposedFlow() {
		return superposedFlow;
	}
	public void setSuperposedFlow(String superposedFlow) {
		this.superposedFlow = superposedFlow;
	}
	/**
	 * Prints the totals, cutLevel, both fees, the remaining and superposed flows, the count and
	 * the list, which is shown through the list's own toString. outerFlow, outUsedFlow and
	 * levelUsedFlow are not part of this text.
	 */
	@Override
	public String toString() {
		return "UserFreeResInfo [totalFlow=" + totalFlow + ", cutLevel="
				+ cutLevel + ", curLevelFee=" + curLevelFee + ", comboFee="
				+ comboFee + ", levelFlow=" + levelFlow + ", preSurplusFlow="
				+ preSurplusFlow + ", usedFlow=" + usedFlow
				+ ", curSurplusFlow=" + curSurplusFlow + ", superposedFlow="
				+ superposedFlow + ", superposedFlowCount="
				+ superposedFlowCount + ", freeResourceInfo="
				+ freeResourceInfo + "]";
	}	
}

/*
 * Payload of the slot query reply: a flag, a list of SlotDTO entries and two public text fields,
 * serializable with a fixed serialVersionUID.
 */
package com.syrelia.xiaohao.mtop;

import com.syrelia.xiaohao.model.SlotDTO;

import java.io.Serializable;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomUserSlotGetResponseData implements Serializable, IMTOPDataObject {

	private static final long serialVersionUID = -3503686324956133683L;

	private boolean ussdAlert;

	private List<SlotDTO> slots;
	
	/**
	 * Public with no accessor, and left out of toString, as is the next field.
	 */
	public String smsAgree;
	
	public String smsAppPushSwith;

	public List<SlotDTO> getSlots() {
		return slots;
	}

	public void setSlots(List<SlotDTO> slots) {
		this.slots = slots;
	}
	public boolean getUssdAlert() {
		return ussdAlert;
	}
	public void setUssdAlert(boolean ussdAlert) {
		this.ussdAlert = ussdAlert;
	}
	@Override
	public String toString() {
		// With nothing set, this returns "MtopAlicomUserSlotGetResponseData [ussdAlert=false,
		// slots=null]".
		return "MtopAlicomUserSlotGetResponseData [ussdAlert=" + ussdAlert + ", slots=" + slots + "]";
	}
}

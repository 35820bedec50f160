/*
 * Holds the secret config payload as a single ZtAPPConfigModel reference. It is null until set,
 * and toString prints it through its own toString.
 */
package com.syrelia.mytel.palm.network;

import com.syrelia.mytel.palm.model.ZtAPPConfigModel;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomSecretConfigGetResponseData implements Serializable,
        IMTOPDataObject {

    /**
     * Stays fixed so that serialized instances remain compatible as long as the field layout is
     * unchanged.
     */
    private static final long serialVersionUID = 2748759824452100203L;
    private ZtAPPConfigModel ztAPPConfig;

	public ZtAPPConfigModel getZtAPPConfig() {
		return ztAPPConfig;
	}
	public void setZtAPPConfig(ZtAPPConfigModel ztAPPConfig) {
		this.ztAPPConfig = ztAPPConfig;
	}
	@Override
	public String toString() {
		return "MtopAlicomSecretConfigGetResponseData [ztAPPConfig=" + ztAPPConfig + "]";
	}

	
}

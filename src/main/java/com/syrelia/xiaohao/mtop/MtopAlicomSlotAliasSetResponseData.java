package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Answer data: result is "true" when the server accepted the request.
 */
public class MtopAlicomSlotAliasSetResponseData implements IMTOPDataObject {

    public String result;
}

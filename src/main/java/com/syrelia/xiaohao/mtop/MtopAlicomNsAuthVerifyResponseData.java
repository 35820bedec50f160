package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Answer data; the client reads nothing from it.
 */
public class MtopAlicomNsAuthVerifyResponseData implements IMTOPDataObject {
}

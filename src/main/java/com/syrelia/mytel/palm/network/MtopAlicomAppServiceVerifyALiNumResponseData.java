package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Response data of mtop.alicom.appService.verifyALiNum; nothing reads its members.
 */
public class MtopAlicomAppServiceVerifyALiNumResponseData implements IMTOPDataObject {
}

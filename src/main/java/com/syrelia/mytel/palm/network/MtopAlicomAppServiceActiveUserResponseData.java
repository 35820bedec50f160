package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Response data of mtop.alicom.appService.activeUser; nothing reads its members.
 */
public class MtopAlicomAppServiceActiveUserResponseData implements IMTOPDataObject {
}

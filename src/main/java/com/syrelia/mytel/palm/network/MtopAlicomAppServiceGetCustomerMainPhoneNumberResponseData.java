package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Response data of mtop.alicom.appService.getCustomerMainPhoneNumber; nothing reads its members.
 */
public class MtopAlicomAppServiceGetCustomerMainPhoneNumberResponseData implements IMTOPDataObject {
}

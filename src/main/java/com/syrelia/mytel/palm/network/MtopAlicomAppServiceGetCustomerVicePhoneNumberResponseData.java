package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Response data of mtop.alicom.appService.getCustomerVicePhoneNumber; nothing reads its members.
 */
public class MtopAlicomAppServiceGetCustomerVicePhoneNumberResponseData implements IMTOPDataObject {
}

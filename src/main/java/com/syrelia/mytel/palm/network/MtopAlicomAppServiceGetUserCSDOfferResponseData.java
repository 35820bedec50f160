package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Response data of mtop.alicom.appService.getUserCSDOffer; nothing reads its members.
 */
public class MtopAlicomAppServiceGetUserCSDOfferResponseData implements IMTOPDataObject {
}

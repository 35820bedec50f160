package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Response data of mtop.alicom.appService.orderVasOffer; nothing reads its members.
 */
public class MtopAlicomAppServiceOrderVasOfferResponseData implements IMTOPDataObject {
}

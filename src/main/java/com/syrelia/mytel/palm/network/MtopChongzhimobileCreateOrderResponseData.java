package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Response data of mtop.chongzhimobile.createOrder; nothing reads its members.
 */
public class MtopChongzhimobileCreateOrderResponseData implements IMTOPDataObject {
}

package com.syrelia.mytel.palm.network;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Response data of mtop.alicom.appService.getAppVersion; nothing reads its members.
 */
public class MtopAlicomAppServiceGetAppVersionResponseData implements IMTOPDataObject {
}

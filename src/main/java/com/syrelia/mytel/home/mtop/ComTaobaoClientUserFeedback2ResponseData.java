package com.syrelia.mytel.home.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Body of the feedback response; the app reads none of its fields.
 */
public class ComTaobaoClientUserFeedback2ResponseData implements IMTOPDataObject {
}

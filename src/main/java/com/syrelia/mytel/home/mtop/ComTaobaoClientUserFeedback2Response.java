/*
 * Typed result for the feedback call: it extends BaseOutDo and narrows getData to
 * ComTaobaoClientUserFeedback2ResponseData, held in one field.
 */
package com.syrelia.mytel.home.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoClientUserFeedback2Response extends BaseOutDo {

	private ComTaobaoClientUserFeedback2ResponseData data;

	@Override
	public ComTaobaoClientUserFeedback2ResponseData getData() {
		return data;
	}

	public void setData(ComTaobaoClientUserFeedback2ResponseData data) {
		this.data = data;
	}

}

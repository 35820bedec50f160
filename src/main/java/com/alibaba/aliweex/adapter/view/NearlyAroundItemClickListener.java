/*
 * Passes a click to the NearlyAround's nearlyItemClickListener with the view's tag cast to
 * NearlyItem. With no listener set, the click is ignored and the tag is never read.
 */
package com.alibaba.aliweex.adapter.view;

import android.view.View;

class NearlyAroundItemClickListener implements View.OnClickListener {
	final NearlyAround nearlyAround;

	NearlyAroundItemClickListener(NearlyAround around) {
		this.nearlyAround = around;
	}

	@Override
	public void onClick(View v) {
		if (this.nearlyAround.nearlyItemClickListener != null) {
			NearlyItem item = (NearlyItem) v.getTag();
			this.nearlyAround.nearlyItemClickListener.OnNearlyItemClick(item);
		}
	}
}

/*
 * Scrolls a Marquee's content upward one pixel per step and pauses after each full child height.
 * The child that has scrolled out is then removed and re-added lower down, so the content keeps
 * looping.
 */
package com.alibaba.aliweex.adapter.view;

import android.view.View;
import android.widget.FrameLayout;

class MarqueeScrollRunnable implements Runnable {
	final Marquee marquee;

	MarqueeScrollRunnable(Marquee marquee) {
		this.marquee = marquee;
	}
	public void run() {
		// With no children or an unmeasured height the chain ends without reposting. The early
		// return also keeps viewHeight from being used as a divisor below.
		if (this.marquee.marqueeRealView.getChildCount() <= 0
				|| this.marquee.viewHeight == 0) {
			return;
		}

		// The first run only waits delayTime before scrolling starts.
		if (this.marquee.isFirst) {
			this.marquee.isFirst = false;
			this.marquee.postDelayedInner(this, this.marquee.delayTime);
			return;
		}

		if (!this.marquee.isStop) {
			Marquee target = this.marquee;
			target.currentY += 1;
			this.marquee.marqueeRealView.scrollTo(0, this.marquee.currentY);

			// A scroll offset that is a multiple of viewHeight means one full child has just moved
			// out of view.
			if (this.marquee.marqueeRealView.getScrollY() % this.marquee.viewHeight == 0 && this.marquee.handler != null) {
				this.marquee.isStop = true;
				this.marquee.handler.sendEmptyMessageDelayed(1, this.marquee.intervalTime);

				View view1 = this.marquee.marqueeRealView.getChildAt(0);

				this.marquee.marqueeRealView.removeViewAt(0);

				this.marquee.times += 1L;
				if (this.marquee.times % this.marquee.viewList.size() == 0L) {
					this.marquee.time += 1L;
				}
				FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(
						view1.getMeasuredWidth(), view1.getMeasuredHeight());

				// Top margin is viewHeight × (times % n − 1 + time × n), where n is the viewList
				// size. With n = 3 and a height of 50, the third pause has times 3 and time 1,
				// giving 50 × (0 − 1 + 3) = 100.
				localLayoutParams.setMargins(0, (int) (this.marquee.viewHeight * (
						this.marquee.times % this.marquee.viewList.size() - 1L + this.marquee.time * this.marquee.viewList.size())), 0, 0);

				view1.setLayoutParams(localLayoutParams);
				this.marquee.marqueeRealView.addView(view1);
			}

			// Step delay is durationTime / viewHeight using integer division, so one child height
			// takes about durationTime ms; for example, 1000 / 50 gives 20 ms per pixel.
			this.marquee.postDelayedInner(this, this.marquee.durationTime / this.marquee.viewHeight);
			return;
		}

		// While paused, it reposts itself immediately and keeps polling until isStop is cleared.
		this.marquee.postInner(this);
	}
}

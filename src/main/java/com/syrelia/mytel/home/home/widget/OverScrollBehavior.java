/*
 * Gives a RecyclerView in a CoordinatorLayout an elastic pull at its top. Nested-scroll callbacks
 * add the list's unscrollable downward drag to offset and take it back out when the user scrolls
 * up again. They map offset through a logarithm onto the child's translationY. When the gesture
 * stops, scrollBack animates offset back to zero through the offset property and, past a
 * threshold, sends a local refresh broadcast; a new gesture cancels that animation.
 */
package com.syrelia.mytel.home.home.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.syrelia.mytel.common.CommonUtils;

public class OverScrollBehavior extends CoordinatorLayout.Behavior<RecyclerView> {
    public OverScrollBehavior() {
    }

    /**
     * Only this constructor sets mContext, which scrollBack needs.
     */
    public OverScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {
        return super.onDependentViewChanged(parent, child, dependency);
    }

    /**
     * Accepts every nested scroll, so the callbacks below run for each gesture.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, RecyclerView child, int layoutDirection) {
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /**
     * With no return animation running, the pull restarts at zero. During one, offset is kept so
     * the new drag resumes from the partly returned position, and the animation is then cancelled.
     */
    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {
        if (this.scrollAnimator == null || !this.scrollAnimator.isRunning()) {
            offset = 0;
            this.child = child;
        }
        if (this.scrollAnimator != null) {
            this.scrollAnimator.cancel();
        }
    }

    /**
     * While the list is pulled and at its top, an upward scroll first shrinks the pull and reports
     * that amount as consumed: offset 30 and dy 50 give dy 30, offset 0 and consumed[1] 30,
     * leaving 20 for the list.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dx, int dy, int[] consumed) {
        boolean hiding = dy > 0;
        if (!hiding) {
            return;
        }
        if (offset <= 0) {
            return;
        }
        if (child.computeVerticalScrollOffset() > 0) {
            return;
        }
        if (offset < dy) {
            dy = offset;
        }
        offsetChild(-dy);
        consumed[0] = 0;
        consumed[1] = dy;
    }

    /**
     * Negative dyUnconsumed is drag the list could not scroll; -20 adds 20 to offset.
     */
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        boolean showing = dyUnconsumed < 0;
        if (showing) {
            offsetChild(-dyUnconsumed);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target) {
        if (offset != 0) {
            scrollBack();
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    private RecyclerView child;
    private int offset = 0;
    private ObjectAnimator scrollAnimator;
    private Context mContext;

    // Logarithmic damping of the pull distance
    private void offsetChild(int delta) {
        // 100·ln(1) is zero, so the shift is 100·ln(1 + offset/100), truncated: offset 100 gives
        // 69, and 300 gives 138.
        offset = offset + delta;
        int value = (int) (100 * Math.log(1 + ((double) offset) / 100) - 100 * Math.log(1));
        child.setTranslationY(value);
    }

    // Called through ObjectAnimator's "offset" property
    @SuppressWarnings("unused")
    public void setOffset(int offset) {
        offsetChild(offset - this.offset);
    }

    /**
     * The animator reads its start value here, since scrollBack gives it only the end value 0.
     */
    @SuppressWarnings("unused")
    public int getOffset() {
        return offset;
    }

    public void scrollBack() {
        // Compares the raw offset, not the damped translation.
        if (Math.abs(offset) >= CommonUtils.pt2px(mContext, 500.0F)) {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("com.syrelia.mytel.home.refresh"));
        }
        if (scrollAnimator != null)
            scrollAnimator.cancel();
        scrollAnimator = ObjectAnimator.ofInt(this, "offset", 0);
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.setDuration(200);
        scrollAnimator.start();
    }

}

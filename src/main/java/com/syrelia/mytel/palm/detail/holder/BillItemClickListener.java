/*
 * Toggles a bill row's expanded state on tap and animates its detail container margin and arrow
 * rotation to match.
 */
package com.syrelia.mytel.palm.detail.holder;

import android.animation.ObjectAnimator;
import android.view.View;

class BillItemClickListener implements View.OnClickListener {
    final QinxinBillItemHolder holder;

    BillItemClickListener(QinxinBillItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Ignores taps that arrive before bind has set an item.
        if (holder.presenter == null) {
            return;
        }

        // Running animations are cancelled first, so a quick second tap starts from the current
        // margin and rotation.
        if (holder.animator != null) {
            holder.animator.cancel();
        }

        if (holder.arrowAnimator != null) {
            holder.arrowAnimator.cancel();
        }

        holder.presenter.setExpand(!holder.presenter.isExpand());
        if (holder.presenter.isExpand()) {
            // ObjectAnimator calls the holder's costDetailMarginBottom setter and, given one
            // target value, reads the start from its getter. Expanding animates to margin 0 and
            // arrow 270. Collapsing animates to minus the computed detail height and arrow 90.
            holder.animator = ObjectAnimator.ofInt(holder, "costDetailMarginBottom",
                    0);
            holder.arrowAnimator = ObjectAnimator.ofFloat(holder.binding.arrowIcon, "rotation", 270);
        } else {
            holder.animator = ObjectAnimator.ofInt(holder, "costDetailMarginBottom",
                    0 - holder.computeCostDetailHeight(holder.binding.containerLayout.getChildCount()));
            holder.arrowAnimator = ObjectAnimator.ofFloat(holder.binding.arrowIcon, "rotation", 90);
        }
        holder.animator.start();
        holder.arrowAnimator.start();

    }
}

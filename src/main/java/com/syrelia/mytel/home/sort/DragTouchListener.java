/*
 * Touch listener for a row's drag handle. Any touch event, including the first press, asks the
 * fragment's ItemTouchHelper to start dragging that row, and the listener returns false so the
 * event is not consumed.
 */
package com.syrelia.mytel.home.sort;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {

    final CardSortFragment.ItemViewHolder itemHolder;

    final CardSortFragment fragment;

    DragTouchListener(CardSortFragment.ItemViewHolder itemHolder, CardSortFragment fragment) {
        this.itemHolder = itemHolder;
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        fragment.itemTouchHelper.startDrag(itemHolder);
        return false;
    }
}

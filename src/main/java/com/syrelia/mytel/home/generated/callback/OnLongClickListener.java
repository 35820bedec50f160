/*
 * Adapts the platform long-click callback to a shared Listener, passing on each long click with
 * the integer position fixed at construction.
 */
package com.syrelia.mytel.home.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mPosition;

    public OnLongClickListener(Listener listener, int position) {
        this.mListener = listener;
        this.mPosition = position;
    }

    @Override
    public boolean onLongClick(android.view.View v) {
        // The Listener's result is returned as is, so it decides whether the long click is
        // consumed.
        return this.mListener._internalCallbackOnLongClick(this.mPosition, v);
    }

    public interface Listener {
        boolean _internalCallbackOnLongClick(int position, android.view.View view);
    }
}

/*
 * Turns a view click into a call to Listener carrying a fixed position number, so one listener can
 * tell several views' clicks apart.
 */
package com.syrelia.mytel.xiaohao.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mPosition;

    public OnClickListener(Listener listener, int position) {
        this.mListener = listener;
        this.mPosition = position;
    }

    @Override
    public void onClick(android.view.View v) {
        this.mListener._internalCallbackOnClick(this.mPosition, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int position, android.view.View view);
    }
}

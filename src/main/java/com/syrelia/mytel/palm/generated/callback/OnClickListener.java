/*
 * Generated click adapter that forwards each click to a shared Listener along with the fixed
 * sourceId given at construction. This lets one Listener handle several views and tell them apart
 * by id.
 */
package com.syrelia.mytel.palm.generated.callback;

// callback impls
public final class OnClickListener implements android.view.View.OnClickListener {
    public interface Listener {
        /**
         * sourceId is the id the adapter was built with, and callbackArg_0 is the clicked view.
         */
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // The id is passed with every click so the receiver can branch on which view was clicked.
        this.mListener._internalCallbackOnClick(this.mSourceId , arg0);
    }
}

package com.alibaba.aliweex.adapter.component;

import android.view.View;

class MaskAttachStateListener implements View.OnAttachStateChangeListener {
    final WXMask mask;
    MaskAttachStateListener(WXMask mask){
        this.mask  = mask;
    }

    /**
     * add visible rollback when view attached to window
     *
     * **/
    @Override
    public void onViewAttachedToWindow(View v) {
        // The event fires before mMaskViewIsAttached changes, so during it the flag still holds
        // the previous state.
        mask.fireVisibleChangedEvent(true);
        mask.mMaskViewIsAttached = true;
    }

    /**
     * add unvisible rollback when view detached from window
     *
     * **/
    @Override
    public void onViewDetachedFromWindow(View v) {
        mask.fireVisibleChangedEvent(false);
        mask.mMaskViewIsAttached = false;
    }
}

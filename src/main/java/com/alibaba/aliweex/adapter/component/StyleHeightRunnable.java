/*
 * Task that pushes the owner's mHeight to the Weex bridge as style height, keyed by instance id
 * and ref; the height is read when run, not when built.
 */
package com.alibaba.aliweex.adapter.component;

import com.taobao.weex.bridge.WXBridgeManager;

/**
 * A Runnable to set container's style height.
 */
class StyleHeightRunnable implements Runnable {
    final ComponentContainer component;

    StyleHeightRunnable(ComponentContainer component){
        this.component = component;
    }

    @Override
    public void run() {
        WXBridgeManager
                .getInstance()
                .setStyleHeight(
                        component.owner.getInstanceId(),
                        component.owner.getRef(),
                        component.owner.mHeight);
    }
}

/*
 * Reruns the presenter's reset on each update to a registered namespace, rebuilding the
 * config-driven items.
 */
package com.syrelia.mytel.home.home.presenter;

import com.taobao.orange.OrangeConfigListenerV1;

/**
 * Listener for configurations.
 */
class PresenterConfigListener implements OrangeConfigListenerV1 {
    /**
     * Reference to Presenter.
     */
    final HomePagePresenter presenter;

    PresenterConfigListener(HomePagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfigUpdate(String namespace, boolean first) {
        // The namespace and first flag are ignored.
        presenter.reset();
    }
}

/*
 * Reacts to a configuration-update callback by posting a ConfigUpdateRunnable to the fragment's
 * root view, a chain that ends in MyFragment.refreshConfig running on that view's thread.
 */
package com.syrelia.mytel.home.page;

import com.taobao.orange.OrangeConfigListenerV1;

/**
 * orange配置更新时，刷新配置的监听器
 *
 * @see MyFragment
 */
class ConfigUpdateListener implements OrangeConfigListenerV1 {

    final MyFragment fragment;

    ConfigUpdateListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigUpdate(String namespace, boolean isFromCache) {
        fragment.binding.getRoot().post(new ConfigUpdateRunnable(this));
    }
}

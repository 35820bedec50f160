/*
 * Location module for JS. For reload and replace, it first looks for a nested container of the
 * instance in its WeexPageFragment and acts on that container, falling back to the base module's
 * behaviour only when none is found. Both calls do nothing when the instance's v() returns null.
 */
package com.alibaba.aliweex.adapter.module;

import android.text.TextUtils;

import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.component.NestedContainer;

public class AliWXLocationModule extends WXLocationModule {

    @Override
    @JSMethod
    public void reload(Boolean forceReload) {
        if (mWXSDKInstance.v() == null) {
            return;
        }
        WeexPageFragment mWeexPageFragment = findWeexPageFragment();
        NestedContainer container = null;
        if (mWeexPageFragment != null) {
            container = mWeexPageFragment.getNestedContainer(mWXSDKInstance);
            if (container != null) {
                container.reload();
            }
        }

        // A null container covers both a missing fragment and a fragment with no nested container
        // for this instance.
        if (container == null) {
            super.reload(forceReload);
        }
    }

    @Override
    @JSMethod
    public void replace(String linkURL) {
        // Empty or null URLs are ignored.
        if(TextUtils.isEmpty(linkURL)){
            return;
        }

        if (mWXSDKInstance.v() == null) {
            return;
        }

        WeexPageFragment mWeexPageFragment = findWeexPageFragment();
        NestedContainer container = null;
        if (mWeexPageFragment != null) {
            container = mWeexPageFragment.getNestedContainer(mWXSDKInstance);
            if (container != null) {
                container.renderNewURL(linkURL);
            }
        }

        if (container == null) {
            super.replace(linkURL);
        }
    }
}

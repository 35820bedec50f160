// Stand-in for the weex adapter SDK's page-location module (not served): reload shows the page
// again and replace shows another URL in its place, in the WeexPageFragment that holds the page.
package com.alibaba.aliweex.adapter.module;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.util.List;

public class WXLocationModule extends WXModule {

    @JSMethod
    public void reload(Boolean forceReload) {
        WeexPageFragment fragment = findWeexPageFragment();
        if (fragment != null) {
            fragment.reload();
        }
    }

    @JSMethod
    public void replace(String url) {
        WeexPageFragment fragment = findWeexPageFragment();
        if (fragment != null) {
            fragment.replace(url);
        }
    }

    /** The fragment, at any depth of the page's activity, that shows this module's page. */
    protected WeexPageFragment findWeexPageFragment() {
        return mWXSDKInstance.v() instanceof FragmentActivity
                ? find(((FragmentActivity) mWXSDKInstance.v()).getSupportFragmentManager().getFragments()) : null;
    }

    private WeexPageFragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof WeexPageFragment
                    && ((WeexPageFragment) fragment).getWXSDKInstance() == mWXSDKInstance) {
                return (WeexPageFragment) fragment;
            }
            WeexPageFragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}

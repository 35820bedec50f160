/*
 * Callback subclass that first runs the inherited handling and then, if the result is successful,
 * replaces the NestFragment's child fragment with a newly built network fragment.
 */
package com.syrelia.mytel.home.page;

import android.support.v4.app.FragmentTransaction;

import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.syrelia.mytel.home.R;
import com.taobao.weex.WXSDKInstance;

class NestWeexCallback extends WeexPageFragment.a {

    final NestFragment fragment;

    NestWeexCallback(NestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(WXSDKInstance instance, boolean success, String degradeUrl, String message) {
        super.a(instance, success, degradeUrl, message);

        // This runs only on success while the current child is still added. The old child is
        // removed, fragment.fragment is reassigned from getNetworkFragment(url) before the add,
        // and the new child goes into charge_fragment_container. commitAllowingStateLoss lets the
        // commit proceed even after the host has saved its state.
        if(success && fragment.fragment.isAdded()) {
            FragmentTransaction transaction = fragment.mFragmentManager.beginTransaction();
            transaction.remove(fragment.fragment);
            fragment.fragment = fragment.getNetworkFragment(fragment.url);
            transaction.add(R.id.charge_fragment_container, fragment.fragment);
            transaction.commitAllowingStateLoss();
        }
    }
}

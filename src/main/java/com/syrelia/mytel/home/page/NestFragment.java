/*
 * Hosts one child fragment that renders the page named by the "url" argument. It uses a Weex page
 * when the Weex runtime is usable and the url asks for one, and a WindvaneFragment otherwise. The
 * header above it is set up from further string arguments: title, showTitle, iconUrl and iconLink.
 * The child is kept in the field fragment, and refresh and onActivityResult forward to it. After
 * recreation, the child restored by the child manager is reused instead of adding another.
 */
package com.syrelia.mytel.home.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.syrelia.mytel.home.R;
import com.syrelia.mytel.base.MytelBaseFragment;
import com.syrelia.mytel.windvane.WindvaneFragment;
import com.bulong.rudeness.RudenessScreenHelper;
import com.taobao.phenix.intf.Phenix;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.utils.TBWXConfigManger;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXUtils;

public class NestFragment extends MytelBaseFragment {

    public static final String PAGE_NAME = NestFragment.class.getName();
    FragmentManager mFragmentManager;
    String url = "";
    /**
     * Null until loadPage runs from onViewCreated; afterwards it holds the single child in
     * charge_fragment_container.
     */
    Fragment fragment;

    //如果需要强制使用H5,请将这个置为true, 代码可以自定识别能否执行weex
    private boolean forceH5 = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_charge, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        RudenessScreenHelper.resetDensity(getContext(), 750);

        super.onViewCreated(view, savedInstanceState);
        mFragmentManager = getChildFragmentManager();
        // Arguments must be set before the view is created. "url" must be present whenever the
        // Weex environment is ready, because initChargeFragment then calls contains on it.
        url = getArguments().getString("url");

        String title = getArguments().getString("title");
        TextView fragmentTitle = (TextView) view.findViewById(R.id.home_fragment_title);
        // A null or empty title falls back to "示例应用".
        fragmentTitle.setText(TextUtils.isEmpty(title) ? "示例应用" : title);

        String showTitle = getArguments().getString("showTitle");
        // Only the exact string "false" hides the header; a missing value or any other string
        // keeps it.
        if ("false".equals(showTitle)) {
            view.findViewById(R.id.charge_fragment_title_layout).setVisibility(View.GONE);
        }

        String iconUrl = getArguments().getString("iconUrl");
        // The icon image and the click handler are independent: an icon can show without a link,
        // and a link is attached to the icon layout even without an image.
        if (!TextUtils.isEmpty(iconUrl)) {
            Phenix.instance().load(iconUrl)
                    .into((ImageView) view.findViewById(R.id.charge_fragment_icon));
        }

        String iconLink = getArguments().getString("iconLink");
        if (!TextUtils.isEmpty(iconLink)) {
            view.findViewById(R.id.charge_fragment_icon_layout).setOnClickListener(
                    new UrlClickListener(NestFragment.this, iconLink));
        }

        loadPage();
    }

    public void refresh() {
        final Fragment tempFragment = fragment;
        // Does nothing before loadPage has run or while the child is not attached.
        if (tempFragment != null && tempFragment.isAdded()) {
            // Any child other than a WindvaneFragment is treated as a WeexPageFragment, the only
            // other kind initChargeFragment creates.
            if (tempFragment instanceof WindvaneFragment) {
                ((WindvaneFragment) tempFragment).refresh();
            } else {
                ((WeexPageFragment) tempFragment).reload();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the current child.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    private void loadPage() {
        // After recreation the child manager has already restored the child into the container, so
        // it is reused rather than stacking a second one on top.
        Fragment restored = mFragmentManager.findFragmentById(R.id.charge_fragment_container);
        if (restored != null) {
            fragment = restored;
            // The render callback is bound to this new instance, so it is set again on a restored
            // Weex child.
            if (restored instanceof WeexPageFragment) {
                ((WeexPageFragment) restored).setRenderListener(new NestWeexCallback(this));
            }
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        initChargeFragment();
        transaction.add(R.id.charge_fragment_container, fragment);
        // Allows the commit even after state was saved, at the cost that this add may be lost if
        // the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 初始化Fragment
     */
    private void initChargeFragment() {
        // A url containing wh_weex=true on a ready runtime gives a Weex page. The same url on a
        // degraded runtime, or any url without that marker, gives a WindvaneFragment.
        if (isWeexEnvironmentReady() && !forceH5 &&
                url.contains("wh_weex=true")) {
            fragment = WeexPageFragment.newInstance(getContext(), WeexPageFragment.class, url, url);
            ((WeexPageFragment) fragment).setRenderListener(new NestWeexCallback(this));
        } else {
            fragment = getNetworkFragment(url);
        }
    }

    final WindvaneFragment getNetworkFragment(String url) {
        WindvaneFragment f = new WindvaneFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WindvaneFragment.URL, url);
        f.setArguments(bundle);
        return f;
    }

    /**
     * 决定是否初始化weex 以及加载weex
     *
     * @return 是否可以初始化weex并加载weex
     */
    private boolean isWeexEnvironmentReady() {
        boolean degrade = TBWXConfigManger.getInstance().isDegrade();
        boolean support = WXEnvironment.isCPUSupport();
        boolean isTablet = WXUtils.isTabletDevice();
        boolean isInitialized = WXSDKEngine.isInitialized();
        WXLogUtils.d("CHARGE", "degrade:" + degrade + " support:" + support + " init:" + isInitialized);
        // A degraded mode, an unsupported CPU or an uninitialized SDK each rules Weex out before
        // the tablet checks run.
        if (degrade || !support || !isInitialized) {
            return false;
        }
        //当前版本不支持平板
        if ( !TBWXConfigManger.getInstance().isSupporTablet() && isTablet){
            // Tablets are rejected here only when the config disallows them, and the toast appears
            // only in debuggable builds.
            if (WXEnvironment.isApkDebugable()){
                Toast.makeText(getContext(), "Weex当前版本不支持平板!", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        // A tablet reaching this point is allowed by config; the debug-only toast warns without
        // changing the result.
        if (isTablet) {
            if (WXEnvironment.isApkDebugable()) {
                Toast.makeText(getContext(), "当前设备为平板,请注意适配问题.", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

}

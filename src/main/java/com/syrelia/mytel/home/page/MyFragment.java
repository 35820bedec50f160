/*
 * Renders the user's account page. The view is inflated through data binding with this fragment as
 * a variable, and the login flow starts when no session is valid. A menu section is built from a
 * remote config namespace, and a listener holding this fragment is registered for that namespace
 * while the view exists. Each time the fragment becomes visible, through resume or being unhidden,
 * it queries the user's sign-in totals and writes them into the login status text. The isHidden
 * flag is shared by those two entry points, so a hidden fragment does not query on resume.
 */
package com.syrelia.mytel.home.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.syrelia.mytel.base.MytelBaseFragment;
import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.mytel.home.binding.FragmentMineBinding;
import com.syrelia.mytel.home.binding.MineMenuItemBinding;
import com.syrelia.mytel.home.home.item.MenuItem;
import com.syrelia.mytel.home.mtop.MtopAlicomAppSignUserInfoQueryRequest;
import com.syrelia.mytel.home.mtop.MtopAlicomAppSignUserInfoQueryResponse;
import com.syrelia.mytel.home.mtop.MtopAlicomAppSignUserInfoQueryResponseData;
import com.bulong.rudeness.RudenessScreenHelper;
import com.taobao.login4android.Login;
import com.taobao.orange.OrangeConfig;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class MyFragment extends MytelBaseFragment {

    public static final String PAGE_NAME = MyFragment.class.getName();

    // fragment 是否在onHiddenChanged时隐藏了
    private boolean isHidden = false;

    FragmentMineBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Called before inflating, so any density change it makes applies to the views inflated
        // next.
        RudenessScreenHelper.resetDensity(getContext(), 750);

        binding = FragmentMineBinding.inflate(inflater, container, false);
        // Hands the fragment to the layout so its binding expressions can reach this fragment's
        // public methods.
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.userLayout.setOnClickListener(new LoginClickListener(this));

        // Without a valid session the login flow starts right away, and the rest of the setup
        // below still runs.
        if (!Login.checkSessionValid()) {
            Login.login(true);
        }

        OrangeConfig.getInstance().registerListener(
                new String[]{"alicom_my_menu_config"}, new ConfigUpdateListener(this));
        // Runs once now, so the menu reflects the current config without waiting for an update.
        refreshConfig();

        // Marks a freshly created view as visible, so the check in onResume lets getSignInInfo
        // run.
        isHidden = false;
    }

    public static String getSignInURL() {
        return OrangeConfig.getInstance().getConfig("alicom_global_config", "signInURL", "http://signin.example/apps/act-attendance.html?wh_weex=true");
    }

    public void refresh() {
        binding.invalidateAll();
    }

    final void refreshConfig() {
        try {
            String menuConfig = OrangeConfig.getInstance().getConfig(
                    "alicom_my_menu_config", "my_menu", "[]");

            String recommendMsg = OrangeConfig.getInstance().getConfig(
                    "alicom_my_menu_config", "my_menu_recommand", "");

            // A malformed string throws and lands in the catch below, leaving views as they were
            // set up to that point. The default "[]" or any other empty or null result hides the
            // whole section and leaves the recommend text unchanged.
            List<MenuItem.Menu> menuItems = JSON.parseArray(menuConfig, MenuItem.Menu.class);
            if (menuItems == null || menuItems.isEmpty()) {
                binding.outerConfigContainer.setVisibility(View.GONE);
                return;
            }

            binding.outerConfigContainer.setVisibility(View.VISIBLE);

            // Old rows are cleared before new ones are added, so repeated calls don't stack
            // duplicate rows.
            binding.innerConfigContainer.removeAllViews();
            binding.recommendDesc.setText(recommendMsg);

            LayoutInflater inflater = LayoutInflater.from(getContext());
            MineMenuItemBinding mb = null;
            // Null entries are skipped, so mb ends as the last non-null row. If every entry is
            // null, mb stays null and the section shows with no rows.
            for (MenuItem.Menu op : menuItems) {
                if (op != null) {
                    mb = MineMenuItemBinding.inflate(inflater);
                    mb.setMenu(op);
                    binding.innerConfigContainer.addView(mb.getRoot());
                }
            }

            if (mb != null) {
                mb.container.setVisibility(View.GONE); // 隐藏最后一行下划线
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the same namespace registered in onViewCreated, pairing each view creation
        // with one registration.
        OrangeConfig.getInstance().unregisterListener(
                new String[]{"alicom_my_menu_config"});
    }

    public void getSignInInfo() {
        // No request is made without a valid session, so the status text keeps its previous value.
        if (!Login.checkSessionValid()) {
            return;
        }
        RemoteBusiness.build(new MtopAlicomAppSignUserInfoQueryRequest())
                .registerListener(new MtopBusinessListener<MtopAlicomAppSignUserInfoQueryResponseData>() {
                    @Override
                    public void onBusinessSucceed(
                            MtopAlicomAppSignUserInfoQueryResponseData response,
                            Object o) {
                        // For example, signTotal 3 and flowTotal 20 render as "累计签到3天，获得20M流量". A
                        // null response or null data leaves the text unchanged.
                        if (response != null && response.getData() != null) {
                            MtopAlicomAppSignUserInfoQueryResponseData.SignInfo signInfo = response
                                    .getData();
                            binding.loginStatusText.setText(
                                    String.format("累计签到%s天，获得%sM流量",
                                            signInfo.getSignTotal(),
                                            signInfo.getFlowTotal()
                                    )
                            );
                        }
                    }

                    @Override
                    public void onBusinessFail(MtopResponse response,
                                               Object o) {
                        // 是否需要给点用户提示
                        Logger.e(PAGE_NAME,
                                "getSignInInfo fail:" + response.toString());
                    }
                }).useWua()
                .startRequest(MtopAlicomAppSignUserInfoQueryResponse.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to shown triggers a query; hiding just records the state for
        // onResume.
        isHidden = hidden;
        if (!isHidden) {
            getSignInInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the query while the fragment is hidden, even though its host has resumed.
        if (!isHidden) {
            getSignInInfo();
        }
    }
}

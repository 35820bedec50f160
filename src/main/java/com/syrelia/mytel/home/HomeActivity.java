/*
 * Builds the home screen: a bottom row of tabs, one per entry of a JSON tab list read from remote
 * config with a built-in three-tab default, and a PageFragmentManager that shows the page for the
 * selected tab. onCreate sets up the binding, the page manager and its HomePageAdapter, asks for
 * permissions, registers a local broadcast receiver and parses the tab list, then calls
 * refreshTabs, which rebuilds the tab views and selects tab 0. The tabs array is shared with
 * HomePageAdapter, which reads it through tabUrl and the other tab getters, and with
 * TabConfigListener, which replaces it and posts refreshTabs again when the config changes. A bit
 * mask records which tab pages have been refreshed since the last reset, so selecting a tab
 * refreshes its page at most once per reset.
 */
package com.syrelia.mytel.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.home.binding.ActivityHomeBinding;
import com.syrelia.mytel.home.binding.HomeBottomIconBinding;
import com.syrelia.mytel.home.home.HomeFragment;
import com.syrelia.mytel.home.page.MyFragment;
import com.syrelia.mytel.home.page.NestFragment;
import com.syrelia.mytel.widget.PageFragmentManager;
import com.taobao.orange.OrangeConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeActivity extends MytelBaseActivity {

    /**
     * Created in onCreate before anything else touches the views; refreshTabs and
     * TabConfigListener reach the tab container and the root view through it.
     */
    ActivityHomeBinding binding;
    /**
     * Must exist before refreshTabs runs, since rebuilding the tabs clears its pages and selectTab
     * shows one.
     */
    PageFragmentManager fragmentManager;
    /**
     * Raw tab list string last read from config; TabConfigListener compares new strings against it
     * and skips the rebuild when they match. Stays null if the read in onCreate throws.
     */
    String tabConfig;
    /**
     * Parsed tab entries, each an object with icon, color, title and url keys; replaced on a
     * config update and read by index through the tab getters.
     */
    JSONArray tabs;
    private BroadcastReceiver refreshReceiver;
    /**
     * Bindings are kept across rebuilds so existing views are reused; after refreshTabs it holds
     * exactly one binding per tab, which selectTab relies on when it gets by index.
     */
    private List<HomeBottomIconBinding> tabItemViews = new ArrayList<HomeBottomIconBinding>();

    /**
     * Action that, when broadcast locally, clears the load mask and refreshes the page currently
     * shown.
     */
    public static final String HOME_REFRESH = "com.syrelia.mytel.home.refresh";
    // One bit per tab index, set once that tab's fragment has been loaded or refreshed
    private int fragmentLoadMask = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API level 21, so older devices keep the theme's
        // color.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorHome));
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        fragmentManager = new PageFragmentManager(this, R.id.home_fragment_container);
        fragmentManager.setPageAdapter(new HomePageAdapter(this));

        // Asks for contacts, SMS, phone and storage permissions; ProtocolPermissionCallback does
        // nothing on denial and may open the protocol page on grant.
        requestPermissionWithCallback(new String[] {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_SMS,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new ProtocolPermissionCallback(this));

        // Two actions arrive here. A message refresh only tells the current page to update if it
        // is a HomeFragment, and leaves the load mask as is. Any other action (only HOME_REFRESH
        // is registered besides it) clears the mask and refreshes the current page, so every other
        // tab page refreshes again on its next selection.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.syrelia.mytel.message.refresh".equals(intent.getAction())) {
                    // 往HomeFragment发送消息更新提醒
                    Fragment fragment = fragmentManager.findFragment(fragmentManager.getCurrentIndex());
                    if (fragment != null && fragment instanceof HomeFragment) {
                        ((HomeFragment) fragment).notifyUpdate();
                    }
                    return;
                }
                resetLoadState();
                refreshFragment(fragmentManager.getCurrentIndex());
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(HOME_REFRESH);
        intentFilter.addAction("com.syrelia.mytel.message.refresh");
        // Registered with the local broadcast manager, so only broadcasts sent within this app's
        // process arrive; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, intentFilter);

        // The built-in three-tab string is both the default for the config read and the catch
        // value, so a missing config and a failing read or parse all end with the same three tabs.
        try {
            tabConfig = OrangeConfig.getInstance().getConfig("alicom_tab_icon_config", "tabIcon",
                    "[{\"defaultIcon\":\"https://cdn.example/tfs/TB1ijtnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1UIj2l0zJ8KJjSspkXXbF7VXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"首页\",\"url\":\"https://app.example/home/fragment/main.htm\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1gztnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1pnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"充值中心\",\"url\":\"https://market.example/app/wt/v-cz/cost.html?subSource=altxapp\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1hnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1kTNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"我的\",\"url\":\"https://app.example/home/fragment/mine.htm\"}]");
            tabs = JSON.parseArray(tabConfig);
        } catch (Exception e) {
            tabs = JSON.parseArray("[{\"defaultIcon\":\"https://cdn.example/tfs/TB1ijtnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1UIj2l0zJ8KJjSspkXXbF7VXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"首页\",\"url\":\"https://app.example/home/fragment/main.htm\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1gztnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1pnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"充值中心\",\"url\":\"https://market.example/app/wt/v-cz/cost.html?subSource=altxapp\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1hnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1kTNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"我的\",\"url\":\"https://app.example/home/fragment/mine.htm\"}]");
        }
        // Tabs must be parsed before this call, which builds one tab view per entry and selects
        // tab 0.
        refreshTabs();

        // Registered only after the first build; TabConfigListener posts refreshTabs again on each
        // changed config.
        OrangeConfig.getInstance().registerListener(new String[] {"alicom_tab_icon_config"}, new TabConfigListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the config listener and the receiver that onCreate registered.
        OrangeConfig.getInstance().unregisterListener(new String[] {"alicom_tab_icon_config"});
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    /**
     * Rebuilds the tab row from tabs, resets the pages and selects tab 0; it runs under the
     * activity's lock and is skipped once the activity is finishing. Surplus bindings are dropped
     * from the front of tabItemViews, the rest are reused in order, and new ones are inflated for
     * extra entries. Each binding gets its index, this activity as handler, both colors, both icon
     * urls and its title. Example: with three bindings kept and a two-entry config, the first
     * binding is dropped and the other two serve tabs 0 and 1.
     */
    final void refreshTabs() {
        synchronized (this) {
            if (!isFinishing()) {
                // Every bit must be cleared because the page at each index may now be a different
                // one.
                resetLoadState();
                fragmentManager.clearPages();
                // Views are detached and then re-added below in tab order, so reused bindings end
                // up in the new order.
                binding.indicatorContainer.removeAllViews();
                while (tabItemViews.size() > tabs.size()) {
                    tabItemViews.remove(0);
                }
                // iterate over a copy so new bindings can be added to tabItemViews inside the loop
                Iterator<HomeBottomIconBinding> iterator = new ArrayList<>(tabItemViews).iterator();
                for (int i = 0; i < tabs.size(); ++i) {
                    HomeBottomIconBinding tabView;
                    if (iterator.hasNext()) {
                        tabView = iterator.next();
                    } else {
                        tabView = HomeBottomIconBinding.inflate(LayoutInflater.from(this), binding.indicatorContainer, false);
                        tabItemViews.add(tabView);
                    }
                    tabView.setIndex(i);
                    tabView.setHandler(this);
                    // parseTabColor(i, true) reads defaultColor, so the SelectedIconRes field
                    // holds the default color and NormalIconRes holds the selected one. The label
                    // fields follow the same pattern with the icon urls, and selectTab reads them
                    // in the same way.
                    tabView.setSelectedIconRes(parseTabColor(i, true));
                    tabView.setNormalIconRes(parseTabColor(i, false));
                    tabView.setSelectedLabel(tabIcon(i, true));
                    tabView.setNormalLabel(tabIcon(i, false));
                    tabView.text.setText(tabTitle(i));
                    binding.indicatorContainer.addView(tabView.getRoot());
                }
                while (iterator.hasNext()) {
                    iterator.next().setIndex(-1);
                }

                selectTab(0);
            }
        }
    }

    /**
     * Shows the page at index and recolors every tab. An existing page goes through
     * refreshFragment, which refreshes it only if its bit is clear. When no page is found, it is
     * shown and its bit is set directly, with no refresh call. Example: with mask 0b001 and an
     * existing page at 1, selecting 1 refreshes it and the mask becomes 0b011; selecting 1 again
     * refreshes nothing.
     */
    public void selectTab(int index) {
        Fragment fragment = fragmentManager.findFragment(index);
        if (fragment != null) {
            fragmentManager.showPage(index);
            refreshFragment(index);
        } else {
            fragmentManager.showPage(index);
            fragmentLoadMask = fragmentLoadMask | (1 << index);
        }

        // The chosen tab takes NormalIconRes and NormalLabel, which hold the selectedColor and
        // selectedIcon config values; every other tab takes the default ones. Each call also hands
        // the image chain a placeholder drawable and the tab's icon view along with the url.
        for (int i = 0; i < tabs.size(); ++i) {
            HomeBottomIconBinding tabView = tabItemViews.get(i);
            if (tabView != null) {
                if (index == i) {
                    tabView.text.setTextColor(tabView.getNormalIconRes());
                    com.taobao.phenix.intf.b.instance().a(tabView.getNormalLabel()).a(R.drawable.aliuser_placeholder).a(tabView.icon);
                } else {
                    tabView.text.setTextColor(tabView.getSelectedIconRes());
                    com.taobao.phenix.intf.b.instance().a(tabView.getSelectedLabel()).a(R.drawable.aliuser_placeholder).a(tabView.icon);
                }
            }
        }
    }

    /**
     * Refreshes the page at index once per reset. If its bit in fragmentLoadMask is clear, a found
     * HomeFragment, MyFragment or NestFragment gets refresh(), and the bit is set whether or not a
     * page was found. Example: mask 0b010 and index 0 give 0b010 & 0b001 == 0, so page 0 refreshes
     * and the mask becomes 0b011.
     */
    public void refreshFragment(int index) {
        if (0 == (fragmentLoadMask & (1 << index))) {
            Fragment fragment = fragmentManager.findFragment(index);
            if (fragment != null) {
                if (fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).refresh();
                }else if (fragment instanceof MyFragment) {
                    ((MyFragment) fragment).refresh();
                } else if (fragment instanceof NestFragment) {
                    ((NestFragment) fragment).refresh();
                }
            }
            fragmentLoadMask = fragmentLoadMask | (1 << index);
        }
    }

    /**
     * Clears every bit, so each existing page refreshes on its next refreshFragment call.
     */
    public void resetLoadState() {
        fragmentLoadMask = 0;
    }

    /**
     * Forwards the result only to the page now shown; when there is no current page, the result is
     * dropped. Example: request code 0x10005 reaches the page as 5.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fragmentManager.getCurrentFragment() != null) {
            // Only the lower 16 bits belong to the fragment's own request code
            fragmentManager.getCurrentFragment().onActivityResult(requestCode & 0xFFFF, resultCode, data);
        }
    }

    /**
     * Reads defaultColor when isDefault is true, otherwise selectedColor. Any exception returns
     * colorTextBlack or colorHome instead, such as an index past the list, a missing key giving
     * null, or a string Color.parseColor rejects.
     */
    private int parseTabColor(int i, boolean isDefault) {
        try {
            return Color.parseColor(tabs.getJSONObject(i).getString(isDefault ? "defaultColor" : "selectedColor"));
        } catch (Exception e) {
            return getResources().getColor(isDefault ? R.color.colorTextBlack : R.color.colorHome);
        }
    }

    /**
     * On failure the icon comes from the built-in list at the same index; that list has three
     * entries, so an index of 3 or more yields an empty string.
     */
    private String tabIcon(int i, boolean isDefault) {
        String result;
        try {
            // The key is defaultIcon when isDefault is true, otherwise selectedIcon; a missing key
            // returns null without reaching the fallback.
            result = tabs.getJSONObject(i).getString(isDefault ? "defaultIcon" : "selectedIcon");
        } catch (Exception e) {
            JSONArray fallback = JSON.parseArray("[{\"defaultIcon\":\"https://cdn.example/tfs/TB1ijtnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1UIj2l0zJ8KJjSspkXXbF7VXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"首页\",\"url\":\"https://app.example/home/fragment/main.htm\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1gztnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1pnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"充值中心\",\"url\":\"https://market.example/app/wt/v-cz/cost.html?subSource=altxapp\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1hnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1kTNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"我的\",\"url\":\"https://app.example/home/fragment/mine.htm\"}]");
            result = i < fallback.size() ? fallback.getJSONObject(i).getString(isDefault ? "defaultIcon" : "selectedIcon") : "";
        }
        com.taobao.phenix.intf.b.instance().a(result).e();
        return result;
    }

    /**
     * Falls back to the built-in list at the same index; an index of 3 or more throws from the catch.
     */
    final String tabUrl(int i) {
        try {
            // Only an exception, such as an index beyond tabs, reaches the fallback; a missing url
            // key returns null.
            return tabs.getJSONObject(i).getString("url");
        } catch (Exception e) {
            return JSON.parseArray("[{\"defaultIcon\":\"https://cdn.example/tfs/TB1ijtnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1UIj2l0zJ8KJjSspkXXbF7VXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"首页\",\"url\":\"https://app.example/home/fragment/main.htm\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1gztnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1pnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"充值中心\",\"url\":\"https://market.example/app/wt/v-cz/cost.html?subSource=altxapp\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1hnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1kTNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"我的\",\"url\":\"https://app.example/home/fragment/mine.htm\"}]")
                    .getJSONObject(i).getString("url");
        }
    }

    /**
     * An index that can't be read falls back to the built-in title at the same index, or to ""
     * past its three entries.
     */
    final String tabTitle(int i) {
        try {
            return tabs.getJSONObject(i).getString("title");
        } catch (Exception e) {
            JSONArray fallback = JSON.parseArray("[{\"defaultIcon\":\"https://cdn.example/tfs/TB1ijtnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1UIj2l0zJ8KJjSspkXXbF7VXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"首页\",\"url\":\"https://app.example/home/fragment/main.htm\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1gztnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1pnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"充值中心\",\"url\":\"https://market.example/app/wt/v-cz/cost.html?subSource=altxapp\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1hnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1kTNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"我的\",\"url\":\"https://app.example/home/fragment/mine.htm\"}]");
            return i < fallback.size() ? fallback.getJSONObject(i).getString("title") : "";
        }
    }

    /**
     * Returns the stored showTitle string, or null if the key is absent; "true" is returned only
     * when reading the entry throws.
     */
    final String tabShowTitle(int i) {
        try {
            return tabs.getJSONObject(i).getString("showTitle");
        } catch (Exception e) {
            return "true";
        }
    }

    /**
     * Passed into NestFragment's arguments; "" only when the entry can't be read, and null when
     * the key is absent.
     */
    final String tabIconUrl(int i) {
        try {
            return tabs.getJSONObject(i).getString("iconUrl");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same rule as tabIconUrl: "" when the entry can't be read, and null for a missing key.
     */
    final String tabIconLink(int i) {
        try {
            return tabs.getJSONObject(i).getString("iconLink");
        } catch (Exception e) {
            return "";
        }
    }
}

/*
 * Reacts to remote config updates by rereading the tab list string into the activity's shared
 * fields and posting a rebuild. An unchanged string returns early with no rebuild. A changed one
 * is stored in tabConfig and parsed into tabs, while any exception swaps in the built-in three-tab
 * list. In both of those cases, a RefreshRunnable posted to the activity's root view calls
 * refreshTabs. The namespace and isFromCache arguments are unused, and the key and default match
 * the ones onCreate reads.
 */
package com.syrelia.mytel.home;

import com.alibaba.fastjson.JSON;
import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;

class TabConfigListener implements OrangeConfigListenerV1{
    final HomeActivity activity;
    TabConfigListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigUpdate(String namespace, boolean isFromCache) {
        try {
            String newConfig = OrangeConfig.getInstance().getConfig("alicom_tab_icon_config", "tabIcon",
                    "[{\"defaultIcon\":\"https://cdn.example/tfs/TB1ijtnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1UIj2l0zJ8KJjSspkXXbF7VXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"首页\",\"url\":\"https://app.example/home/fragment/main.htm\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1gztnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1pnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"充值中心\",\"url\":\"https://market.example/app/wt/v-cz/cost.html?subSource=altxapp\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1hnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1kTNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"我的\",\"url\":\"https://app.example/home/fragment/mine.htm\"}]");
            // A null tabConfig, left by a failed first read, always counts as changed.
            if (activity.tabConfig != null && activity.tabConfig.equals(newConfig)) {
                return;
            }
            // Stored before parsing, so if parsing throws, the string is still recorded; a later
            // identical update then returns early and the built-in tabs stay.
            activity.tabConfig = newConfig;
            activity.tabs = JSON.parseArray(activity.tabConfig);
        } catch (Exception e) {
            activity.tabs = JSON.parseArray("[{\"defaultIcon\":\"https://cdn.example/tfs/TB1ijtnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1UIj2l0zJ8KJjSspkXXbF7VXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"首页\",\"url\":\"https://app.example/home/fragment/main.htm\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1gztnmh6I8KJjy0FgXXXXzVXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1pnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"充值中心\",\"url\":\"https://market.example/app/wt/v-cz/cost.html?subSource=altxapp\"},{\"defaultIcon\":\"https://cdn.example/tfs/TB1hnNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"selectedIcon\":\"https://cdn.example/tfs/TB1kTNXmf6H8KJjSspmXXb2WXXa-241-241.png\",\"defaultColor\":\"#000000\",\"selectedColor\":\"#FF7419\",\"title\":\"我的\",\"url\":\"https://app.example/home/fragment/mine.htm\"}]");

        }
        // Reached after both the normal and the fallback path, so tabs is already set when
        // refreshTabs reads it on the view's thread.
        activity.binding.getRoot().post(new RefreshRunnable(this));
    }
}

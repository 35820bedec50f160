/*
 * Maps a tab index to a new page fragment, choosing the type from the tab's url as read through
 * HomeActivity.tabUrl.
 */
package com.syrelia.mytel.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelia.mytel.home.home.HomeFragment;
import com.syrelia.mytel.home.page.MyFragment;
import com.syrelia.mytel.home.page.NestFragment;
import com.syrelia.mytel.widget.PageFragmentManager;

class HomePageAdapter implements PageFragmentManager.PageAdapter {

    final HomeActivity activity;
    HomePageAdapter(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Fragment getFragment(int index) {
        Fragment fragment;
        String url = activity.tabUrl(index);
        // Checked in this order: a main page url gives HomeFragment first, and a mine url gives
        // MyFragment unless it contains wh_weex=true. Anything else, such as the built-in second
        // tab's cost.html url, becomes a NestFragment carrying the url and the tab's title,
        // showTitle, iconUrl and iconLink as string arguments.
        if (url.contains("app.example/home/fragment/main.htm")) {
            fragment = new HomeFragment();
        } else if ((url.contains("app.example/home/fragment/mine.htm") || url.contains("market.example/apps/market/mytel/mine.html")) && !url.contains("wh_weex=true")) {
            fragment = new MyFragment();
        } else {
            fragment = new NestFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", activity.tabTitle(index));
            bundle.putString("showTitle", activity.tabShowTitle(index));
            bundle.putString("iconUrl", activity.tabIconUrl(index));
            bundle.putString("iconLink", activity.tabIconLink(index));
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}

/*
 * Opens the shop page through NavigationHelper with the home page name and the None_Button tag.
 * The home screen attaches it to the subtitle when the user has no lines.
 */
package com.syrelia.mytel.palm.home;

import android.view.View;

import com.syrelia.mytel.common.NavigationHelper;

class ShopClickListener implements View.OnClickListener {
    final QinxinHomeActivity activity;

    ShopClickListener(QinxinHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.from(activity).toUrlWithControl("https://shop.example/weapp/view_page.htm?page=shop/index&userId=1234567890", QinxinHomeActivity.PAGE_NAME, "None_Button");
    }
}

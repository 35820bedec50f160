/*
 * Opens the shop page through NavigationHelper and passes the home page name and the None_Bottom
 * tag. The home screen attaches it to the title text when the user has no lines.
 */
package com.syrelia.mytel.palm.home;

import android.view.View;

import com.syrelia.mytel.common.NavigationHelper;

class BottomShopClickListener implements View.OnClickListener {
    final QinxinHomeActivity activity;

    BottomShopClickListener(QinxinHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.from(activity).toUrlWithControl("https://shop.example/app/loveshopping.html?app_page=1", QinxinHomeActivity.PAGE_NAME, "None_Bottom");

    }
}

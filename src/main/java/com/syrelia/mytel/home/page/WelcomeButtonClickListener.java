/*
 * Handles the last welcome page's button: it navigates to a fixed home page address through
 * NavigationHelper, then finishes WelcomeActivity.
 */
package com.syrelia.mytel.home.page;

import android.view.View;

import com.syrelia.mytel.common.NavigationHelper;

class WelcomeButtonClickListener implements View.OnClickListener {

    final WelcomeActivity activity;

    WelcomeButtonClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.from(activity).toUrl("http://welcome.example/home.htm");
        activity.finish();
    }
}

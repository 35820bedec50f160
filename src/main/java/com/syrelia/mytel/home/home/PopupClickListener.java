/*
 * Handles a tap on the popup's button. It navigates to the action URL captured when the popup was
 * shown, then dismisses the fragment's popup.
 */
package com.syrelia.mytel.home.home;

import android.view.View;

import com.syrelia.mytel.common.NavigationHelper;

class PopupClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final String popupAction;

    PopupClickListener(HomeFragment fragment, String popupAction) {
        this.fragment = fragment;
        this.popupAction = popupAction;
    }

    public void onClick(View view) {
        NavigationHelper.from(fragment.getContext()).toUrl(popupAction);
        // Dismisses whatever mPopLayer holds at the time of the tap.
        fragment.mPopLayer.dismiss();
    }
}

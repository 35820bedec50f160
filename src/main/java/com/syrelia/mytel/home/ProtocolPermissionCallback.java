/*
 * On permission grant, opens the protocol page when a login session is valid and the
 * PROTOCOL_CONFIRM preference is still false; denial does nothing, and hasPermissionDialog is
 * ignored in both cases.
 */
package com.syrelia.mytel.home;

import com.syrelia.mytel.base.PermissionCallback;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.common.PreferenceStore;
import com.taobao.login4android.Login;

class ProtocolPermissionCallback implements PermissionCallback{

    final HomeActivity activity;
    ProtocolPermissionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(boolean hasPermissionDialog) {
        boolean protocolChecked = PreferenceStore.getAppPref("PROTOCOL_CONFIRM", false);
        // Nothing here writes the preference, so each grant while it is unset opens the page
        // again.
        if (Login.checkSessionValid() && !protocolChecked) {
            NavigationHelper.from(AppContext.getApplication()).toUrl(
                    "https://h5.example/app/telecom/www/protocol.html");
        }
    }

    @Override
    public void onPermissionDenied(boolean hasPermissionDialog) {
    }
}

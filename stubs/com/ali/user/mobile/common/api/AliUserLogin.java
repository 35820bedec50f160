// Stand-in for the sign-in service's UI settings (not rebuilt): keeps the appearance that the app
// registers, for the login page's host.
package com.ali.user.mobile.common.api;

public class AliUserLogin {

    static LoginApprearanceExtensions appearance;

    public static void setLoginAppreanceExtions(LoginApprearanceExtensions extensions) {
        appearance = extensions;
    }

    public static LoginApprearanceExtensions getLoginAppreanceExtions() {
        return appearance;
    }
}

// Stand-in for the sign-in service's UI settings (not rebuilt): the app's own login page.
package com.ali.user.mobile.common.api;

public class LoginApprearanceExtensions {

    Class<?> fullyCustomizeLoginFragment;

    public void setFullyCustomizeLoginFragment(Class<?> fragmentClass) {
        fullyCustomizeLoginFragment = fragmentClass;
    }

    public Class<?> getFullyCustomizeLoginFragment() {
        return fullyCustomizeLoginFragment;
    }
}

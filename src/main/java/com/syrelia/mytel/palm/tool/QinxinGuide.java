package com.syrelia.mytel.palm.tool;

import com.syrelia.mytel.common.PreferenceStore;

/**
 * The Qinxin guide on the home page is shown once per install.
 */
public class QinxinGuide {

    private static final String KEY = "QINXIN_GUIDE_SHOWN";

    /** True the first time it is asked, false ever after. */
    public static boolean isQinxinShowGuide() {
        if (PreferenceStore.getAppPref(KEY, false)) {
            return false;
        }
        PreferenceStore.putAppPref(KEY, true);
        return true;
    }
}

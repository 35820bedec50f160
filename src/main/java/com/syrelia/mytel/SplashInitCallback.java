/*
 * Runnable handed to AppInitializer.init. When run, it logs completion and asks the splash to
 * navigate, which is ignored if the timeout already did.
 */
package com.syrelia.mytel;

import com.syrelia.mytel.common.Logger;

class SplashInitCallback implements Runnable {

    final SplashActivity activity;

    SplashInitCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.i(SplashActivity.TAG, "init finish, next page");
        activity.navigateNext();
    }
}

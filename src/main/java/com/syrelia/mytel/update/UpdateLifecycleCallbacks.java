/*
 * Shows the update dialog on the first resumed page that passes a class-name filter. The
 * application holds this object as a lifecycle listener and only the resume hook does any work.
 * That page unregisters the listener, then hands both fields to UpdateChecker.showDialog.
 */
package com.syrelia.mytel.update;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.update.mtop.MtopClientMudpUpdateResponseData;

/**
 * Waits for the next ordinary page to resume, shows the update dialog there once, then
 * unregisters itself.
 */
class UpdateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    final boolean forceUpdate;
    final MtopClientMudpUpdateResponseData updateData;

    UpdateLifecycleCallbacks(boolean forceUpdate, MtopClientMudpUpdateResponseData updateData) {
        this.forceUpdate = forceUpdate;
        this.updateData = updateData;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String name = activity.getClass().getName();
        // Pages that are finishing, and any class whose full name contains one of these substrings
        // anywhere, are skipped, so the dialog keeps waiting.
        if (activity.isFinishing() || name.contains("SplashActivity") || name.contains("MoneyActivity")
                || name.contains("WelcomeActivity") || name.contains("Login")) {
            return;
        }
        // Unregistering before the dialog makes this one-shot: later resumes, such as coming back
        // to the same page, show nothing more.
        AppContext.getApplication().unregisterActivityLifecycleCallbacks(this);
        UpdateChecker.showDialog(activity, forceUpdate, updateData);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}

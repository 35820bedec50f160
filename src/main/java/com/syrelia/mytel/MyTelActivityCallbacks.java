/*
 * Lifecycle callbacks for MyTelApplication. They log each activity's create, resume, pause and
 * destroy events under the "MyTelApplication" tag and record the most recently resumed activity.
 * Start, stop and save-state events are ignored.
 */
package com.syrelia.mytel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.syrelia.mytel.common.Logger;

import java.lang.ref.WeakReference;

class MyTelActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    final MyTelApplication application;

    MyTelActivityCallbacks(MyTelApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.i("MyTelApplication", activity.getClass().getSimpleName() + " onCreated, intent: " + activity.getIntent());
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.i("MyTelApplication", activity.getClass().getSimpleName() + " onResumed");
        // Only resume updates mCurrentActivity. The weak reference lets a finished activity be
        // garbage collected, so readers must expect get() to return null. Pause and destroy do not
        // clear it, so it can point at an activity no longer in front.
        application.mCurrentActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.i("MyTelApplication", activity.getClass().getSimpleName() + " onPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.i("MyTelApplication", activity.getClass().getSimpleName() + " onDestroyed");
    }
}

/*
 * Keeps the running Application in a static field set in onCreate, builds the shared MyTelConfig
 * once there, and registers callbacks that track the resumed activity.
 */
package com.syrelia.mytel;

import android.app.Activity;
import android.app.Application;

import com.syrelia.mytel.common.MyTelConfig;

import java.lang.ref.WeakReference;

public class MyTelApplication extends Application {

    private static MyTelApplication instance;

    private MyTelConfig config;

    /**
     * Set by MyTelActivityCallbacks when an activity resumes.
     */
    WeakReference<Activity> mCurrentActivity;

    public static MyTelApplication getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        config = MyTelConfig.build(this);
        registerActivityLifecycleCallbacks(new MyTelActivityCallbacks(this));
    }

    public MyTelConfig getConfig() {
        return config;
    }

    public Activity getTopActivity() {
        // Returns null before any activity has been recorded, or once the activity has been
        // garbage-collected.
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }
}

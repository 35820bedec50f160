package com.syrelia.mytel;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: `mvn -q test -Dtest=StartApp` starts the app as its host does and
 * prints each activity that comes up with its visible texts; the last one is saved to
 * target/screens/start.png. `-Dstart.later=true` starts it as a later start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.later")) {
            com.syrelia.mytel.common.PreferenceStore.putAppPref("IS_FIRST_INAPP_NEW", false);
        }
        AppDriver driver = new AppDriver();
        driver.print = true;
        driver.launch();
        Activity last = driver.advance(Long.getLong("start.millis", 4000L));
        System.out.println("screenshot: " + AppDriver.screenshot(last, "start"));
    }
}

package com.syrelia.mytel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.syrelia.mytel.common.AppInitializer;
import com.taobao.android.nav.Nav;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as its host would: starts the launcher activity that the manifest names, then
 * runs the main looper, the background threads and the clock, and brings up every activity the app
 * starts, in order.
 */
public final class AppDriver {

    public final List<Activity> shown = new ArrayList<>();
    public boolean print;
    /** Every activity started in this JVM: those of an earlier test belong to a process that ended. */
    private static final List<Activity> started = new ArrayList<>();

    /**
     * Each test class runs in its own JVM (pom.xml), so the start-up graph runs once per class. The
     * local broadcast manager is a process-wide singleton that keeps the first test's application:
     * it is moved to this test's application, with its receivers kept.
     */
    public AppDriver() {
        try {
            java.lang.reflect.Field field = LocalBroadcastManager.class.getDeclaredField("mAppContext");
            field.setAccessible(true);
            field.set(LocalBroadcastManager.getInstance(app()), app());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // An earlier test's activities go, with the receivers they registered.
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity old = started.get(i);
            if (old.getApplication() != app()) {
                if (!old.isDestroyed()) {
                    new Instrumentation().callActivityOnDestroy(old);
                }
                started.remove(i);
            }
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity and everything that follows from it. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        start(main);
        Activity splash = shown.get(shown.size() - 1);
        settle();
        // The start-up graph runs on the pool; its watchdogs and Splash's own time-out count on the
        // clock, so the clock moves while the graph has not handed over to the next page.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
        return top();
    }

    /** Opens a URL as another app would (ACTION_VIEW), then runs what follows. */
    public Activity open(String url) {
        start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).setPackage(app().getPackageName()));
        return settle();
    }

    /**
     * Runs until nothing new happens: main looper tasks, background tasks, timers up to the given
     * clock advance, and every started activity.
     */
    public Activity settle() {
        int quiet = 0;
        while (quiet < 8) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                start(next);
                quiet = 0;
                continue;
            }
            sleep(25);
            quiet++;
        }
        return top();
    }

    /**
     * A new process: the start-up graph runs again at the next launch (tests share one JVM, where
     * it would otherwise have run once for all).
     */
    public AppDriver newProcess() {
        AppInitializer.initialed = false;
        return this;
    }

    /** Starts an intent as another app or the system would (e.g. WeChat's callback), then settles. */
    public Activity deliver(Intent intent) {
        start(intent);
        return settle();
    }

    /**
     * Starts each service the app asked for, as the host does, lets them work, until they ask for
     * no more, then settles.
     */
    public Activity serve() {
        Intent next;
        while ((next = shadowOf(app()).getNextStartedService()) != null) {
            ResolveInfo info = app().getPackageManager().resolveService(next, 0);
            try {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> type =
                        (Class<? extends android.app.Service>) Class.forName(info.serviceInfo.name);
                Robolectric.buildService(type, next).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper()) {
                    shadowOf(looper).idle();
                }
            }
        }
        return settle();
    }

    /** From now on, every URL the app opens through Nav, after the app's own preprocessors. */
    public List<String> watchNav() {
        List<String> urls = new ArrayList<>();
        Nav.registerPreprocessor(intent -> urls.add(intent.getDataString()));
        return urls;
    }

    /** Holds a key down on the activity until it counts as a long press, then settles. */
    public Activity longPress(Activity activity, int keyCode) {
        long down = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, keyCode, 0));
        activity.dispatchKeyEvent(new KeyEvent(down, down + 600, KeyEvent.ACTION_DOWN, keyCode, 1, 0, 0, 0,
                KeyEvent.FLAG_LONG_PRESS));
        activity.dispatchKeyEvent(new KeyEvent(down, down + 700, KeyEvent.ACTION_UP, keyCode, 0));
        return settle();
    }

    /** Presses back on the activity; when that closes it, the host takes it down. Then settles. */
    public Activity back(Activity activity) {
        activity.onBackPressed();
        if (activity.isFinishing()) {
            Instrumentation host = new Instrumentation();
            host.callActivityOnPause(activity);
            host.callActivityOnStop(activity);
            host.callActivityOnDestroy(activity);
        }
        return settle();
    }

    /** Advances the clock (count-downs, delayed posts), then settles. */
    public Activity advance(long millis) {
        for (long t = 0; t < millis; t += 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            settle();
        }
        return top();
    }

    /** The last shown activity of the type that has not finished (another page may lie over it). */
    public <T extends Activity> T last(Class<T> type) {
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && !shown.get(i).isFinishing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    public Activity top() {
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!shown.get(i).isFinishing()) {
                return shown.get(i);
            }
        }
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private void start(Intent intent) {
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        if (info == null || !app().getPackageName().equals(info.activityInfo.packageName)) {
            if (print) {
                System.out.println("(left to the system) " + intent);
            }
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            controller.setup();
            Activity activity = controller.get();
            shown.add(activity);
            started.add(activity);
            if (print) {
                System.out.println(type.getSimpleName() + (activity.isFinishing() ? " (finished)" : "")
                        + " " + texts(activity));
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The reply that a page's script last heard through the WindVane bridge (WVUCWebView), when it
     * answers the call of that id: "ok" or "fail", and its text; else null.
     */
    public static String[] heard(WebView page, String callId) {
        String script = String.valueOf(shadowOf(page).getLastEvaluatedJavascript());
        String prefix = "window.WindVane&&WindVane.onReply(";
        if (!script.startsWith(prefix)) {
            return null;
        }
        try {
            JSONArray reply = new JSONArray("[" + script.substring(prefix.length(), script.length() - 1) + "]");
            return callId.equals(reply.getString(0)) ? new String[]{reply.getBoolean(1) ? "ok" : "fail", reply.getString(2)} : null;
        } catch (JSONException e) {
            throw new AssertionError(script, e);
        }
    }

    /** The texts of the visible text views, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts of the visible text views under a view, top to bottom. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window at phone size into target/screens/name.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // What the first layout at this size posted (e.g. a list's bindings) runs, then lays out again.
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

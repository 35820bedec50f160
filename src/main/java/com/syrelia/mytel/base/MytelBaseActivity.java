/*
 * Base activity that adds permission requests with callbacks, a loading dialog, toasts, an up
 * button that acts as back, a debug shortcut and a finish broadcast. onCreate builds the dialog
 * and sets up the action bar. It also sends the user to SplashActivity when AppInitializer has not
 * run, and registers the finish receiver that onDestroy removes. requestPermissionWithCallback
 * stores each callback under a fresh request code, and the final onRequestPermissionsResult looks
 * that code up to report grant or denial. showLoading and hideLoading share the loading flag, so
 * repeated shows do nothing until a hide.
 */
package com.syrelia.mytel.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.syrelia.mytel.MainActivity;
import com.syrelia.mytel.SplashActivity;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.AppInitializer;
import com.syrelia.mytel.widget.LoadingDialog;

/*
  与业务逻辑无关的功能：请求权限、获取权限后回调、按键parser、ActionBar backButton、Loading Dialog、toast
 */
public class MytelBaseActivity extends AppCompatActivity implements MytelBaseView {
    /**
     * Next request code. Each runtime request on M and later takes the current value and then
     * increments it, so the first request uses 0 and the second uses 1.
     */
    private int requestCodeCounter = 0;
    /**
     * Callbacks keyed by request code. The array is created lazily on the first runtime request
     * and dropped in onDestroy, after which incoming results find no callback and are ignored.
     */
    private SparseArray<PermissionCallback> permissionCallbacks;
    private Dialog loadingDialog;
    /**
     * True between a successful show and the next hide, so showLoading does not show the dialog
     * twice.
     */
    private boolean loading = false;
    private BroadcastReceiver finishReceiver;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0f);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // 如果没有初始化过，同时也不是SplashActivity，则跳到SplashActivity，然后关闭
        if (!AppInitializer.initialed && !"com.syrelia.mytel.SplashActivity".equals(this.getClass().getName())) {
            startActivity(new Intent(this, SplashActivity.class));
            // finish() does not return from onCreate, so the receiver below is still registered
            // and onDestroy's unregister always has a matching registration.
            finish();
        }

        // 处理广播
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("BROADCAST_FINISH"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);

        // Dropping the callbacks and the dialog turns late permission results and later
        // showLoading or hideLoading calls into no-ops. The dialog is dismissed first so its
        // window does not outlive the activity.
        permissionCallbacks = null;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }

    protected void requestPermission(String permission, PermissionCallback callback) {
        requestPermissionWithCallback(new String[]{permission}, callback);
    }

    /**
     * Reports at once when every permission is held and a callback exists, otherwise asks the
     * system on M and later, where the answer arrives in onRequestPermissionsResult. The
     * callback's boolean is false for an immediate answer and true for one that came back from the
     * system request.
     */
    protected void requestPermissionWithCallback(String[] permissions, PermissionCallback callback) {
        boolean isAllGranted = true;

        for (String s : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, s)) {
                // 只要有一个权限没有被授予, 则标记为 false
                isAllGranted = false;
            }
        }

        if (isAllGranted && callback != null) {
            callback.onPermissionGranted(false);
            return;
        }

        // Before M, permissions are granted at install time, so a missing one cannot be requested
        // and is reported as denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionCallbacks == null) {
                permissionCallbacks = new SparseArray<>();
            }
            permissionCallbacks.put(requestCodeCounter, callback);
            requestPermissions(permissions, requestCodeCounter++);
        } else {
            if (callback != null) {
                callback.onPermissionDenied(false);
            }
        }

    }

    /**
     * Final, so subclasses receive results only through their callbacks. A grant needs a non-empty
     * result array with every entry granted: [GRANTED, DENIED] reports denial, and an empty array,
     * which the system sends for an interrupted request, also counts as denial.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback permissionCallback = permissionCallbacks == null ? null : permissionCallbacks.get(requestCode);
        if (permissionCallback == null) {
            return;
        }

        boolean grant = grantResults.length > 0;

        for (int g : grantResults) {
            if (g != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则标记为 false
                grant = false;
            }
        }

        if (grant) {
            permissionCallback.onPermissionGranted(true);
        } else {
            permissionCallback.onPermissionDenied(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && AppContext.isDebug()){
            // Tracking and consuming the key lets onKeyLongPress fire; in debug builds volume-down
            // therefore never reaches the default handler.
            event.startTracking();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Debug-only shortcut: holding volume-down opens MainActivity. It depends on onKeyDown having
     * started tracking the key.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && AppContext.isDebug()){
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * The up arrow enabled in onCreate is treated as the back key. An exception thrown on the way
     * is swallowed and the item is reported as unhandled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if(item.getItemId() == android.R.id.home){
                onBackPressed();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Skips when already loading, when the activity is finishing, or after onDestroy has dropped
     * the dialog. The flag is set only after show returns, so a failed show leaves it false and a
     * later call tries again.
     */
    @Override
    public void showLoading() {
        if (loading) {
            return;
        }
        try {
            if (!isFinishing() && loadingDialog != null) {
                loadingDialog.show();
                loading = true;
            }
        } catch (Exception ignored) {}
    }

    /**
     * Guarded like showLoading. Dismissing a dialog that is not showing is harmless, so this may
     * be called without a matching show.
     */
    @Override
    public void hideLoading() {
        try {
            if (!isFinishing() && loadingDialog != null) {
                loadingDialog.dismiss();
                loading = false;
            }
        } catch (Exception ignored) {}
    }

    /**
     * runOnUiThread lets callers on any thread show a toast: on the UI thread it runs at once, and
     * from other threads it is posted.
     */
    @Override
    public void toast(String msg) {
        runOnUiThread(new ToastTask(this, msg));
    }

    @Override
    public void notifyUpdate() {
        // Nothing to do here. Just leave it blank
    }
}

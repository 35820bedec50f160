/*
 * Base fragment with the same permission, loading and toast helpers as the activity base. The
 * loading dialog is created in onCreateView and dismissed in onDestroyView, so showLoading and
 * hideLoading work only between those two calls. requestPermission stores permission callbacks by
 * request code, the final onRequestPermissionsResult looks them up, and the cache is cleared when
 * the view is destroyed.
 */
package com.syrelia.mytel.base;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.syrelia.mytel.widget.LoadingDialog;

public class MytelBaseFragment extends Fragment implements MytelBaseView {
    /**
     * Request code for the next runtime request, incremented after each one, so codes start at 0.
     */
    private int mCurrentPermissionRequestCode = 0;
    private SparseArray<PermissionCallback> mPerMissionCallbackCache;
    private Dialog mWaitingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built before the view is returned, so the dialog exists for the whole view lifetime.
        mWaitingDialog = new LoadingDialog(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache makes results that arrive after the view is gone find no callback and
        // be dropped.
        mPerMissionCallbackCache = null;
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
        }
        super.onDestroyView();
    }

    public void requestPermission(String permission, PermissionCallback callback) {
        requestPermission(new String[]{permission}, callback);
    }

    /**
     * Same flow as the activity. When all permissions are held it calls onPermissionGranted(false)
     * at once. On M and later it asks the system, and before M it calls onPermissionDenied(false).
     * The fragment's own requestPermissions sends the result back to this fragment.
     */
    protected void requestPermission(String[] permissions, PermissionCallback callback) {
        boolean isAllGranted = true;

        for (String s : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(getContext(), s)) {
                // 只要有一个权限没有被授予, 则标记为 false
                isAllGranted = false;
            }
        }

        if (isAllGranted && callback != null) {
            callback.onPermissionGranted(false);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mPerMissionCallbackCache == null) {
                mPerMissionCallbackCache = new SparseArray<>();
            }
            mPerMissionCallbackCache.put(mCurrentPermissionRequestCode, callback);
            requestPermissions(permissions, mCurrentPermissionRequestCode++);
        } else {
            if (callback != null) {
                callback.onPermissionDenied(false);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback permissionCallback = mPerMissionCallbackCache == null ? null : mPerMissionCallbackCache.get(requestCode);
        if (permissionCallback == null) {
            return;
        }

        // Only the first result decides the outcome. For example, results [GRANTED, DENIED] report
        // a grant, while an empty permissions array reports denial.
        if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionCallback.onPermissionGranted(true);
        } else {
            permissionCallback.onPermissionDenied(true);
        }
    }

    @Override
    public void showLoading() {
        // Requires onCreateView to have created the dialog first.
        mWaitingDialog.show();
    }

    @Override
    public void hideLoading() {
        mWaitingDialog.dismiss();
    }

    @Override
    public void toast(String msg) {
        // Unlike the activity version, this does not switch threads, so callers should already be
        // on the main thread.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifyUpdate() {
        // Nothing to do here. Just leave it blank
    }
}

package com.syrelia.mytel.base;

/**
 * Result of requestPermission; dialogShown tells whether the system dialog was shown.
 */
public interface PermissionCallback {
    void onPermissionGranted(boolean dialogShown);

    void onPermissionDenied(boolean dialogShown);
}

/*
 * Checks whether the process behind the current Binder call holds a given permission.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.os.Binder;

public class PermissionChecker {

    public static int checkPermission(Context context, String permission) {
        if (permission == null || context == null) {
            throw new IllegalArgumentException("context or permission is null");
        }
        // Outside an incoming Binder call, these return this process's own IDs.
        int pid = Binder.getCallingPid();
        int uid = Binder.getCallingUid();
        // The result is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, as reported by the
        // context.
        return context.checkPermission(permission, pid, uid);
    }

}

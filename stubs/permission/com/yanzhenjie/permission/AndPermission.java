/*
 * Stand-in for the AndPermission library (com.yanzhenjie.permission), which no package registry
 * reachable here serves. Written from this app's calls; holds only what the app uses.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Entry point: {@code AndPermission.with(activity).requestCode(code).permission(Permission.CAMERA)
 * .callback(listener).start()} asks Android for the permissions and reports the answer to the
 * listener, without the activity forwarding onRequestPermissionsResult.
 */
public final class AndPermission {

    private AndPermission() {
    }

    /** True when every one of the permissions is granted to the app. */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    /**
     * Dialog telling the user a permission is missing, with a button that opens the app's system
     * settings page through startActivityForResult(intent, requestCode).
     */
    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }
}

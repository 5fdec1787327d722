/*
 * Stand-in for the AndPermission library (com.yanzhenjie.permission), which no package registry
 * reachable here serves. Written from this app's calls; holds only what the app uses.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Dialog from AndPermission.defaultSettingDialog: "to settings" opens the app's details page in
 * the system settings, "cancel" closes it.
 */
public class SettingDialog {

    private final Activity activity;
    private final int requestCode;

    SettingDialog(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("缺少权限")
                .setMessage("应用缺少必要的权限，请在系统设置中为本应用开启所需权限。")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

/*
 * Stand-in for the AndPermission library (com.yanzhenjie.permission), which no package registry
 * reachable here serves. Written for this app's permission helper.
 */
package com.yanzhenjie.permission;

import java.util.List;

/**
 * Answer to a Request, on the main thread: onSucceed when every permission is granted, else
 * onFailed with the ones refused.
 */
public interface PermissionListener {

    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}

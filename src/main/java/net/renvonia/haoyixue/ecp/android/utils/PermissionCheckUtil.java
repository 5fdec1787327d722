package net.renvonia.haoyixue.ecp.android.utils;

import android.app.Activity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * Runs an action that needs runtime permissions: asks for the missing ones through AndPermission
 * (which receives Android's answer itself, so the activity forwards nothing) and calls back once
 * all are granted. A refusal opens the dialog that leads to the app's system settings.
 */
public class PermissionCheckUtil {

    /**
     * Called on the main thread once every permission asked for is granted.
     */
    public interface Callback {
        void hadRequestPermission(int requestCode);
    }

    /**
     * @param permissions e.g. com.yanzhenjie.permission.Permission.STORAGE
     */
    public static void checkAndRequest(final Activity activity, String[] permissions, int requestCode, final Callback callback) {
        if (activity == null) {
            return;
        }
        AndPermission.with(activity)
                .requestCode(requestCode)
                .permission(permissions)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        if (callback != null) {
                            callback.hadRequestPermission(requestCode);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        if (!activity.isFinishing()) {
                            AndPermission.defaultSettingDialog(activity, requestCode).show();
                        }
                    }
                })
                .start();
    }
}

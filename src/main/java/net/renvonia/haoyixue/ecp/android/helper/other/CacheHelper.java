/*
 * Holds one lazily created instance whose setOpenCacheFunction shows an alert dialog for switching
 * the HTTP cache flag in shared preferences. Confirm stores true and cancel stores false. A toast
 * appears only when the save reports success.
 */
package net.renvonia.haoyixue.ecp.android.helper.other;

import android.app.Activity;
import android.app.Dialog;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * 缓存操作
 */
public final class CacheHelper {

    private CacheHelper(){

    }

    public static CacheHelper getInstance(){
        return CacheHelperInstance.helper;
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * makes that creation happen only once, even across threads.
     */
    private static final class CacheHelperInstance {
        static CacheHelper helper = new CacheHelper();
    }

    public void setOpenCacheFunction(Activity activity){
        DialogUtil.showAlterDialog(activity, "网络缓存开关设置", "启用", "关闭", new DialogUtil.ClickListener() {
            @Override
            public void confirm(Dialog dialog) {
                // The dialog is closed before the preference is written, whether or not the write
                // succeeds.
                dialog.cancel();
                // The application context is used for the write, so the activity only hosts the
                // dialog.
                if(SharedPreferencesUtil.saveNeedHttpCache(AppContext.getContext(), true)){
                    ToastUtil.showMessage("启用");
                }

            }

            @Override
            public void cancel(Dialog dialog) {
                dialog.cancel();
                if(SharedPreferencesUtil.saveNeedHttpCache(AppContext.getContext(), false)){
                    ToastUtil.showMessage("关闭");
                }

            }
        });
    }

}

/*
 * Every public method ends in show, which drops a null context or empty text and switches to the
 * application context. It then shows the toast at once on the main thread, or posts it there
 * through MAIN. Some methods first resolve a string resource.
 */
package net.renvonia.haoyixue.ecp.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.application.AppContext;

/**
 * Short toasts. May be called from any thread (the toast is shown on the main thread); an empty
 * or null text shows nothing.
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so toasts from worker threads are created on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Shows the text with the application context.
     */
    public static void showMessage(String message) {
        show(AppContext.getContext(), message);
    }

    public static void showText(Context context, String message) {
        show(context, message);
    }

    /**
     * The network-failure text.
     */
    public static void showNetworkError() {
        // AppContext may give null; then nothing is shown.
        Context context = AppContext.getContext();
        if (context != null) {
            show(context, context.getString(R.string.net_connect_error));
        }
    }

    /**
     * The network-failure text.
     */
    public static void showError(Context context) {
        if (context != null) {
            show(context, context.getString(R.string.net_connect_error));
        }
    }

    public static void showError(Context context, String message) {
        show(context, message);
    }

    /**
     * The no-data text.
     */
    public static void showEmpty(Context context) {
        // A literal text, not a string resource.
        show(context, "暂无数据");
    }

    private static void show(Context context, final String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // The application context keeps a posted toast from holding an activity that has finished.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The loopers are compared, so a worker thread with its own looper still posts through
        // MAIN.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}

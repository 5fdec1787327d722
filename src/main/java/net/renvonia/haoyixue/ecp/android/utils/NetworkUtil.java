/*
 * Reads the active network from ConnectivityManager. Both checks go through getActiveNetworkInfo,
 * which gives null, and so false, for a null context or a missing service.
 */
package net.renvonia.haoyixue.ecp.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.renvonia.haoyixue.ecp.android.application.AppContext;

/**
 * State of the device's network connection.
 */
public class NetworkUtil {

    /**
     * True when some network is connected.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * True when the connected network is Wi-Fi.
     */
    @SuppressWarnings("deprecation")
    public static boolean isWifiConnect() {
        // Uses AppContext's context, not one from the caller.
        NetworkInfo info = getActiveNetworkInfo(AppContext.getContext());
        // A connected mobile-data network gives false, as its type is not TYPE_WIFI.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}

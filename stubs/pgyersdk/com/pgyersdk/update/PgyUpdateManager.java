/*
 * Stand-in for the Pgyer update SDK (com.pgyersdk), which no Maven registry serves. There is no
 * update service behind it: a registered check always answers "no update" through the listener,
 * on the main thread, as the SDK answers after its network check. Only the calls the app makes are
 * here.
 */
package com.pgyersdk.update;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Update check. Built with {@link Builder}; {@link Builder#register()} starts the check.
 */
public class PgyUpdateManager {

    private PgyUpdateManager() {
    }

    /**
     * Installs an APK the update service delivered. This stand-in never delivers one, so it only
     * logs the request.
     */
    public static void installApk(Uri apkUri) {
        Log.d("PgyUpdateManager", "installApk " + apkUri + ": no update service");
    }

    public static class Builder {

        private UpdateManagerListener listener;

        /** Whether the SDK's own update prompt forces the update; this stand-in shows no prompt. */
        public Builder setForced(boolean forced) {
            return this;
        }

        /** Whether the SDK's own download offers a retry; this stand-in downloads nothing. */
        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        /** Whether older downloaded APKs are deleted before the check; none are kept here. */
        public Builder setDeleteHistroyApk(boolean deleteHistoryApk) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Runs the check. With no update service there is never a newer version, so the
         * listener's onNoUpdateAvailable is posted to the main thread.
         */
        public void register() {
            final UpdateManagerListener target = listener;
            if (target == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onNoUpdateAvailable();
                }
            });
        }
    }
}

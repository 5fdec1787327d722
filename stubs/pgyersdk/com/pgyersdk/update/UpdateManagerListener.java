/*
 * Stand-in for the Pgyer update SDK (com.pgyersdk), which no Maven registry serves: the answer of
 * an update check, as the app receives it.
 */
package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

public interface UpdateManagerListener {

    /** The installed version is the newest. */
    void onNoUpdateAvailable();

    /** A newer version exists; the bean describes it. */
    void onUpdateAvailable(AppBean appBean);

    /** The check itself failed. */
    void checkUpdateFailed(Exception e);
}

/*
 * Stand-in for the Pgyer update SDK (com.pgyersdk), which no Maven registry serves: the newer
 * version an update check reports. The stand-in update service never reports one, so nothing
 * fills it here.
 */
package com.pgyersdk.update.javabean;

public class AppBean {

    private String releaseNote;
    private String downloadURL;
    private String versionName;
    private String versionCode;

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }
}

/*
 * Stand-in for the AndPermission library (com.yanzhenjie.permission), which no package registry
 * reachable here serves. Written from this app's calls; holds only what the app uses.
 */
package com.yanzhenjie.permission;

import android.Manifest;

/**
 * Groups of Android runtime permissions, asked for together.
 */
public final class Permission {

    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};

    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private Permission() {
    }
}

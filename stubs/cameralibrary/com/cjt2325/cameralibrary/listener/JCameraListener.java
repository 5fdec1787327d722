/*
 * Stand-in for the JCameraView camera library (com.cjt2325.cameralibrary), which no Maven registry
 * serves: what the camera view hands back after a capture.
 */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    /** A photo was taken. */
    void captureSuccess(Bitmap bitmap);

    /** A video was recorded to the file at url; firstFrame is its first picture. */
    void recordSuccess(String url, Bitmap firstFrame);
}

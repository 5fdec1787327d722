/*
 * Stand-in for the JCameraView camera library (com.cjt2325.cameralibrary), which no Maven registry
 * serves: what the camera view reports when it cannot work.
 */
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {

    /** The camera could not be opened or used. */
    void onError();

    /** Recording was asked for without the audio permission. */
    void AudioPermissionError();
}

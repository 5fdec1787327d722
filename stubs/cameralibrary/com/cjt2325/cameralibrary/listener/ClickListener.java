/*
 * Stand-in for the JCameraView camera library (com.cjt2325.cameralibrary), which no Maven registry
 * serves: a tap on one of the camera view's buttons.
 */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {

    void onClick();
}

/*
 * Stand-in for the JCameraView camera library (com.cjt2325.cameralibrary), which no Maven registry
 * serves. It drives no camera device: it is a FrameLayout that shows the tip text and, when its
 * screen resumes, reports through the ErrorListener that the camera cannot be used. So it never
 * calls the JCameraListener. Only the calls the app makes are here.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {

    /** Values of setFeatures: photos only, videos only, or both. */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 257;
    public static final int BUTTON_STATE_ONLY_RECORDER = 258;
    public static final int BUTTON_STATE_BOTH = 259;

    private final TextView tipView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ErrorListener errorListener;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;
    private String saveVideoPath;
    private int features = BUTTON_STATE_BOTH;
    private int mediaQuality;
    private boolean resumed;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        params.bottomMargin = (int) (120 * context.getResources().getDisplayMetrics().density);
        addView(tipView, params);
    }

    /** Folder recorded videos are saved in. */
    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    /** Which captures the shutter offers: one of the BUTTON_STATE_ constants. */
    public void setFeatures(int state) {
        features = state;
    }

    /** Hint shown above the shutter. */
    public void setTip(String tip) {
        tipView.setText(tip);
    }

    /** Video bit rate in bits per second. */
    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    /** Tap on the button left of the shutter (the back button). */
    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
    }

    /**
     * The screen is shown: the view would open the camera here. With no camera device behind this
     * stand-in, it reports the error instead, once the resume has finished.
     */
    public void onResume() {
        resumed = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (resumed && errorListener != null) {
                    errorListener.onError();
                }
            }
        });
    }

    /** The screen is hidden: the camera would be released. */
    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        handler.removeCallbacksAndMessages(null);
    }
}

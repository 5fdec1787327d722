/*
 * Stand-in for the JCameraView camera library (com.cjt2325.cameralibrary), which no Maven registry
 * serves. It drives no camera device: it is a FrameLayout that shows the tip text, a back button
 * ("返回", the left button) and shutter buttons for what setFeatures allows. "拍照" hands the
 * JCameraListener a plain picture as the photo taken; "录像" writes a short video into the video
 * folder (an MP4 header that holds its length, 3 s) and hands over its path. Only the calls the app makes are here.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, "返回", new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        }));
        buttons.addView(button(context, "拍照", new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (features != BUTTON_STATE_ONLY_RECORDER && cameraListener != null) {
                    cameraListener.captureSuccess(picture());
                }
            }
        }));
        buttons.addView(button(context, "录像", new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (features != BUTTON_STATE_ONLY_CAPTURE && cameraListener != null) {
                    record();
                }
            }
        }));
        LayoutParams at = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        at.bottomMargin = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(buttons, at);
    }

    private static Button button(Context context, String text, OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** The "photo": a plain grey picture of the view's size. */
    private Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 64), Math.max(getHeight(), 64), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        return bitmap;
    }

    /** The "recording": a short video file in the video folder, its first frame the plain picture. */
    private void record() {
        java.io.File folder = new java.io.File(saveVideoPath == null ? getContext().getCacheDir().getPath() : saveVideoPath);
        folder.mkdirs();
        java.io.File video = new java.io.File(folder, "video_" + System.currentTimeMillis() + ".mp4");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(video)) {
            // An MP4's type box, then its movie header, which holds the length: 3000 of 1000ths of a second.
            java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.allocate(1024).putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp41".getBytes());
            mp4.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(3000);
            out.write(mp4.array());
        } catch (java.io.IOException e) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        cameraListener.recordSuccess(video.getPath(), picture());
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

    /** The screen is shown: the view would open the camera here. */
    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        handler.removeCallbacksAndMessages(null);
    }
}

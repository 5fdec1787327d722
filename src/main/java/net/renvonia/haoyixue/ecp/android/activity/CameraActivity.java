/*
 * Full-screen capture screen that wraps a JCameraView and returns a photo or a video to the
 * caller. A captured bitmap is saved through FileUtil and its Uri is returned with result code
 * PHOTO. A recorded video's path is returned as a file Uri with result code VIDEO. Camera errors
 * show a toast and close the screen, and a missing audio permission opens the AndPermission
 * settings dialog. The activity's resume, pause and destroy callbacks are passed on to the view.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.WindowManager;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.utils.FileUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class CameraActivity extends BaseActivity {
    /**
     * These values go out as the resultCode of setResult, not as request codes, so a caller tells
     * photo from video by resultCode in onActivityResult. The left button finishes without calling
     * setResult, so the caller gets the platform default RESULT_CANCELED.
     */
    public static final int PHOTO = 100;
    public static final int VIDEO = 101;
    private JCameraView jCameraView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        setStatusBar(Color.BLACK);
        // FLAG_TRANSLUCENT_STATUS only exists from API 19, so this guard keeps older devices from
        // using it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(FileUtil.getVideoStoragePath());

        // 拍照和录像都可用
        jCameraView.setFeatures(259);
        jCameraView.setTip("轻触拍照，按住摄像（20秒）");
        jCameraView.setMediaQuality(2000000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                ToastUtil.showText(CameraActivity.this, "好像出错了，请尝试用相册选取图片吧");
                finish();
            }

            @Override
            public void AudioPermissionError() {
                //没有录取权限
                AndPermission.defaultSettingDialog(CameraActivity.this, 1).show();
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                Uri uri = FileUtil.saveBitmap(bitmap);
                // A null Uri means the bitmap was not saved. The screen stays open so the user can
                // try capturing again.
                if (uri != null) {
                    Intent returnIntent = new Intent();
                    returnIntent.setData(uri);
                    setResult(PHOTO, returnIntent);
                    finish();
                } else {
                    ToastUtil.showText(CameraActivity.this, "出错了，可能由于未获得存储权限导致");
                }
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                if (!firstFrame.isRecycled()) {
                    firstFrame.recycle();
                }
                Log.i("CJT", "path = " + url + ", Bitmap = " + url);
                Intent returnIntent = new Intent();
                returnIntent.setData(Uri.fromFile(new File(url)));
                setResult(VIDEO, returnIntent);
                finish();
            }
        });
        //左边按钮点击事件
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view gets each lifecycle call right after the activity's own, so its state follows
        // the activity's visible state.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jCameraView.onDestroy();
    }
}

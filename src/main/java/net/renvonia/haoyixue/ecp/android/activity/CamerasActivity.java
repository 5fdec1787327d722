/*
 * Capture screen built on a JCameraView that returns either a saved photo Uri with result code
 * PHOTO or a recorded video file Uri with result code VIDEO. It uses its own layout and a tip that
 * only mentions holding to record. Otherwise it follows the same flow as CameraActivity: errors
 * show a toast and finish, a missing audio permission opens the AndPermission settings dialog, and
 * lifecycle callbacks are passed to the view.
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

public class CamerasActivity extends BaseActivity {
    /**
     * These are resultCodes for setResult. Leaving through the left button sets no result, so the
     * caller sees RESULT_CANCELED.
     */
    public static final int PHOTO = 100;
    public static final int VIDEO = 101;
    private JCameraView jCameraView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cameras);
        setStatusBar(Color.BLACK);
        // The translucent status flag only exists from API 19 on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        jCameraView = (JCameraView) findViewById(R.id.jcameraview);

        //设置视频保存路径
        jCameraView.setSaveVideoPath(FileUtil.getVideoStoragePath());

        // 拍照和录像都可用
        jCameraView.setFeatures(259);
        jCameraView.setTip("按住摄像");
        jCameraView.setMediaQuality(2000000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                ToastUtil.showText(CamerasActivity.this, "好像出错了，请尝试用相册选取图片吧");
                finish();
            }

            @Override
            public void AudioPermissionError() {
                //没有录取权限
                AndPermission.defaultSettingDialog(CamerasActivity.this, 1).show();
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                Uri uri = FileUtil.saveBitmap(bitmap);
                // If saving fails, the user is told storage permission may be missing and the
                // screen stays open for another attempt.
                if (uri != null) {
                    Intent returnIntent = new Intent();
                    returnIntent.setData(uri);
                    setResult(PHOTO, returnIntent);
                    finish();
                } else {
                    ToastUtil.showText(CamerasActivity.this, "出错了，可能由于未获得存储权限导致");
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
        // onResume, onPause and onDestroy each call the activity's own method first and then the
        // view's.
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

/*
 * Opens the system camera through ACTION_IMAGE_CAPTURE and asks it to write the picture to a
 * caller-supplied URI. setUri must be called before pickPhoto. The album options are accepted and
 * ignored so that both targets share the Target chain. When no app can take the capture intent,
 * getCameraIntent shows a toast and pickPhoto does nothing.
 */
package net.renvonia.haoyixue.ecp.android.utils.photo;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class CameraTarget implements Target {
    private Uri uri;
    /**
     * -1 means unset, in which case FilePickerConst.CAMERA_REQUEST_CODE is used.
     */
    private int requestCode = -1;

    @Override
    public void pickPhoto(BaseActivity activity) {
        Intent cameraIntent = getCameraIntent();
        if (cameraIntent != null) {
            // The camera check comes first, so on a device with no camera app a missing URI never
            // throws.
            if (uri == null) {
                throw new RuntimeException("The uri can not be null,Did you forget to set URI?");
            }
            // With EXTRA_OUTPUT the camera app saves the full image at this URI, and the caller
            // reads it from there when the result arrives.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(cameraIntent, requestCode == -1 ? FilePickerConst.CAMERA_REQUEST_CODE : requestCode);
        }
    }

    @Override
    public void pickPhoto(Fragment fragment) {
        Intent cameraIntent = getCameraIntent();
        if (cameraIntent != null) {
            if (uri == null) {
                throw new RuntimeException("The uri can not be null,Did you forget to set URI?");
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            fragment.startActivityForResult(cameraIntent, requestCode == -1 ? FilePickerConst.CAMERA_REQUEST_CODE : requestCode);
        }
    }

    @Override
    public Target needShowVideo(boolean needvideo) {
        return this;
    }

    @Override
    public Target setMaxNum(int maxNum) {
        return this;
    }

    @Override
    public Target setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Target setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * 获取相机拍照的Intent，没有可用相机时返回null
     */
    @Nullable
    private Intent getCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles the capture action.
        if (cameraIntent.resolveActivity(AppContext.getContext().getPackageManager()) == null) {
            ToastUtil.showText(AppContext.getContext(), "您的手机没有摄像头，无法进行拍照");
            cameraIntent = null;
        }
        return cameraIntent;
    }
}

/*
 * Launches AlbumActivity for a result and passes the picking options as intent extras. The setters
 * store maxNum, the video flag and the request code, and return this for chaining. pickPhoto reads
 * those fields, so the setters must be called first.
 */
package net.renvonia.haoyixue.ecp.android.utils.photo;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.application.AppContext;

public class AlbumTarget implements Target {
    private int maxNum = 1;
    private boolean needShowVideo;
    /**
     * -1 means unset, in which case pickPhoto uses FilePickerConst.ALBUM_REQUEST_CODE.
     */
    private int requestCode = -1;
    private int onlyvideo = 0;//0代表显示视屏和图片，1代表只显示视屏

    public AlbumTarget() {

    }

    /**
     * PhotoPicker passes 1 here for the video-only album.
     */
    public AlbumTarget(int onlyvideo) {
        this.onlyvideo = onlyvideo;
    }

    @Override
    public void pickPhoto(BaseActivity activity) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra("maxNum", maxNum);
        intent.putExtra("needShowVideo", needShowVideo);
        intent.putExtra("onlyvideo", onlyvideo);
        activity.startActivityForResult(intent, requestCode == -1 ? FilePickerConst.ALBUM_REQUEST_CODE : requestCode);
    }

    @Override
    public void pickPhoto(Fragment fragment) {
        // Uses the application context because no activity is passed in. maxNum,
        // needShowVideo and onlyvideo are sent as extras.
        Intent intent = new Intent(AppContext.getContext(), AlbumActivity.class);
        intent.putExtra("maxNum", maxNum);
        intent.putExtra("needShowVideo", needShowVideo);
        intent.putExtra("onlyvideo", onlyvideo);
        fragment.startActivityForResult(intent, requestCode == -1 ? FilePickerConst.ALBUM_REQUEST_CODE : requestCode);
    }

    @Override
    public Target needShowVideo(boolean needShowVideo) {
        this.needShowVideo = needShowVideo;
        return this;
    }

    @Override
    public Target setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    @Override
    public Target setUri(Uri uri) {
        return this;
    }

    @Override
    public Target setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}

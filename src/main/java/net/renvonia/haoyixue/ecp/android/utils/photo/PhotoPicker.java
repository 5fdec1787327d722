/*
 * Turns a HowPicker into a Target: camera, album, or the video-only album through AlbumTarget(1).
 */
package net.renvonia.haoyixue.ecp.android.utils.photo;

public class PhotoPicker {

    /**
     * CAMERA 返回相机，ALBUM 返回相册，其他返回只显示视频的相册
     */
    public static Target with(HowPicker howPicker) {
        return howPicker == HowPicker.CAMERA ? new CameraTarget() : howPicker == HowPicker.ALBUM ? new AlbumTarget() : new AlbumTarget(1);
    }


}

/*
 * Starts the photo and video media loads on an activity's LoaderManager, keyed by the
 * FilePickerConst image and video ids. Each call hands the args bundle and the result callback to
 * a loader callbacks object, which reports the loaded list back through FileResultCallback.
 */
package net.renvonia.haoyixue.ecp.android.utils.photo;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class MediaStoreHelper {
    /**
     * 获取照片
     */
    public synchronized static void getAllPhoto(final FragmentActivity activity, Bundle args, FileResultCallback<Photo> resultCallback) {
        // An existing loader with this id is restarted so that the new args and callback take
        // effect. initLoader would keep the existing loader's args and data.
        if (activity.getSupportLoaderManager().getLoader(FilePickerConst.MEDIA_TYPE_IMAGE) != null) {
            activity.getSupportLoaderManager().restartLoader(FilePickerConst.MEDIA_TYPE_IMAGE, args,
                    new PhotoLoaderCallbacks(activity, resultCallback));
        } else {
            activity.getSupportLoaderManager().initLoader(FilePickerConst.MEDIA_TYPE_IMAGE, args,
                    new PhotoLoaderCallbacks(activity, resultCallback));
        }

    }

    /**
     * 获取视屏
     */
    public synchronized static void getAllVideo(FragmentActivity activity, Bundle args, FileResultCallback<Photo> resultCallback) {
        // A separate video id lets the photo and video loads run side by side.
        if (activity.getSupportLoaderManager().getLoader(FilePickerConst.MEDIA_TYPE_VIDEO) != null) {
            activity.getSupportLoaderManager().restartLoader(FilePickerConst.MEDIA_TYPE_VIDEO, args,
                    new VideoLoaderCallbacks(activity, resultCallback));
        } else {
            activity.getSupportLoaderManager().initLoader(FilePickerConst.MEDIA_TYPE_VIDEO, args,
                    new VideoLoaderCallbacks(activity, resultCallback));
        }
    }
}

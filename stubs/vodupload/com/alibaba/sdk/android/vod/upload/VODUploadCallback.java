/*
 * Stand-in for Alibaba Cloud's VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no Maven
 * registry serves: the callback the upload client reports each file's outcome to. The app's own
 * UploadVideoListener is this type for its uploads.
 */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

/**
 * Called on the upload client's own thread, not on the thread that started the upload.
 */
public interface VODUploadCallback {

    void onUploadSucceed(UploadFileInfo info);

    /** The file was not uploaded; code and message say why. */
    void onUploadFailed(UploadFileInfo info, String code, String message);

    void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize);
}

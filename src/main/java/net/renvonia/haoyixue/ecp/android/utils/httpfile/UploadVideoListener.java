package net.renvonia.haoyixue.ecp.android.utils.httpfile;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;

/**
 * The callback HttpFileUpload gives the VOD upload client for a batch of videos.
 */
public interface UploadVideoListener extends VODUploadCallback {
}

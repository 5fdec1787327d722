/*
 * Stand-in for Alibaba Cloud's VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no Maven
 * registry serves. There is no upload service behind it: start() reports every queued file as
 * failed ("no upload service") through the callback, on the client's own thread, as the SDK
 * reports its outcomes.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {

    /** Error code given to every file, as no upload service can be reached. */
    public static final String NO_UPLOAD_SERVICE = "NoUploadService";

    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void addFile(String filePath, String endpoint, String bucket, String object) {
        files.add(new UploadFileInfo(filePath, endpoint, bucket, object));
    }

    @Override
    public void init(String accessKeyId, String accessKeySecret, VODUploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Reports each queued file, in the order added, as failed. Without a callback (init not
     * called) nothing is reported.
     */
    @Override
    public void start() {
        final VODUploadCallback target = callback;
        if (target == null) {
            return;
        }
        final List<UploadFileInfo> queued = new ArrayList<>(files);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : queued) {
                    target.onUploadFailed(info, NO_UPLOAD_SERVICE, "no upload service");
                }
            }
        }, "VODUploadClient").start();
    }
}

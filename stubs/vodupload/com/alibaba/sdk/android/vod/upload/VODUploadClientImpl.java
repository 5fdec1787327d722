/*
 * Stand-in for Alibaba Cloud's VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no Maven
 * registry serves. The cloud store behind it cannot be had, so a folder under java.io.tmpdir stands
 * for each bucket: start() copies every queued file there under its object key and reports it
 * through the callback, on the client's own thread, as the SDK reports its outcomes. A file that
 * cannot be read or kept fails.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {

    /** Error code given to a file that could not be read or kept. */
    public static final String FILE_NOT_UPLOADED = "FileNotUploaded";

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
     * Keeps each queued file, in the order added, in its bucket's folder under its object key, and
     * reports it as uploaded or failed. Without a callback (init not called) nothing is uploaded.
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
                    File source = new File(info.getFilePath());
                    File stored = new File(new File(System.getProperty("java.io.tmpdir"), info.getBucket()), info.getObject());
                    try {
                        if (!source.isFile()) {
                            throw new IOException("cannot read " + source);
                        }
                        stored.getParentFile().mkdirs();
                        Files.copy(source.toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    } catch (IOException | RuntimeException e) {
                        target.onUploadFailed(info, FILE_NOT_UPLOADED, String.valueOf(e.getMessage()));
                        continue;
                    }
                    target.onUploadSucceed(info);
                }
            }
        }, "VODUploadClient").start();
    }
}

/*
 * Stand-in for Alibaba Cloud's VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no Maven
 * registry serves: one queued file of an upload, as the callback reports it.
 */
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {

    private final String filePath;
    private final String endpoint;
    private final String bucket;
    private final String object;

    public UploadFileInfo(String filePath, String endpoint, String bucket, String object) {
        this.filePath = filePath;
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.object = object;
    }

    /** The local file that is uploaded. */
    public String getFilePath() {
        return filePath;
    }

    /** The bucket the file is stored in. */
    public String getBucket() {
        return bucket;
    }

    /** The object key the file is stored under in its bucket. */
    public String getObject() {
        return object;
    }
}

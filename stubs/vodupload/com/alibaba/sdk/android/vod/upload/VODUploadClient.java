/*
 * Stand-in for Alibaba Cloud's VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no Maven
 * registry serves. The cloud store cannot be reached from here; the client behind this interface
 * keeps each file in a local folder that stands for its bucket (see VODUploadClientImpl). Only the calls the app makes
 * are here.
 */
package com.alibaba.sdk.android.vod.upload;

/**
 * An upload queue: files are added, then {@link #init} gives the credentials and the callback, and
 * {@link #start} uploads the queue.
 */
public interface VODUploadClient {

    /** Queues a local file for upload to the bucket at the endpoint, under the object key. */
    void addFile(String filePath, String endpoint, String bucket, String object);

    /** Gives the access key pair and the callback that receives each file's outcome. */
    void init(String accessKeyId, String accessKeySecret, VODUploadCallback callback);

    /** Uploads the queued files; the outcome arrives through the callback. */
    void start();
}

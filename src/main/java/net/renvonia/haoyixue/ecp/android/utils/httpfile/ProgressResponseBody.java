/*
 * Wraps an OkHttp response body so that reading it reports a percentage to a
 * HttpFileDownloadListener. contentType and contentLength pass straight through to the wrapped
 * body. source() builds, only once, a buffered source over a forwarding source that counts bytes.
 * The running total lives in that forwarding source, so only reads through the one cached source
 * are counted.
 */
package net.renvonia.haoyixue.ecp.android.utils.httpfile;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Response body that reports the download progress to the listener while it is read: onDownloading
 * gets the percentage read so far (0..100) each time it grows, on the reading thread. Bodies of
 * unknown length report nothing.
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final HttpFileDownloadListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, HttpFileDownloadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            // Cached so every caller reads through the same counting source; a second wrapper
            // would have its own total starting from zero.
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead;
            private long lastProgress = -1;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // -1 marks end of stream and is not added, so the total stays the number of bytes
                // actually read.
                long bytesRead = super.read(sink, byteCount);
                if (bytesRead != -1) {
                    totalBytesRead += bytesRead;
                }
                long contentLength = contentLength();
                if (listener != null && contentLength > 0) {
                    // Multiplied before dividing so the floored percentage keeps small steps: 512
                    // of 2048 bytes gives 25, the last byte gives 100.
                    long progress = totalBytesRead * 100 / contentLength;
                    // Only changes are reported; the final -1 read leaves the total and percentage
                    // unchanged, so 100 is not sent twice.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        listener.onDownloading(progress);
                    }
                }
                return bytesRead;
            }
        };
    }
}

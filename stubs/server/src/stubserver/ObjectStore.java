/*
 * Part of the stub server (see StubServer): the cloud object store that the app's videos are
 * uploaded to, which cannot be had here. The vodupload stand-in keeps each uploaded file in its
 * bucket's folder under java.io.tmpdir; this serves it back by its object key, with the video's
 * length in seconds, read from the file's own movie header (MP4 moov/mvhd box), in an
 * X-Content-Duration header, as the course videos give theirs.
 */
package stubserver;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class ObjectStore {

    /** The folder of the app's bucket (HttpFileUpload's), which the vodupload stand-in fills. */
    private static final Path BUCKET = Paths.get(System.getProperty("java.io.tmpdir"), "hyx-video-bucket");

    ObjectStore(StubServer server) {
        server.route("/*", this::object);
    }

    /** The stored file of the object key the path names. */
    private Object object(StubServer.Request r) throws java.io.IOException {
        byte[] file = Files.readAllBytes(BUCKET.resolve(r.path.substring(1)));
        double seconds = seconds(ByteBuffer.wrap(file));
        if (seconds > 0) {
            r.exchange.getResponseHeaders().set("X-Content-Duration", String.valueOf(seconds));
        }
        return file;
    }

    /** The length in an MP4 file's movie header (moov/mvhd), in seconds; 0 where it has none. */
    private static double seconds(ByteBuffer mp4) {
        while (mp4.remaining() >= 8) {
            int start = mp4.position();
            long size = mp4.getInt() & 0xFFFFFFFFL;
            byte[] type = new byte[4];
            mp4.get(type);
            String box = new String(type, StandardCharsets.US_ASCII);
            if (box.equals("mvhd")) {
                boolean wide = mp4.get() == 1; // version 1: 64-bit times and length
                mp4.position(mp4.position() + 3 + (wide ? 16 : 8));
                long scale = mp4.getInt() & 0xFFFFFFFFL;
                long length = wide ? mp4.getLong() : mp4.getInt() & 0xFFFFFFFFL;
                return scale == 0 ? 0 : (double) length / scale;
            }
            if (!box.equals("moov")) { // a moov box's own boxes follow its header
                if (size < 8 || start + size > mp4.limit()) {
                    return 0;
                }
                mp4.position((int) (start + size));
            }
        }
        return 0;
    }
}

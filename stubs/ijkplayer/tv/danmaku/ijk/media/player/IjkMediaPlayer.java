/*
 * Stand-in for the ijkplayer library (tv.danmaku.ijk.media.player), which no Maven registry
 * serves. It has no native code and decodes nothing: it only keeps the state and the clock of a
 * player. prepareAsync reports prepared (or an error for a local file that cannot be read), start
 * runs a clock at the set speed, and when the media's length is known (taken from a local file's
 * metadata through MediaMetadataRetriever, or for a network source from the server's
 * X-Content-Duration header in seconds, asked for off the main thread while preparing) the clock's
 * reaching it reports completion. A source of unknown length (0) plays on, like a live stream. All
 * callbacks come on the main thread.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class IjkMediaPlayer implements IMediaPlayer {

    private static final String TAG = "IjkMediaPlayer";

    private static final int IDLE = 0;
    private static final int PREPARING = 1;
    private static final int PREPARED = 2;
    private static final int STARTED = 3;
    private static final int PAUSED = 4;
    private static final int COMPLETED = 5;
    private static final int RELEASED = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (state != STARTED) {
                return;
            }
            position = duration;
            state = COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    private Context context;
    private Uri uri;
    private String path;
    private int state = IDLE;
    /** Counts the prepareAsync calls, so that a network length arriving late for an older one is dropped. */
    private int preparing;
    private long duration;
    /** Clock position at anchorTime. */
    private long position;
    private long anchorTime;
    private float speed = 1.0f;
    private Surface surface;
    private SurfaceHolder surfaceHolder;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    /**
     * Loads the native libraries; there are none here. libLoader is the library's loader hook,
     * null for the default one.
     */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    /** Starts native profiling of the named library; there is nothing to profile here. */
    public static void native_profileBegin(String libName) {
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        this.context = context;
        this.uri = uri;
        this.path = null;
        state = IDLE;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        this.context = null;
        this.uri = null;
        this.path = path;
        state = IDLE;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * Reads the length of a local source, then posts onPrepared; a local file that does not exist
     * posts onError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO) instead.
     */
    @Override
    public void prepareAsync() {
        if (state == RELEASED) {
            return;
        }
        state = PREPARING;
        position = 0;
        final boolean readable = readDuration();
        final int call = ++preparing;
        final String network = networkSource();
        final Runnable prepared = new Runnable() {
            @Override
            public void run() {
                if (state != PREPARING || call != preparing) {
                    return;
                }
                if (!readable) {
                    state = IDLE;
                    boolean handled = onErrorListener != null
                            && onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    if (!handled && onCompletionListener != null) {
                        onCompletionListener.onCompletion(IjkMediaPlayer.this);
                    }
                    return;
                }
                state = PREPARED;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        };
        if (network == null) {
            handler.post(prepared);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long length = networkDuration(network);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (call == preparing) {
                            duration = length;
                        }
                        prepared.run();
                    }
                });
            }
        }, TAG).start();
    }

    @Override
    public void start() {
        if (state != PREPARED && state != PAUSED && state != COMPLETED) {
            return;
        }
        if (state == COMPLETED) {
            position = 0;
        }
        state = STARTED;
        anchorTime = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    @Override
    public void pause() {
        if (state != STARTED) {
            return;
        }
        position = getCurrentPosition();
        state = PAUSED;
        handler.removeCallbacks(completion);
    }

    @Override
    public void stop() {
        if (state == RELEASED) {
            return;
        }
        position = getCurrentPosition();
        handler.removeCallbacksAndMessages(null);
        state = IDLE;
    }

    @Override
    public void seekTo(long msec) {
        if (state == IDLE || state == PREPARING || state == RELEASED) {
            return;
        }
        long target = Math.max(0, msec);
        position = duration > 0 ? Math.min(target, duration) : target;
        if (state == COMPLETED) {
            state = PAUSED;
        }
        anchorTime = SystemClock.uptimeMillis();
        if (state == STARTED) {
            handler.removeCallbacks(completion);
            scheduleCompletion();
        }
    }

    @Override
    public boolean isPlaying() {
        return state == STARTED;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        if (state != STARTED) {
            return position;
        }
        long now = position + (long) ((SystemClock.uptimeMillis() - anchorTime) * speed);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    /** Playback rate: 1 is normal, 2 twice as fast. */
    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        if (state == STARTED) {
            position = getCurrentPosition();
            anchorTime = SystemClock.uptimeMillis();
            this.speed = speed;
            handler.removeCallbacks(completion);
            scheduleCompletion();
        } else {
            this.speed = speed;
        }
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = RELEASED;
        surface = null;
        surfaceHolder = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** Kept for the caller; this player never buffers, so it sends no info. */
    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    private void scheduleCompletion() {
        if (duration <= 0) {
            return;
        }
        long left = (long) ((duration - position) / speed);
        handler.postDelayed(completion, Math.max(0, left));
    }

    /** The http(s) address of the source, or null for any other source. */
    private String networkSource() {
        String address = uri != null ? uri.toString() : path;
        return address != null && (address.startsWith("http://") || address.startsWith("https://")) ? address : null;
    }

    /**
     * The length in milliseconds that the server gives for a network source in its
     * X-Content-Duration header (seconds); 0 when it gives none or cannot be reached.
     */
    private static long networkDuration(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            String seconds = connection.getHeaderField("X-Content-Duration");
            return seconds == null ? 0 : (long) (Double.parseDouble(seconds.trim()) * 1000);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "no length for " + address, e);
            return 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Sets duration from a local source's metadata (0 when unknown or for a network source).
     * Returns false for a local file that does not exist.
     */
    private boolean readDuration() {
        duration = 0;
        String scheme = uri != null ? uri.getScheme() : null;
        String file = null;
        if (path != null && !path.contains("://")) {
            file = path;
        } else if (path != null && path.startsWith("file://")) {
            file = Uri.parse(path).getPath();
        } else if ("file".equals(scheme)) {
            file = uri.getPath();
        }
        boolean content = "content".equals(scheme) || "android.resource".equals(scheme);
        if (file == null && !content) {
            return true;
        }
        if (file != null && !new File(file).isFile()) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (file != null) {
                retriever.setDataSource(file);
            } else {
                retriever.setDataSource(context, uri);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                duration = Long.parseLong(value.trim());
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "no metadata for " + (file != null ? file : uri), e);
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "release", e);
            }
        }
        return true;
    }
}

/*
 * Stand-in for the ijkplayer library (tv.danmaku.ijk.media.player), which no Maven registry
 * serves: the media player interface the app's listeners and its video view use. The only player
 * behind it is the decoder-less IjkMediaPlayer stand-in.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * A media player: set a data source, prepareAsync, then start once OnPreparedListener is called.
 * Times are in milliseconds. The listeners are called on the main thread.
 */
public interface IMediaPlayer {

    /** onInfo what: playback stalls to fill its buffer, and resumes after it. */
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    /** onError what: an unspecified error; extra: the source could not be read. */
    int MEDIA_ERROR_UNKNOWN = 1;
    int MEDIA_ERROR_IO = -1004;

    void setDataSource(Context context, Uri uri) throws IOException;

    void setDataSource(String path) throws IOException;

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void seekTo(long msec);

    boolean isPlaying();

    /** Length of the media, 0 when unknown (as for a live stream). */
    long getDuration();

    long getCurrentPosition();

    void release();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        /** Returns true when the error was handled; otherwise onCompletion follows. */
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}

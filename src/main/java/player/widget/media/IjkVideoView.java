/*
 * Plays a source into a swappable render view while tracking two states: currentState, where the
 * player actually is, moved by openVideo, release, the player's callbacks, start and pause; and
 * targetState, what the caller last asked for, which onPrepared reads to decide whether to start.
 * The player and the render surface are created and destroyed separately, and whichever appears
 * second connects them: openVideo attaches a surface that already exists, while the render
 * callbacks attach a new surface through attachDisplay. start, pause and seekTo reach the player
 * only in a playback state and otherwise just record the request.
 */
package player.widget.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * A video view over an IjkMediaPlayer: a FrameLayout holding the render view (a SurfaceView or a
 * TextureView, chosen with setRender) that the player draws into. setVideoURI / setVideoPath
 * open the source at once and prepare it; the screen's listeners are told when it is prepared,
 * completes, fails or reports info, on the main thread. start / seekTo asked before the player is
 * prepared are kept and done when it is. pause keeps the position; resume continues a paused
 * (or not yet started) player and reopens the source after stopPlayback or an error. Times are in
 * milliseconds.
 */
public class IjkVideoView extends FrameLayout {

    private static final String TAG = "IjkVideoView";

    /**
     * setRender compares against these values; RENDER_NONE, and any other value that matches
     * neither view, leaves the layout without a render view.
     */
    private static final int RENDER_NONE = 0;
    private static final int RENDER_SURFACE_VIEW = 1;
    private static final int RENDER_TEXTURE_VIEW = 2;

    /**
     * Values of currentState and targetState; isInPlaybackState treats PREPARED, PLAYING, PAUSED
     * and PLAYBACK_COMPLETED as states in which the player can be driven.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * At most one of uri and path is set, by setVideoURI or setVideoPath; openVideo reads uri
     * first, and reopens from these after stopPlayback or an error.
     */
    private Uri uri;
    private String path;
    private IMediaPlayer mediaPlayer;
    private int currentState = STATE_IDLE;
    /**
     * Requested state; start and pause set it even while preparing, so onPrepared can act on it.
     */
    private int targetState = STATE_IDLE;
    /**
     * Pending seek in milliseconds, kept while the player cannot seek; 0 means none, so seekTo(0)
     * before preparation records nothing to do.
     */
    private int seekWhenPrepared;
    private float speed = 1.0f;

    private View renderView;
    /**
     * Holder of the SurfaceView's surface, set between surfaceCreated and surfaceDestroyed so
     * openVideo can attach it to a player made later.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Surface wrapped around the TextureView's SurfaceTexture; created and released here, and
     * released before any replacement is made.
     */
    private Surface surface;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    public IjkVideoView(Context context) {
        super(context);
        setRender(RENDER_SURFACE_VIEW);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRender(RENDER_SURFACE_VIEW);
    }

    /**
     * Replaces the render view: RENDER_SURFACE_VIEW, RENDER_TEXTURE_VIEW, or RENDER_NONE (no
     * picture). The player keeps its place and draws into the new view once it is ready.
     */
    public void setRender(int render) {
        // The old view is removed and the player is detached from it before its surface is
        // released, so the player is never left pointing at a released surface.
        if (renderView != null) {
            removeView(renderView);
            renderView = null;
        }
        attachDisplay(null, null);
        surfaceHolder = null;
        releaseSurface();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        if (render == RENDER_SURFACE_VIEW) {
            SurfaceView surfaceView = new SurfaceView(getContext());
            // The callback keeps surfaceHolder in step with the surface's lifetime; when no player
            // exists yet, attachDisplay does nothing and openVideo picks the holder up later.
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    surfaceHolder = holder;
                    attachDisplay(holder, null);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Clears the player's display so it stops drawing into the surface that is
                    // going away.
                    surfaceHolder = null;
                    attachDisplay(null, null);
                }
            });
            renderView = surfaceView;
        } else if (render == RENDER_TEXTURE_VIEW) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    // Releases any surface left from an earlier texture before wrapping the new
                    // one.
                    releaseSurface();
                    surface = new Surface(texture);
                    attachDisplay(null, surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    // Detaches first, then releases the wrapper; returning true lets the
                    // TextureView release its SurfaceTexture itself.
                    attachDisplay(null, null);
                    releaseSurface();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            renderView = textureView;
        }
        if (renderView != null) {
            addView(renderView, lp);
        }
    }

    /**
     * Points the player at a holder if one is given, otherwise at the surface; with both null it
     * calls setSurface(null), which clears the display. Does nothing when no player exists yet.
     */
    private void attachDisplay(SurfaceHolder holder, Surface surface) {
        if (mediaPlayer == null) {
            return;
        }
        if (holder != null) {
            mediaPlayer.setDisplay(holder);
        } else {
            mediaPlayer.setSurface(surface);
        }
    }

    private void releaseSurface() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /**
     * Plays a local file path or a URL.
     */
    public void setVideoPath(String path) {
        this.path = path;
        this.uri = null;
        // A new source starts from its beginning, so a seek left pending for the old source is
        // dropped.
        seekWhenPrepared = 0;
        openVideo();
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        this.path = null;
        seekWhenPrepared = 0;
        openVideo();
    }

    private void openVideo() {
        // Without a source nothing is opened; resume() then only records targetState.
        if (uri == null && path == null) {
            return;
        }
        // Stops and frees any previous player and sets currentState to IDLE before the new one is
        // made.
        release();
        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setSpeed(speed);
        mediaPlayer = player;
        // These are this view's own listeners, which update the states before passing events on to
        // the screen's listeners.
        player.setOnPreparedListener(preparedListener);
        player.setOnCompletionListener(completionListener);
        player.setOnErrorListener(errorListener);
        player.setOnInfoListener(infoListener);
        // Attaches whichever display exists now; if neither does, the render callbacks attach one
        // when it appears.
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        } else if (surface != null) {
            player.setSurface(surface);
        }
        try {
            if (uri != null) {
                player.setDataSource(getContext(), uri);
            } else {
                player.setDataSource(path);
            }
            // prepareAsync returns at once; preparedListener continues when the player is ready.
            player.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "Unable to open content: " + (uri != null ? uri : path), e);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorListener.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private final IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // currentState becomes PREPARED first, so the screen's listener and the seek and start
            // below see a playback state. The screen's listener runs before them: if it calls
            // start(), currentState is PLAYING and the start below is skipped.
            currentState = STATE_PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            // Example: seekTo(5000) while preparing stored 5000; this call now reaches the player
            // and seekTo resets the pending value to 0.
            if (seekWhenPrepared != 0) {
                seekTo(seekWhenPrepared);
            }
            if (targetState == STATE_PLAYING && currentState != STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // PLAYBACK_COMPLETED is still a playback state, so a later start() or seekTo acts on
            // the player directly.
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // Both states become ERROR, which makes resume() reopen the source. Returns the
            // screen's listener's answer, or true when there is none.
            Log.d(TAG, "Error: " + what + "," + extra);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (onErrorListener != null) {
                return onErrorListener.onError(mp, what, extra);
            }
            return true;
        }
    };

    private final IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // Returns false when no screen listener is set.
            return onInfoListener != null && onInfoListener.onInfo(mp, what, extra);
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    /**
     * targetState is set even when the player cannot start yet; onPrepared then starts it.
     */
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // Only a playing player is paused; targetState becomes PAUSED in every case, so a start
        // requested during preparation is cancelled. Example: start() then pause() while preparing
        // leaves targetState PAUSED, and onPrepared does not start.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    /**
     * Continues playback; reopens the source when the player was stopped or failed.
     */
    public void resume() {
        // With no player, after an error or after stopPlayback, the source is reopened;
        // targetState is set after openVideo so onPrepared starts the new player. Any other state
        // goes to start(), which during preparation only records the target.
        if (mediaPlayer == null || currentState == STATE_ERROR || currentState == STATE_IDLE) {
            openVideo();
            targetState = STATE_PLAYING;
        } else {
            start();
        }
    }

    /**
     * Example: seekTo(3000) while paused seeks at once; the same call before preparation stores
     * 3000 for onPrepared.
     */
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    /**
     * Length of the video, 0 while it is unknown (not prepared yet, or a live stream).
     */
    public int getDuration() {
        // The player's long millisecond value is cast to int, which holds up to 2^31 - 1 ms, about
        // 24.8 days.
        return isInPlaybackState() ? (int) mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Playback rate, 1 for normal speed; kept for a reopened source too.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        // Before any source is opened there is no player; the stored speed is then applied by
        // openVideo.
        if (mediaPlayer instanceof IjkMediaPlayer) {
            ((IjkMediaPlayer) mediaPlayer).setSpeed(speed);
        }
    }

    /**
     * Stops and releases the player; resume() opens the source again.
     */
    public void stopPlayback() {
        // Setting targetState to IDLE means no start is pending; currentState is IDLE after
        // release, so resume() reopens.
        release();
        targetState = STATE_IDLE;
    }

    /**
     * Only the player is freed; the render view's holder and surface are kept, so the next player
     * made by openVideo attaches to them.
     */
    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentState = STATE_IDLE;
    }
}

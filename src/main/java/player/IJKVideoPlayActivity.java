/*
 * Plays one video from the launching intent's data URI in an IjkVideoView, with an overlay of
 * play/pause, seek bar, fullscreen toggle and a speed spinner, plus touch gestures: a horizontal
 * swipe seeks, a vertical swipe changes volume on the right half of the screen and brightness on
 * the left. A main-looper Handler drives the overlay: it refreshes progress once a second, fades
 * the controls out, hides the center boxes and applies the seek that a swipe has queued. Seeking,
 * by bar or by swipe, is capped at maxposition, which is open-ended or starts at the intent's
 * position depending on the "ifcanmove" extra. After the player is prepared, a Timer sends the
 * watched second and a completion state to a server every 30 seconds. On back press or on an error
 * with extra 100, the same second and state are returned to the caller as the activity result.
 */
package player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import mlearn.sabachina.com.cn.videoplayer.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import player.widget.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Registers itself in playVideo as the prepared, completion, error and info listener of
 * mVideoView.
 */
public class IJKVideoPlayActivity extends Activity
        implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener {
    /**
     * The "what" codes handled by handler; each code is removed before it is re-sent in several
     * places, so at most one of each is pending there.
     */
    private static final int MESSAGE_SHOW_PROGRESS = 1;
    private static final int MESSAGE_FADE_OUT = 2;
    private static final int MESSAGE_SEEK_NEW_POSITION = 3;
    private static final int MESSAGE_HIDE_CENTER_BOX = 4;
    private IjkVideoView mVideoView;
    private ImageView videoPlay, fullScreen;
    private View back;
    private TextView currentTime, endTime, fastForwardTarget, fastForwardAll;
    private SeekBar seekBar;
    private ImageView volumeIcon;
    private TextView brightnessText, volumeText, fastForwardText;
    private View mRoot, fastForwardBox, volumeBox, brightnessBox, rePlayIcon, rePlayLayout, bufferLoading;
    private AudioManager audioManager;
    private Spinner tv_speed;
    private int mMaxVolume;
    /**
     * True while the bottom controls and the fullscreen button are visible; show and hide keep it
     * in step with the views.
     */
    private boolean isShowing = false;
    private boolean isDragging;
    private int duration;
    /**
     * -1 marks that no slide is in progress; the first slide event caches the current level here,
     * and endGesture resets it so the next gesture reads a fresh baseline.
     */
    private float brightness = -1;
    private int volume = -1;
    /**
     * Target of a pending swipe seek in milliseconds; -1 means nothing is queued, and the seek
     * message sets it back to -1 after seeking.
     */
    private int newPosition = -1;
    private boolean isLive = false;
    /**
     * Delay in milliseconds before MESSAGE_FADE_OUT hides the controls after a tap or a finished
     * drag.
     */
    private int defaultTimeout = 2000;
    /**
     * While false, the seek bar only seeks when the drag ends, and the stream is not muted while
     * dragging.
     */
    private boolean instantSeeking = false;
    private int screenWidthPixels;
    private PowerManager.WakeLock mWakeLock = null;
    private boolean hasPlayCompleteByUser = false;
    private boolean ifcanmove = true;
    /**
     * The status constants; status changes in onCompletion, doPauseResume and statusChange, and
     * togglePlayState and the seek message check it for STATUS_COMPLETED.
     */
    private int STATUS_IDLE = 0; //闲置状态
    private int STATUS_LOADING = 1; //加载状态
    private int STATUS_PLAYING = 2; //播放状态
    private int STATUS_PAUSE = 3; //暂停状态
    private int STATUS_COMPLETED = 4; //播放结束
    private int STATUS_ERROR = -1; //错误状态
    private int status = STATUS_IDLE;
    /**
     * Upper bound for any seek target; it is raised to the current playback position whenever a
     * bar drag or swipe starts past it, so parts already played stay reachable.
     */
    private int maxposition = 0;
    /**
     * Set to 1 by onStop and read once by onResume to call setRender(2) before resuming.
     */
    private int state = 0;
    /**
     * 启动播放Activity
     *
     * @param activity          上下文对象
     * @param intent            播放意图
     * @param requestCode 回调代码
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        // Refuses to launch without a data URI; playVideo would otherwise finish straight away
        // with result Integer.MIN_VALUE.
        if (intent.getData() == null) {
            throw new NullPointerException("the uri of intent is null!");
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, Intent intent) {
        if (intent.getData() == null) {
            throw new NullPointerException("the uri of intent is null!");
        }
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        if (intent.getData() == null) {
            throw new NullPointerException("the uri of intent is null!");
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Start offset in seconds from the intent (onPrepared seeks to position * 1000 ms); onPause
     * overwrites it with the playing second. The value -10086 turns off gestures, the start seek
     * and the result extras.
     */
    int position;
    /**
     * ck, sessionid, domainid and hosturl come from the intent and are used only to build the URL
     * in PostPosition.
     */
    String ck;
    int pkid;
    String hosturl;
    String sessionid;
    String domainid;

    /**
     * Only requests the opposite orientation; onConfigurationChanged swaps the fullscreen icon
     * once the rotation happens. An undefined orientation leaves everything as it is.
     */
    private void toggleScreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }
    /**
     * After completion, play goes through doPauseResume, which rewinds to 0 and restarts instead
     * of toggling.
     */
    private void togglePlayState() {
        if(status != STATUS_COMPLETED){
            if(mVideoView.isPlaying()){
                mVideoView.pause();
            }else{
                mVideoView.start();
            }
        }else{//重新播放
            doPauseResume();
        }
    }
    /**
     * 全屏，暂停、播放、后退、重播 事件
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.app_video_fullscreen) {
                toggleScreen();

            } else if (i == R.id.app_video_play) {
                togglePlayState();

            } else if (i == R.id.app_video_replay_icon) {
                // After starting playback from 0, doPauseResume acts on status: when it is
                // STATUS_COMPLETED it hides the replay layout and marks the state as playing.
                mVideoView.seekTo(0);
                mVideoView.start();
                doPauseResume();

            } else if (i == R.id.back) {
                onBackPressed();

            } else if (i == R.id.tv_speed) {
                mVideoView.setSpeed(3.0f);

            }
        }
    };
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Progress runs 0 to 100, so with duration 200000 ms a progress of 25 gives 50000
                // ms.
                int newPosition = (int) (duration * progress * 1.0 / 100);
                String time = generateTime(newPosition);
                if (newPosition > maxposition) {
                    newPosition = maxposition;
                }
                if (instantSeeking) {
                    mVideoView.seekTo(newPosition);
                }
                currentTime.setText(time);
            }
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isDragging = true;
            // Lets the user drag back to anything already watched, even past the previous cap.
            int position = mVideoView.getCurrentPosition();
            if (position > maxposition) {
                maxposition = position;
            }
            // The long timeout keeps the controls up during the drag, and removing SHOW_PROGRESS
            // stops setProgress from moving the thumb under the finger.
            show(3600000);
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);
            if (instantSeeking) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The final target is computed from the thumb's resting place and capped the same way
            // as during the drag.
            int newPosition = (int) (duration * seekBar.getProgress() * 1.0 / 100);
            if (newPosition > maxposition) {
                newPosition = maxposition;
            }
            if (!instantSeeking) {
                mVideoView.seekTo(newPosition);
            }
            show(defaultTimeout);
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);
            // Unmutes even if instant seeking never muted the stream.
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            isDragging = false;
            // Progress ticks restart one second later, after isDragging has been cleared, so
            // setProgress reports the real position again.
            handler.sendEmptyMessageDelayed(MESSAGE_SHOW_PROGRESS, 1000);
        }
    };
    /**
     * Last non-zero playback second seen by the timer task; onError returns the larger of this and
     * position.
     */
    int positiontimer = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
          // Hides the status bar, and the next line keeps the screen on for the whole playback.
          getWindow().setFlags( WindowManager.LayoutParams. FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        position = getIntent().getIntExtra("position", 0);
        pkid = getIntent().getIntExtra("pkid", 0);
        hosturl = getIntent().getStringExtra("host");
        ck = getIntent().getStringExtra("ck");
        sessionid = getIntent().getStringExtra("sessionid");
        domainid = getIntent().getStringExtra("domainid");
        // With moving disallowed the seek cap starts at the intent position; otherwise it is set
        // so high that it never limits a seek.
        ifcanmove = getIntent().getBooleanExtra("ifcanmove", true);
        if (!ifcanmove) {
            maxposition = position;
        } else {
            maxposition = 100000000;  // 无穷大
        }
        findViews();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The native ijkplayer libraries must be loaded before playVideo hands the source to the
        // view.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        //播放
        playVideo();
    }

    /**
     * Looks up all overlay views and sets up the speed spinner; it must run before playVideo,
     * which attaches listeners to these views.
     */
    private void findViews() {
        currentTime = findViewById(R.id.app_video_currentTime);
        videoPlay = findViewById(R.id.app_video_play);
        fullScreen = findViewById(R.id.app_video_fullscreen);
        rePlayIcon = findViewById(R.id.app_video_replay_icon);
        rePlayLayout = findViewById(R.id.app_video_replay);
        back = findViewById(R.id.back);
        // With the -10086 position the back button is hidden and shown again around an immediate
        // orientation toggle, so it ends up visible.
        if (position == -10086) {
            back.setVisibility(View.GONE);
            toggleScreen();
            back.setVisibility(View.VISIBLE);
        }
        bufferLoading = findViewById(R.id.app_video_loading);
        endTime = findViewById(R.id.app_video_endTime);
        seekBar = findViewById(R.id.app_video_seekBar);
        volumeIcon = findViewById(R.id.app_video_volume_icon);
        brightnessBox = findViewById(R.id.app_video_brightness_box);
        brightnessText = findViewById(R.id.app_video_brightness);
        volumeBox = findViewById(R.id.app_video_volume_box);
        volumeText = findViewById(R.id.app_video_volume);
        fastForwardBox = findViewById(R.id.app_video_fastForward_box);
        fastForwardText = findViewById(R.id.app_video_fastForward);
        fastForwardTarget = findViewById(R.id.app_video_fastForward_target);
        fastForwardAll = findViewById(R.id.app_video_fastForward_all);
        tv_speed = findViewById(R.id.tv_speed);
        // The spinner labels come from a resource array; setSpeed maps indexes 0 to 3 to 0.5x,
        // 1.0x, 1.5x and 2.0x.
        final String[] mItems = getResources().getStringArray(R.array.spinner_speed);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner, mItems) {
            // Each drop-down row is inflated anew from item_spinner and filled with the label at
            // its index.
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                //通过该方法返回的view可以设置展开时每个spinner单项的view
                LayoutInflater inflater = LayoutInflater.from(IJKVideoPlayActivity.this);
                View inflate = inflater.inflate(R.layout.item_spinner, parent, false);
                TextView tv_speed = (TextView) inflate.findViewById(R.id.tv_speedss);
                tv_speed.setText(mItems[position]);
                return inflate;
            }
        };
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tv_speed.setAdapter(arrayAdapter);
        // Index 1 is the 1.0x entry, so playback starts at normal speed.
        tv_speed.setSelection(1);
        tv_speed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                tv_speed.setSelection(position);
                setSpeed(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Attaches the source and the listeners; preparing the source ends in onPrepared, which starts
     * playback.
     */
    private void playVideo() {
        mVideoView =findViewById(R.id.video_view);
        Intent intent = getIntent();
        Uri mVideoUri = intent.getData();
        // The "statess" extra picks the source form: 0 passes the whole URI, any other value
        // passes only its encoded path as a plain path.
        int state = intent.getIntExtra("statess", 0);
        if (mVideoUri == null) {
            Log.e("VideoPlayActivity", "Null Data Source\n");
            // Without a URI the activity ends with result Integer.MIN_VALUE and no listeners are
            // registered.
            setResult(Integer.MIN_VALUE);
            finish();
        } else {
            seekBar.setOnSeekBarChangeListener(mSeekListener);
            videoPlay.setOnClickListener(onClickListener);
            fullScreen.setOnClickListener(onClickListener);
            rePlayIcon.setOnClickListener(onClickListener);
            back.setOnClickListener(onClickListener);
            // Cached for the gesture listener, which puts volume on the right half of this width
            // and brightness on the left.
            screenWidthPixels = getResources().getDisplayMetrics().widthPixels;
            Log.e("playurl",mVideoUri.toString());
            if (state == 0) {
                mVideoView.setVideoURI(mVideoUri);
            } else {
                String path = mVideoUri.getEncodedPath();
                  Log.e("plays", path);
                mVideoView.setVideoPath(path);
            }

            mVideoView.setOnPreparedListener(this);
            mVideoView.setOnCompletionListener(this);
            mVideoView.setOnErrorListener(this);
            mVideoView.setOnInfoListener(this);
        }

    }

    /**
     * Shows the replay layout; hasPlayCompleteByUser makes every later report send the duration
     * and state 2 instead of the current second and state 1.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        rePlayLayout.setVisibility(View.VISIBLE);
        hasPlayCompleteByUser = true;
        status = STATUS_COMPLETED;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Only extra 100 ends the activity; every other error shows a toast, hides the buffering
        // spinner and stays open. Returning false lets the view apply its own error handling as
        // well.
        switch (extra) {
            case 100:
                if (position != -10086) {
                    Intent intent = new Intent();
                    int position1 =position;
                    // Example: position 30 and positiontimer 120 return 120; when the timer has
                    // not stored a value yet (0), position is returned unchanged.
                    if (positiontimer!=0){
                        if ( positiontimer>position){
                            position1=  positiontimer;
                        }else{
                            position1 = position;

                        }
                    }
                    intent.putExtra("position", position1);
                    Log.e("finishes", position1 + "----------------------finish");
                    // State 2 means played to the end, 1 means stopped before the end, matching
                    // the timer reports.
                    intent.putExtra("state", hasPlayCompleteByUser ? 2 : 1);
                    this.setResult(RESULT_OK, intent);
                    this.finish();
                } else {
                    finish();
                }
                break;
            default:
                Toast.makeText(this, "好像出了点问题，请稍后再试", Toast.LENGTH_SHORT).show();
                bufferLoading.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Shows the buffering spinner between buffering start and end; returns false so the event
        // is not consumed.
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                bufferLoading.setVisibility(View.VISIBLE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                bufferLoading.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    /**
     * Indexes outside 0 to 3 leave the speed unchanged.
     */
    private void setSpeed(int position) {
        if (position == 0) {
            mVideoView.setSpeed(0.5f);
        } else if (position == 1) {
            mVideoView.setSpeed(1.0f);
        } else if (position == 2) {
            mVideoView.setSpeed(1.5f);
        } else if (position == 3) {
            mVideoView.setSpeed(2.0f);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // With the -10086 position playback starts with no gestures, no start seek and duration
        // left unset.
        if (position != -10086) {
            duration = mVideoView.getDuration();
            final GestureDetector gestureDetector = new GestureDetector(this, new PlayerGestureListener());
            mRoot = findViewById(R.id.touch_area);
            mRoot.setClickable(true);
            mRoot.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Taps and swipes go to the gesture detector; an ACTION_UP it does not consume
                    // ends the gesture, which commits the queued seek and schedules hiding of the
                    // center boxes.
                    boolean result = gestureDetector.onTouchEvent(motionEvent);
                    if (!result) {
                        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                endGesture();
                                break;
                        }
                    } else {
                        result = true;
                    }
                    return result;
                }
            });
            // position is in seconds and seekTo takes milliseconds.
            mVideoView.seekTo(position * 1000);
        }
        //播放
        mVideoView.start();
        // Starts or restarts the 30-second position reports on every prepare.
        startRunnable();
    }

    /**
     * Runs on the main looper, so every message may touch views; onDestroy clears all pending
     * messages.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SHOW_PROGRESS:
                    // Re-arms itself only while controls are visible and not dragged, timed to the
                    // next whole second: at 12340 ms the next tick comes after 660 ms.
                    int pos = setProgress();
                    if (!isDragging && isShowing) {
                        msg = obtainMessage(MESSAGE_SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                        updatePausePlay();
                    }
                    break;
                case MESSAGE_FADE_OUT:
                    hide(false);
                    break;
                case MESSAGE_HIDE_CENTER_BOX:
                    volumeBox.setVisibility(View.GONE);
                    brightnessBox.setVisibility(View.GONE);
                    fastForwardBox.setVisibility(View.GONE);
                    break;
                case MESSAGE_SEEK_NEW_POSITION:
                    // For a finished video doPauseResume first restarts from 0, then the queued
                    // target is applied and cleared, and a paused player is resumed.
                    if (!isLive && newPosition >= 0) {
                        if (status == STATUS_COMPLETED) {
                            doPauseResume();
                        }
                        mVideoView.seekTo(newPosition);
                        newPosition = -1;
                        if (!mVideoView.isPlaying()) {
                            doPauseResume();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * From the completed state it rewinds and plays; otherwise it pauses a playing video or
     * resumes a stopped one. The button icon is refreshed in every case.
     */
    private void doPauseResume() {
        if (status == STATUS_COMPLETED) {
            rePlayLayout.setVisibility(View.GONE);
            mVideoView.seekTo(0);
            mVideoView.start();
            status = STATUS_PLAYING;
        } else {
            if (mVideoView.isPlaying()) {
                // statusChange has no branch for STATUS_PAUSE, so this call only records the
                // status.
                statusChange(STATUS_PAUSE);
                mVideoView.pause();
            } else {
                mVideoView.resume();
            }
        }
        updatePausePlay();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {//监听手机旋转
        super.onConfigurationChanged(newConfig);
        // Shows the exit-fullscreen icon in landscape and the enter-fullscreen icon otherwise.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//转屏成横向
            fullScreen.setImageResource(R.drawable.video_full_screen_exit);
        } else {
            fullScreen.setImageResource(R.drawable.video_full_screen);
        }
    }
    /**
     * Stores the status and, for completed, error, loading and playing, resets the overlay;
     * completion on a non-live video also shows the replay layout.
     */
    private void statusChange(int newStatus) {
        status = newStatus;
        if (!isLive && newStatus == STATUS_COMPLETED) {//播放结束
            hideAll();
            rePlayLayout.setVisibility(View.VISIBLE);
        } else if (newStatus == STATUS_ERROR) {//播放出错
            hideAll();
        } else if (newStatus == STATUS_LOADING) {//加载中
            hideAll();
            bufferLoading.setVisibility(View.VISIBLE);
        } else if (newStatus == STATUS_PLAYING) {//播放中
            hideAll();
        }
    }

    private void hideAll() {
        rePlayLayout.setVisibility(View.GONE);
        bufferLoading.setVisibility(View.GONE);
        // INVISIBLE keeps the fullscreen button's space in the layout, while the bottom controls
        // are set to GONE.
        fullScreen.setVisibility(View.INVISIBLE);
        showBottomControl(false);
    }

    /**
     * force hides even when isShowing is false, as the volume slide does; otherwise a hidden
     * overlay is left alone.
     */
    public void hide(boolean force) {
        if (force || isShowing) {
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);
            showBottomControl(false);
            fullScreen.setVisibility((View.INVISIBLE));
            isShowing = false;
        }
    }

    /**
     * A timeout of 0 keeps the controls until hide is called; any other value schedules one
     * fade-out, replacing any earlier one. The progress refresh starts at once.
     */
    public void show(int timeout) {
        if (!isShowing) {
            if (!isLive) {//不是直播的话，显示底部
                showBottomControl(true);
            }
            fullScreen.setVisibility((View.VISIBLE));
            isShowing = true;
        }
        updatePausePlay();
        handler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
        handler.removeMessages(MESSAGE_FADE_OUT);
        if (timeout != 0) {
            handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_FADE_OUT), timeout);
        }
    }

    /**
     * 显示底部控件
     */
    private void showBottomControl(boolean show) {
        videoPlay.setVisibility(show ? View.VISIBLE : View.GONE);
        currentTime.setVisibility(show ? View.VISIBLE : View.GONE);
        endTime.setVisibility(show ? View.VISIBLE : View.GONE);
        seekBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A non-cancelable prompt: confirming only closes it, cancelling also finishes the activity.
     */
    private void canPlayWithoutWifi() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("温馨提示：");
        normalDialog.setMessage("您当前不处于wifi网络，确定继续播放吗？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        IJKVideoPlayActivity.this.finish();
                    }
                });
        normalDialog.setCancelable(false);
        normalDialog.show();
    }


    /**
     * 手势结束 设置播放进度 音量 亮度
     */
    private void endGesture() {
        volume = -1;
        brightness = -1f;
        if (newPosition >= 0) {
            // Sending the seek message now, not delayed, applies the swipe's final target once per
            // gesture.
            handler.removeMessages(MESSAGE_SEEK_NEW_POSITION);
            handler.sendEmptyMessage(MESSAGE_SEEK_NEW_POSITION);
        }
        handler.removeMessages(MESSAGE_HIDE_CENTER_BOX);
        // The volume, brightness and seek boxes stay visible for 500 ms after the finger lifts.
        handler.sendEmptyMessageDelayed(MESSAGE_HIDE_CENTER_BOX, 500);
    }

    /**
     * 手势滑动
     */
    private class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean firstTouch;
        private boolean volumeControl;
        private boolean toSeek;

        @Override
        public boolean onDoubleTap(MotionEvent e) {//双击
            toggleScreen();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            firstTouch = true;
            return super.onDown(e);
        }

        /**
         * 点击屏幕滑动：横向调整进度，纵向调整音量或亮度
         *
         * @param e1        ActionDown
         * @param e2        ActionMove
         * @param distanceX 拖动的横向距离
         * @param distanceY 拖动的纵向距离
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The deltas run from the down point, not from the last event, so each scroll
            // recomputes from the level cached at gesture start.
            float mOldX = e1.getX(), mOldY = e1.getY();
            float deltaY = mOldY - e2.getY();
            float deltaX = mOldX - e2.getX();
            if (firstTouch) {
                // Ties go to seeking; the choice uses the first scroll step's distances.
                toSeek = Math.abs(distanceX) >= Math.abs(distanceY);
                volumeControl = mOldX > screenWidthPixels * 0.5f;
                firstTouch = false;
            }

            if (toSeek) {
                if (!isLive) {
                    // Negating makes a rightward swipe positive, as a fraction of the touch area
                    // width.
                    onProgressSlide(-deltaX / mRoot.getWidth());
                }
            } else {
                // Upward swipes give a positive fraction of the touch area height, raising the
                // level.
                float percent = deltaY / mRoot.getHeight();
                if (volumeControl) {
                    onVolumeSlide(percent);
                } else {
                    onBrightnessSlide(percent);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (isShowing) {
                hide(false);
            } else {
                show(defaultTimeout);
            }
            return true;
        }
    }

    /**
     * 滑动改变声音大小
     */
    private void onVolumeSlide(float percent) {
        // Example: max 15, starting volume 5, percent 0.2 gives index 3 + 5 = 8 and shows 53%.
        if (volume == -1) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume < 0)
                volume = 0;
        }
        // Hides the bottom controls so only the center volume box is shown.
        hide(true);
        int index = (int) (percent * mMaxVolume) + volume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;
        // 变更声音
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        int i = (int) (index * 1.0 / mMaxVolume * 100);
        String s = i + "%";
        // At 0% the text is empty and the muted icon is shown.
        if (i == 0) {
            s = "";
        }
        // 显示
        volumeIcon.setImageResource(i == 0 ? R.drawable.ic_volume_off_white_36dp : R.drawable.ic_volume_up_white_36dp);
        brightnessBox.setVisibility(View.GONE);
        volumeBox.setVisibility(View.VISIBLE);
        volumeText.setVisibility(View.VISIBLE);
        volumeText.setText(s);
    }

    /**
     * 滑动改变亮度
     */
    private void onBrightnessSlide(float percent) {
        // A negative window brightness is treated as 0.5 as the starting level, and the floor of
        // 0.01 keeps a zero level from setting the window to its darkest.
        if (brightness < 0) {
            brightness = getWindow().getAttributes().screenBrightness;
            if (brightness <= 0.00f)
                brightness = 0.50f;
            if (brightness < 0.01f)
                brightness = 0.01f;

        }
        brightnessBox.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // Example: base 0.5 and a slide of 0.3 sets 0.8 and shows "80%"; results are clamped to
        // 0.01 to 1.0.
        lpa.screenBrightness = brightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        brightnessText.setText(((int) (lpa.screenBrightness * 100)) + "%");
        getWindow().setAttributes(lpa);
    }


    /**
     * 设置滑动进度
     */
    private int setProgress() {
        int position;
        if (isDragging) {
            position = 0;
        } else {
            position = mVideoView.getCurrentPosition();
            int duration = mVideoView.getDuration();
            if (seekBar != null) {
                if (duration > 0) {
                    long pos = 100 * position / duration;
                    seekBar.setProgress((int) pos);
                }
            }
            // Cached so the seek bar listener can turn a progress percent into milliseconds.
            this.duration = duration;
            currentTime.setText(generateTime(position));
            endTime.setText(generateTime(this.duration));
        }
        return position;

    }

    @SuppressLint("DefaultLocale")
    private String generateTime(int time) {
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 滑动改变进度
     */
    private void onProgressSlide(float percent) {
        // Queues a target in newPosition that endGesture applies; a swipe across the full width
        // moves at most five minutes. Forward, the range is also limited to what remains: at 60000
        // of 120000 ms a half-width swipe gives +30 s and a target of 90000.
        int position = mVideoView.getCurrentPosition();
        if (position > maxposition) {
            maxposition = position;
        }
        int duration = mVideoView.getDuration();
        int deltaMax = percent < 0 ? 5 * 60 * 1000 : Math.min(5 * 60 * 1000, duration - position);
        int delta = (int) (deltaMax * percent);
        newPosition = delta + position;
        if (newPosition > duration) {
            newPosition = duration;
        } else if (newPosition <= 0) {
            newPosition = 0;
            // When clamped to 0, the shown delta becomes the full rewind back to the start.
            delta = -position;
        }
        if (newPosition > maxposition) {
            newPosition = maxposition;
        }
        int showDelta = delta / 1000;
        // Changes under one second do not open the seek box.
        if (showDelta != 0) {
            fastForwardBox.setVisibility(View.VISIBLE);
            String text = showDelta > 0 ? ("+" + showDelta) : "" + showDelta;
            fastForwardText.setText(text + "s");
            fastForwardTarget.setText(generateTime(newPosition) + "/");
            fastForwardAll.setText(generateTime(duration));
        }
    }

    /**
     * 更新暂停按钮
     */
    private void updatePausePlay() {
        // Icon follows the real player state, not the status field.
        if (mVideoView.isPlaying()) {
            videoPlay.setImageResource(R.drawable.pause);
        } else {
            videoPlay.setImageResource(R.drawable.video_player_play_icon);
        }
    }

    @Override
    protected void onPause() {
        // Only a playing video stores its second into position (the duration's second if already
        // completed) and is paused; the value feeds a later start seek and the results.
        super.onPause();
        Log.e("states", "onPause");
        if (mVideoView.isPlaying()) {
            int duration = mVideoView.getDuration();
            int positions = mVideoView.getCurrentPosition();

            this.position = (int) (hasPlayCompleteByUser ? Math.floor(duration / 1000) : Math.floor(positions / 1000));
            mVideoView.pause();
            Log.e("states", "" + position);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("states", "onResume");
        // Acquires the wake lock only when one has been set and is not held.
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            Log.e("states", "acquire");
            mWakeLock.acquire();
        }
        if (!mVideoView.isPlaying()) {
            Log.e("states", position + "resume");
            // After an onStop, setRender(2) is called once before resuming, and state is reset so
            // a plain pause and resume skips it.
            if (state == 1) {
                mVideoView.setRender(2);
                state = 0;
            }
            mVideoView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("states", "onStop");
        // Marks that the activity went fully to the background, for onResume.
        state = 1;
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("states", "onDestroy");
        // Clearing all messages keeps delayed handler ticks from touching views after destroy, and
        // cancelling the timer stops the 30-second reports.
        mVideoView.stopPlayback();
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // The -10086 position finishes with no result; a non-zero pkid returns code 654 with the
        // pkid and no position.
        if (this.position == -10086) {
            finish();
        } else {
            if (pkid == 0) {
                // In landscape, back first rotates to portrait and keeps the activity open; a
                // second back returns the result.
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                } else {
                    Intent intent = new Intent();
                    int duration = mVideoView.getDuration();
                    int positions = mVideoView.getCurrentPosition();
                    // Same rule as the timer: whole seconds watched, or the duration in seconds
                    // once playback has completed.
                    int position = (int) (hasPlayCompleteByUser ? Math.floor(duration / 1000) : Math.floor(positions / 1000));
                    intent.putExtra("position", position);
                    intent.putExtra("state", hasPlayCompleteByUser ? 2 : 1);
                    this.setResult(RESULT_OK, intent);
                    this.finish();
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("pkid", pkid);
                this.setResult(654, intent);
                this.finish();
            }

        }

    }

    Timer timer;

    /**
     * Cancels any earlier timer so repeated prepares do not stack reports; the new daemon timer
     * runs first after 30 s and then every 30 s, on its own thread.
     */
    private void startRunnable() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                int duration = mVideoView.getDuration();
                int positions = mVideoView.getCurrentPosition();
                int positiontimer_dur = (int) (hasPlayCompleteByUser ? Math.floor(duration / 1000) : Math.floor(positions / 1000));
                // A zero second is not stored, so positiontimer keeps the last non-zero value and
                // that is what gets reported.
                if (positiontimer_dur != 0) {
                    positiontimer = positiontimer_dur;
                }
                int state= (hasPlayCompleteByUser ? 2:1);
                Log.e("finishes",positiontimer+"--"+state);
                PostPosition(positiontimer, state);

            }
        };
        timer.schedule(timerTask, 1000 * 30, 1000 * 30);
    }

    private void PostPosition(int position, int state) {
        // The query is joined from raw strings without encoding, so hosturl must already end with
        // its path separator.
        String str = hosturl + "recordService/updatePosition.json?ck=" + ck + "&video_position=" + String.valueOf(position) + "&episode_state=" + String.valueOf(state) + "&sessionid=" + sessionid + "&domainid=" + domainid;
        Log.e("maps", hosturl + "recordService/updatePosition.json");
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(str).get().build();
        Call call = okHttpClient.newCall(request);//创建一个请求call 对象
        // 开始请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e("videourl", e.getMessage());

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String str = response.body().string();
                Log.e("videourl", "success-----" + str);

            }
        });
    }

}

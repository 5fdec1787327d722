/*
 * An Android activity that plays a video with IjkVideoView, draws scrolling bullet comments over
 * it with a DanmakuView, and joins a WebSocket chat room for the broadcast id passed in the
 * intent. onCreate reads the intent extras, binds views, prepares the danmaku view and the touch
 * area, opens the socket on a background thread, and then calls playVideo, which attaches
 * listeners and sets the data source; onPrepared seeks and starts playback. Each socket message
 * goes both to the danmaku view and to listmessage, the list behind the chat RecyclerView, which
 * mhandler refreshes on the main thread. Posting a comment sends "pname:text" over the socket and
 * reports the text over HTTP in PostDanmu. The intent's position extra either gives a start offset
 * in seconds or holds -10086, which changes how onPrepared, findViews and onBackPressed behave.
 */
package player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import mlearn.sabachina.com.cn.videoplayer.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import player.adapter.MessageAdapter;
import player.widget.media.IjkVideoView;
import player.widget.media.KeyboardHeightObserver;
import player.widget.media.KeyboardHeightProvider;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The activity is its own player listener and keyboard observer: playVideo registers it for
 * prepared, completion, error and info callbacks, and onResume registers it with the keyboard
 * height provider.
 */
public class IJKVideoPlaysActivity extends Activity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener , KeyboardHeightObserver {

    private static final String TAG = "sample_MainActivity";
    private IjkVideoView mVideoView;
    private TextView currentTime, endTime;
    private ImageView videoPlay, fullScreen,tolarge;
    /**
     * Whether the control panel counts as shown; show and hide keep it current, a single tap reads
     * it to choose between them, and the progress loop stops rescheduling once it is false.
     */
    private boolean isShowing = false;
    private SeekBar seekBar;
    private View mRoot;
    private View rePlayIcon, rePlayLayout;
    private ImageView volumeIcon;
    private TextView brightnessText, volumeText, fastForwardText, fastForwardTarget;
    private TextView tvPost, tv_post02;
    private TextView fastForwardAll;
    private View brightnessBox, volumeBox;
    private View fastForwardBox;
    private View bufferLoading;
    /**
     * Brightness and volume use -1 to mean "not yet read in this gesture"; endGesture puts both
     * back to -1.
     */
    private float brightness = -1;
    private int volume = -1;
    /**
     * A value of 0 or more is a pending seek target in milliseconds; MESSAGE_SEEK_NEW_POSITION
     * applies it and resets it to -1.
     */
    private int newPosition = -1;
    /**
     * While false, show displays the bottom controls and MESSAGE_SEEK_NEW_POSITION may seek.
     */
    private boolean isLive = false;
    /**
     * Auto-hide delay in milliseconds passed to show after a tap or a finished seek-bar drag.
     */
    private int defaultTimeout = 2000;
    private int screenWidthPixels;
    /**
     * When true, dragging the seek bar seeks on every change and mutes music audio during the
     * drag; when false the seek happens only on release.
     */
    private boolean instantSeeking = false;
    private AudioManager audioManager;
    private int mMaxVolume;
    private PowerManager.WakeLock mWakeLock = null;
    private boolean hasPlayCompleteByUser = false;// 用户主动结束
    /**
     * Playback states stored in status; statusChange and doPauseResume are the only writers.
     */
    private int STATUS_ERROR = -1;// 播放错误
    private int STATUS_IDLE = 0;// 初始装填就是没有播放
    private int STATUS_LOADING = 1;// 正在加载视频中
    private int STATUS_PLAYING = 2;
    private int STATUS_PAUSE = 3;
    private int STATUS_COMPLETED = 4;
    private int status = STATUS_IDLE;
    private DanmakuView danmuView;//  弹幕界面
    private boolean showDanmaku;//  是否显示弹幕
    private DanmakuContext danmakuContext;//  弹幕的上下文配置
    /**
     * Returns an empty danmaku collection, so the view starts with no comments and every comment
     * on screen comes from addDanmaku.
     */
    private BaseDanmakuParser parser = new BaseDanmakuParser() {//  解析器对象
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };
    private LinearLayout layout_all, tools;
    private EditText edDanmu, edDanmu02;
    private ImageView imgDanmu;
    private RelativeLayout linearDanmu;
    /**
     * Start offset in seconds read from the "position" extra (default 0), or the value -10086,
     * which skips the seek in onPrepared and makes back return result 654.
     */
    int position;
    /**
     * hosturl is used to build both the WebSocket and the HTTP URLs, ck travels as a query
     * parameter in PostDanmu, and intro becomes the first chat entry.
     */
    private String hosturl, intro, ck;
    private int pkid;
    private long pkperson;
    private WebSocketClient mSocketClient;
    /**
     * Shared list: the socket thread appends to it and the adapter reads it on the main thread.
     */
    private List<String> listmessage = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Created during construction on the main thread, so it runs there; the socket thread sends it
     * an empty message after each arrival, because views may only be changed on the main thread.
     * It refreshes the list and scrolls to the newest entry.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(listmessage.size() - 1);
        }
    };

    private String pname;

    //  启动内置播放器的方法。
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        // Rejects an intent without a data URI early; if one reached playVideo, the activity would
        // finish at once with result Integer.MIN_VALUE.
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

    /**
     * Same check as the Activity variants, but the result is delivered to the fragment.
     */
    public static void startActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        if (intent.getData() == null) {
            throw new NullPointerException("the uri of intent is null!");
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 监听旋转事件，切换屏幕事件
     */
    private void toggleScreen() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);// 切换成竖屏
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);// 切换成横屏
        }
    }

    /**
     * 切换播放暂停
     */
    private void togglePlayState() {
        // Before completion the button just toggles pause and start; after completion
        // doPauseResume rewinds to 0 and restarts.
        if (status != STATUS_COMPLETED) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.start();
            }
        } else {
            // 如果播放完成了，点击就是重新播放
            doPauseResume();
        }
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play_videos);

        // With ADJUST_NOTHING the window keeps its size when the keyboard opens;
        // onKeyboardHeightChanged lifts the tools bar by the keyboard height instead.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Extras are read before findViews, because findViews already tests position.
        position = getIntent().getIntExtra("position", 0);

        hosturl = getIntent().getStringExtra("host");

        pkid = getIntent().getIntExtra("pkid", 0);

        pkperson = getIntent().getLongExtra("pkperson", 0);

        intro = getIntent().getStringExtra("intro");

        ck = getIntent().getStringExtra("ck");

        pname = getIntent().getStringExtra("pname");

        // The intro text is the first chat entry, added before the adapter is created over the
        // same list.
        listmessage.add(intro);

        // The view fields bound here are used by initDanmu, initErea and playVideo, so this call
        // must come first.
        findViews();
        initDanmu();
        initErea();
        String subUrl = hosturl.split("\\.")[0];
        String siginUrl = "ws://" + hosturl + "/ws/" + pkid + "/" + subUrl;
        Log.e("JWebSocketClient", "url" + siginUrl);
        initwebsocket(siginUrl);
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // The largest music-stream volume index, the upper bound for volume changes.
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Native player libraries are loaded before playVideo creates any player work.
        IjkMediaPlayer.loadLibrariesOnce(null);

        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        playVideo();
    }

    /**
     * Binds view fields, attaches the chat adapter to listmessage, and creates the keyboard height
     * provider.
     */
    private void findViews() {

        currentTime = (TextView) this.findViewById(R.id.app_video_currentTime);

        videoPlay = (ImageView) this.findViewById(R.id.app_video_play);

        fullScreen = (ImageView) this.findViewById(R.id.app_video_fullscreen);

        rePlayIcon = this.findViewById(R.id.app_video_replay_icon);

        rePlayLayout = this.findViewById(R.id.app_video_replay);

        linearDanmu = (RelativeLayout) this.findViewById(R.id.linear_danmu);

        edDanmu = (EditText) this.findViewById(R.id.ed_danmu);

        tvPost = (TextView) this.findViewById(R.id.tv_post);

        back = this.findViewById(R.id.back);

        imgDanmu = (ImageView) findViewById(R.id.img_danmu);

        if (position == -10086) {

            back.setVisibility(View.GONE);

            back.setVisibility(View.VISIBLE);
        }
        bufferLoading = this.findViewById(R.id.app_video_loading);

        endTime = (TextView) this.findViewById(R.id.app_video_endTime);

        seekBar = (SeekBar) this.findViewById(R.id.app_video_seekBar);

        volumeIcon = (ImageView) this.findViewById(R.id.app_video_volume_icon);

        brightnessBox = this.findViewById(R.id.app_video_brightness_box);

        brightnessText = (TextView) this.findViewById(R.id.app_video_brightness);

        volumeBox = this.findViewById(R.id.app_video_volume_box);

        volumeText = (TextView) this.findViewById(R.id.app_video_volume);

        fastForwardBox = this.findViewById(R.id.app_video_fastForward_box);

        fastForwardText = (TextView) this.findViewById(R.id.app_video_fastForward);

        fastForwardTarget = (TextView) this.findViewById(R.id.app_video_fastForward_target);

        fastForwardAll = (TextView) this.findViewById(R.id.app_video_fastForward_all);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_messge);
        tolarge = (ImageView) findViewById(R.id.app_video_tolarge);
        tools = (LinearLayout) findViewById(R.id.liear_tool);
        layout_all = (LinearLayout) findViewById(R.id.layout_all);
        tv_post02 = (TextView) findViewById(R.id.tv_post02);
        edDanmu02 = (EditText) findViewById(R.id.ed_message);
        // The adapter gets the same list instance that onMessage appends to, so a notify call is
        // enough to show new entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this, listmessage);
        recyclerView.setAdapter(adapter);
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        // Starting the provider is posted to layout_all's queue, so it runs only after that view
        // is attached and laid out, not during onCreate.
        layout_all.post(new Runnable() {
            public void run() {
                keyboardHeightProvider.start();
            }
        });
    }

    /**
     * Finishes with result Integer.MIN_VALUE when there is no data URI, before any listener is
     * attached; otherwise it wires the controls and hands the source to the video view.
     */
    private void playVideo() {

        mVideoView = (IjkVideoView) findViewById(R.id.video_view);
        Intent intent = getIntent();


        Uri mVideoUri = intent.getData();

        // "statess" chooses how the source is given: 0 passes the whole URI, any other value
        // passes only its encoded path.
        int state = intent.getIntExtra("statess", 0);

        if (mVideoUri == null) {

            Log.e("VideoPlayActivity", "Null Data Source\n");

            this.setResult(Integer.MIN_VALUE);

            finish();

            return;

        }
        seekBar.setOnSeekBarChangeListener(mSeekListener);
        videoPlay.setOnClickListener(onClickListener);
        fullScreen.setOnClickListener(onClickListener);
        rePlayIcon.setOnClickListener(onClickListener);
        back.setOnClickListener(onClickListener);
        tvPost.setOnClickListener(onClickListener);
        imgDanmu.setOnClickListener(onClickListener);
        tolarge.setOnClickListener(onClickListener);
        tv_post02.setOnClickListener(onClickListener);
        layout_all.setOnClickListener(onClickListener);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        screenWidthPixels = dm.widthPixels;


        if (state == 0)
            mVideoView.setVideoURI(mVideoUri);
        else {

            String videosurl = mVideoUri.getEncodedPath();

            Log.e("plays", videosurl);

            mVideoView.setVideoPath(videosurl);
        }

        // Listeners are set after the source, and each callback goes to this activity's
        // onPrepared, onCompletion, onError and onInfo.
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnInfoListener(this);

    }

    /**
     * Sets up the touch overlay; it is clickable only in landscape at start, and the tolarge and
     * fullscreen buttons change that later.
     */
    private void initErea() {

        final GestureDetector gestureDetector = new GestureDetector(this, new PlayerGestureListener());
        mRoot = this.findViewById(R.id.touch_area);

        if ((this.getResources().getConfiguration().orientation) == Configuration.ORIENTATION_LANDSCAPE) {
            mRoot.setClickable(true);

        } else {
            mRoot.setClickable(false);

        }

        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The gesture detector sees each event first; if it consumes the event, the
                // gesture-end check below is skipped for that event.
                if (gestureDetector.onTouchEvent(event))
                    return true;

                // 处理手势结束
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    // Lifting the finger ends a gesture: sentinels are reset, any pending seek is
                    // applied, and the center boxes are hidden.
                    case MotionEvent.ACTION_UP:
                        endGesture();
                        break;
                }

                return false;
            }
        });
    }

    /**
     * 初始化弹幕准备
     */
    private void initDanmu() {

        // Drawing cache is enabled before prepare; the prepared callback marks comments as shown
        // and starts the view, which must happen before added comments appear.
        danmuView = (DanmakuView) findViewById(R.id.sv_danmaku);
        danmuView.enableDanmakuDrawingCache(true);

        danmuView.setCallback(new DrawHandler.Callback() {

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void prepared() {

                showDanmaku = true;

                IJKVideoPlaysActivity.this.danmuView.start();

            }
        });

        danmakuContext = DanmakuContext.create();
        // Prepares with the empty parser, so only live comments added at runtime will scroll.
        danmuView.prepare(parser, danmakuContext);

    }

    private void initwebsocket(final String websocketUrl) {

        // connectBlocking waits until the connection succeeds or fails, so it runs on its own
        // thread to keep the UI free. Any failure is only logged, and mSocketClient may then be
        // null or not open, which the send paths check before use.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mSocketClient = new WebSocketClient(new URI(websocketUrl)) {
                        @Override
                        public void onOpen(ServerHandshake handshakedata) {

                            Log.e("websocket", "open");
                        }

                        @Override
                        public void onMessage(String message) {

                            // With limit 2 the message splits only on the first colon:
                            // "Ann:hi:there" gives "Ann" and "hi:there". Only the part after the
                            // colon becomes a comment on screen; a message with no colon appears
                            // only in the list.
                            String[] nicheng = message.split(":", 2);


                            if (nicheng.length > 1) {
                                addDanmaku(nicheng[1], false);
                            }

                            // The full message, name included, goes to the chat list; the list
                            // view itself is refreshed through mhandler on the main thread.
                            listmessage.add(message);
                            adapter.insertMessage(listmessage);
                            mhandler.sendEmptyMessage(0);
                        }

                        @Override
                        public void onClose(int code, String reason, boolean remote) {
                            Log.e("websocket", "close" + reason);
                        }

                        @Override
                        public void onError(Exception ex) {
                            Log.e("websocket", "error" + ex.getMessage());
                        }
                    };
                    mSocketClient.connectBlocking();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("websocket", "exception" + e.getMessage());
                }
            }
        }).start();
    }


    /**
     * 向弹幕View中添加一条弹幕
     *
     * @param content     弹幕的具体内容
     * @param withBorder  弹幕是否有边框
     */
    private void addDanmaku(String content, boolean withBorder) {

        // Builds one right-to-left scrolling comment with fixed padding, size and colors; it is
        // stamped with the view's current time so it starts at once. This is called from the
        // socket thread as well as the UI.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.textSize = 60;
        danmaku.textShadowColor = Color.BLACK;
        danmaku.textColor = Color.BLUE;
        danmaku.setTime(danmuView.getCurrentTime());

        // Only a bordered comment gets a border color.
        if (withBorder) {
            danmaku.borderColor = Color.GREEN;
        }


        danmuView.addDanmaku(danmaku);

    }

    /**
     * 生成一些弹幕内容
     */
    private void generateSomeDanmaku() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (showDanmaku) {
                    int time = new Random().nextInt(300);
                    String content = "" + time + time;
                    addDanmaku(content, false);
                    try {
                        Thread.sleep(time);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }


    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // Shows a toast and hides the buffering spinner; returning true reports the error as
        // handled.
        Toast.makeText(this, "主播正在赶来的路上", Toast.LENGTH_SHORT).show();

        bufferLoading.setVisibility(View.GONE);

        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {

        // Shows the spinner while the player buffers and hides it when buffering ends; all other
        // info codes are ignored, and returning false leaves them unhandled.
        switch (what) {

            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:

                bufferLoading.setVisibility(View.VISIBLE);

                break;

            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:

                bufferLoading.setVisibility(View.GONE);

                break;

            default:

                break;

        }

        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Converts the offset from seconds to milliseconds before seeking: position 90 gives
        // seekTo(90000). For -10086 there is no seek and duration is not captured here.
        if (position != -10086) {
            duration = mVideoView.getDuration();
            mVideoView.seekTo(1000 * position);
        }
        mVideoView.start();
    }

    /**
     * 是否显示控制面板
     */

    public void hide(boolean force) {
        // force hides even when the panel already counts as hidden; progress updates stop either
        // way.
        if (force || isShowing) {
            handler.removeMessages(MESSAGE_SHOW_PROGRESS);// 移除显示进度消息
            showBottomControl(false);
            isShowing = false;
        }
    }

    /**
     * @param timeout 显示的时间
     */
    public void show(int timeout) {
        // Marks the panel shown, refreshes the play icon and starts the progress loop. A timeout
        // of 0 queues no delayed fade message; the removeMessages call above leaves at most one
        // queued.
        if (!isShowing) {

            if (!isLive) {
                // 正在直播的时候不需要显示进度条，因为没有
                showBottomControl(true);
            }

            isShowing = true;
        }
        updatePausePlay();
        handler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);// 开始更新进度

        Message msg = handler.obtainMessage(MESSAGE_FADE_OUT);
        handler.removeMessages(MESSAGE_FADE_OUT);// 发消息前，先清除消息队列

        if (timeout != 0) {
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * 切换是否显示控制面板
     */
    private void showBottomControl(boolean show) {
        // Acts only in landscape; in portrait the danmaku bar and fullscreen button are already
        // managed by onConfigurationChanged. The fullscreen button is made visible whatever the
        // show flag is.
        if ((this.getResources().getConfiguration().orientation) == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreen.setVisibility(View.VISIBLE);
            linearDanmu.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Bound to the main looper, so every case may touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case MESSAGE_SHOW_PROGRESS:

                    // Reschedules so the next tick lands on the next whole second: at position
                    // 2350 ms the delay is 1000 - 350 = 650 ms. The loop stops while the user
                    // drags or once the panel is hidden.
                    long pos = setProgress();

                    if (!isDragging && isShowing) {

                        msg = obtainMessage(MESSAGE_SHOW_PROGRESS);

                        sendMessageDelayed(msg, 1000 - (pos % 1000));

                        updatePausePlay();
                    }

                    break;

                case MESSAGE_SEEK_NEW_POSITION:

                    // The target is reset to -1 after use, so a repeated message cannot seek
                    // twice; if playback was paused, it resumes after the seek.
                    if (!isLive && newPosition >= 0) {
                        mVideoView.seekTo(newPosition);
                        newPosition = -1;
                        if (!mVideoView.isPlaying()) {
                            doPauseResume();
                        }
                    }

                    break;
                // Hides the volume, brightness and seek overlays; endGesture queues this 500 ms
                // after a gesture ends.
                case MESSAGE_HIDE_CENTER_BOX:
                    volumeBox.setVisibility(View.GONE);
                    brightnessBox.setVisibility(View.GONE);
                    fastForwardBox.setVisibility(View.GONE);
                    break;

                default:

                    break;

            }

        }

    };

    private void canPlayWithoutWifi() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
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
                        IJKVideoPlaysActivity.this.finish();
                    }
                });
        normalDialog.setCancelable(false);
        normalDialog.show();
    }

    private void onVolumeSlide(float percent) {
        if (volume == -1) {

            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            if (volume < 0)
                volume = 0;
        }

        hide(true);

        int index = (int) (percent * mMaxVolume) + volume;
        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }

        // 变更声音
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        int i = (int) (index * 1.0 / mMaxVolume * 100);

        String s = i + "%";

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

    private void onBrightnessSlide(float percent) {

        if (brightness < 0) {
            brightness = this.getWindow().getAttributes().screenBrightness;
            if (brightness <= 0.00f)
                brightness = 0.50f;
            if (brightness < 0.01f)
                brightness = 0.01f;

        }

        brightnessBox.setVisibility(View.VISIBLE);

        WindowManager.LayoutParams lpa = getWindow().getAttributes();

        lpa.screenBrightness = brightness + percent;

        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;

        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;

        brightnessText.setText(((int) (lpa.screenBrightness * 100)) + "%");

        this.getWindow().setAttributes(lpa);

    }

    private View back;

    /**
     * A single listener for every control, dispatched by view id.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int i = v.getId();

            if (i == R.id.app_video_fullscreen) {

                // Returns to portrait and stops the touch area taking taps; onConfigurationChanged
                // then restores the portrait layout.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

                mRoot.setClickable(false);

            } else if (i == R.id.app_video_tolarge) {
                // The reverse of the portrait layout: hides the chat list and tool bar, shows the
                // danmaku input bar, enables touch gestures and rotates to landscape.
                mRoot.setClickable(true);
                recyclerView.setVisibility(View.GONE);
                tolarge.setVisibility(View.GONE);
                tools.setVisibility(View.GONE);
                fullScreen.setVisibility(View.VISIBLE);
                linearDanmu.setVisibility(View.VISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            } else if (i == R.id.app_video_play) {

                togglePlayState();

            } else if (i == R.id.app_video_replay_icon) {

                // Restarts from the beginning and then lets doPauseResume update status and the
                // icon.
                mVideoView.seekTo(0);
                mVideoView.start();
                doPauseResume();
            } else if (i == R.id.back) {
                onBackPressed();

            } else if (i == R.id.tv_post) {
                // Nothing is sent unless the socket is open. The text is pasted into a JSON string
                // that is only parsed for logging; if the text breaks that JSON, the parse throws,
                // the catch logs it, and neither the send nor PostDanmu runs. The field is cleared
                // in every case.
                String jsonstr = "{\"barrange\":\"" + edDanmu.getText().toString() + "\",\"roomid\":" + pkid + "}";
                if (mSocketClient != null && mSocketClient.isOpen()) {
                    try {
                        JSONObject josn = new JSONObject(jsonstr);
                        if (edDanmu.getText() != null) {
                            // Sends the text in the same "name:text" form that onMessage splits on
                            // the first colon.
                            mSocketClient.send(pname + ":" + edDanmu.getText().toString());
                            Log.e("websocket", josn.toString());
                            PostDanmu(edDanmu.getText().toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                edDanmu.setText("");
            } else if (i == R.id.tv_post02) {
                // Hides the keyboard first, then follows the same send path with the second input
                // field.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(layout_all.getWindowToken(), 0);
                String jsonstr = "{\"barrange\":\"" + edDanmu02.getText().toString() + "\",\"roomid\":" + pkid + "}";
                if (mSocketClient != null && mSocketClient.isOpen()) {
                    try {
                        JSONObject josn = new JSONObject(jsonstr);
                        if (edDanmu.getText() != null) {
                            mSocketClient.send(pname + ":" + edDanmu02.getText().toString());
                            Log.e("websocket", josn.toString());
                            PostDanmu(edDanmu02.getText().toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                edDanmu02.setText("");
            } else if (i == R.id.img_danmu) {
                // The state field tracks comment visibility, 0 for visible and 1 for hidden, and
                // the icon is swapped to match.
                if (state == 0) {
                    danmuView.setVisibility(View.GONE);
                    state = 1;
                    imgDanmu.setImageResource(R.drawable.danmaku_off);
                } else {
                    danmuView.setVisibility(View.VISIBLE);
                    state = 0;
                    imgDanmu.setImageResource(R.drawable.danmaku_on);
                }

            } else if (i == R.id.layout_all) {
                // A tap on the outer layout only dismisses the keyboard.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(layout_all.getWindowToken(), 0);
            }
        }
    };
    /**
     * Media duration in milliseconds, refreshed on every progress tick and used to turn seek-bar
     * percent into a position.
     */
    private int duration;
    /**
     * True between the start and end of a seek-bar drag; setProgress returns early and the
     * progress loop stops while it is set.
     */
    private boolean isDragging;
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            if (fromUser) {

                // Progress is read as a percent of duration: duration 200000 ms at progress 25
                // gives 50000 ms, shown as "00:50".
                long newposition = (long) (duration * progress * 1.0 / 100);

                String time = generateTime(newposition);

                if (instantSeeking) {
                    mVideoView.seekTo((int) newposition);
                }

                currentTime.setText(time);

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

            // A one-hour timeout keeps the panel up during the drag, and progress ticks are
            // removed so they cannot move the thumb the user is holding.
            isDragging = true;

            show(3600000);

            handler.removeMessages(MESSAGE_SHOW_PROGRESS);

            if (instantSeeking)
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            // Without instant seeking, the only seek happens here, on release. The timeout goes
            // back to the default, audio is unmuted, and ticks restart after 1 s.
            if (!instantSeeking)
                mVideoView.seekTo((int) (duration * seekBar.getProgress() * 1.0 / 100));

            show(defaultTimeout);

            handler.removeMessages(MESSAGE_SHOW_PROGRESS);

            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);

            isDragging = false;
            handler.sendEmptyMessageDelayed(MESSAGE_SHOW_PROGRESS, 1000);
        }
    };

    private static final int MESSAGE_SHOW_PROGRESS = 1;
    private static final int MESSAGE_FADE_OUT = 2;
    private static final int MESSAGE_SEEK_NEW_POSITION = 3;
    private static final int MESSAGE_HIDE_CENTER_BOX = 4;
    /**
     * Comment-layer visibility toggled by the danmaku button; this field is separate from the
     * local of the same name in playVideo.
     */
    private int state = 0;
    private int heights = 0;
    private KeyboardHeightProvider keyboardHeightProvider;


    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once there is an hour: 3725000 ms is 3725 s,
     * "01:02:05"; 65000 ms is "01:05".
     */
    @SuppressLint("DefaultLocale")
    private String generateTime(long time) {

        int totalSeconds = (int) (time / 1000);

        int seconds = totalSeconds % 60;

        int minutes = (totalSeconds / 60) % 60;

        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);

    }

    /**
     * Moves the seek bar to 100 * position / duration, so 30000 of 120000 ms gives 25; the
     * division is skipped when duration is not positive. It returns the position for the tick
     * alignment, or 0 while dragging without touching the views.
     */
    private int setProgress() {

        if (isDragging)
            return 0;

        long position = mVideoView.getCurrentPosition();

        long duration = mVideoView.getDuration();

        if (seekBar != null) {
            if (duration > 0) {
                long pos = 100 * position / duration;
                seekBar.setProgress((int) pos);
            }
        }

        this.duration = (int) duration;

        currentTime.setText(generateTime(position));

        endTime.setText(generateTime(this.duration));

        return (int) position;

    }

    /**
     * 手势监听
     */
    private class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {


        private boolean firstTouch;
        private boolean volumeControl;
        private boolean toSeek;

        /**
         * 双击
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {

            return super.onDoubleTap(e);
        }

        /**
         * 按下
         */
        @Override
        public boolean onDown(MotionEvent e) {

            firstTouch = true;

            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,

                                float distanceY) {

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap hides a shown panel, without force, or shows a hidden one with the default
            // timeout.
            if (isShowing) {
                hide(false);
            } else {
                show(defaultTimeout);
            }
            return true;
        }
    }


    private void onProgressSlide(float percent) {

        int position = mVideoView.getCurrentPosition();

        int duration = mVideoView.getDuration();

        int deltaMax = Math.min(300 * 1000, duration - position);

        int delta = (int) (deltaMax * percent);

        newPosition = delta + position;

        if (newPosition > duration) {

            newPosition = duration;

        } else if (newPosition <= 0) {

            newPosition = 0;
            delta = -position;
        }

        int showDelta = delta / 1000;

        if (showDelta != 0) {

            fastForwardBox.setVisibility(View.VISIBLE);

            String text = showDelta > 0 ? ("+" + showDelta) : "" + showDelta;

            fastForwardText.setText(text + "s");

            fastForwardTarget.setText(generateTime(this.newPosition) + "/");

            fastForwardAll.setText(generateTime(duration));
        }
    }


    /**
     * The icon follows the player's actual state, not the status field.
     */
    private void updatePausePlay() {
        if (mVideoView.isPlaying()) {

            videoPlay.setImageResource(R.drawable.pause);

        } else {
            videoPlay.setImageResource(R.drawable.video_player_play_icon);

        }
    }

    /**
     * Resetting the sentinels makes the next gesture read the system volume and brightness again.
     * A pending seek is sent immediately, replacing any queued copy, and the center boxes hide 500
     * ms later; a new gesture cancels that hide.
     */
    private void endGesture() {

        volume = -1;

        brightness = -1f;

        if (newPosition >= 0) {

            handler.removeMessages(MESSAGE_SEEK_NEW_POSITION);

            handler.sendEmptyMessage(MESSAGE_SEEK_NEW_POSITION);

        }

        handler.removeMessages(MESSAGE_HIDE_CENTER_BOX);

        handler.sendEmptyMessageDelayed(MESSAGE_HIDE_CENTER_BOX, 500);

    }


    @Override
    protected void onPause() {

        super.onPause();

        // Playback pauses with the activity, and the keyboard observer is detached so no layout
        // change arrives while paused.
        if (mVideoView.isPlaying()) {

            mVideoView.pause();
            //pause the video
        }
        keyboardHeightProvider.setKeyboardHeightObserver(null);


    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mWakeLock != null && !mWakeLock.isHeld()) {

            mWakeLock.acquire();

        }
        // Resumes the player when it is not already playing, and reattaches the keyboard observer
        // that onPause removed.
        if (!mVideoView.isPlaying()) {

            mVideoView.resume();
        }
        keyboardHeightProvider.setKeyboardHeightObserver(this);

    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mVideoView.isPlaying()) {

            mVideoView.pause();
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Stops playback, then drops every queued handler message so no progress tick runs after
        // teardown, and closes the socket and the keyboard provider.
        mVideoView.stopPlayback();

        handler.removeCallbacksAndMessages(null);

        if (mSocketClient != null) {
            mSocketClient.close();
        }
        keyboardHeightProvider.close();
    }

    @Override
    public void onKeyboardHeightChanged(final int height, int orientation) {
        String ori;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ori = "portrait";
        } else {
            ori = "landscape";
        }
        Log.e(TAG, "onKeyboardHeightChanged in pixels: " + height + " " + ori);

        // A non-zero height is applied after 200 ms, a zero height at once, so the tool bar drops
        // back as soon as the keyboard closes; the new margin lifts the bar by exactly the
        // keyboard height in pixels.
        if (height != 0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tools.getLayoutParams();
                    layoutParams.bottomMargin = height;
                    tools.setLayoutParams(layoutParams);
                }
            }, 200);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tools.getLayoutParams();
            layoutParams.bottomMargin = height;
            tools.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBackPressed() {
        // Outside the -10086 mode, back from landscape only rotates to portrait. From portrait it
        // returns RESULT_OK with the position in whole seconds, 95400 ms giving 95, and state 1;
        // if hasPlayCompleteByUser is set, it returns the duration and state 2.
        if (position != -10086) {
            if ((this.getResources().getConfiguration().orientation) == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {

                Intent it = new Intent();
                int duration = mVideoView.getDuration();
                int currentPosition = mVideoView.getCurrentPosition();
                int positionss = (int) (hasPlayCompleteByUser ? Math.floor(duration / 1000) : Math.floor(currentPosition / 1000));
                it.putExtra("position", positionss);
                it.putExtra("state", hasPlayCompleteByUser ? 2 : 1);
                setResult(RESULT_OK, it);
                finish();
            }
        } else {
            // In -10086 mode the result is code 654 carrying pkid, whatever the orientation.
            Intent it = new Intent();
            it.putExtra("pkid", pkid);
            setResult(654, it);
            finish();
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // 屏幕尺寸相关
    ///////////////////////////////////////////////////////////////////////////

    public static int dip2px(Context context, float dpValue) {
        // Converts dp to pixels with the display density and truncates: 16 dp at density 2.0 gives
        // 32 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    private void doPauseResume() {

        // After completion it hides the replay overlay, rewinds to 0 and sets status to playing
        // directly, without statusChange.
        if (status == STATUS_COMPLETED) {

            rePlayLayout.setVisibility(View.GONE);

            mVideoView.seekTo(0);

            mVideoView.start();

            status = STATUS_PLAYING;

        } else if (mVideoView.isPlaying()) {

            // Records the paused status before pausing; statusChange does not touch the overlays
            // for this status.
            statusChange(STATUS_PAUSE);

            mVideoView.pause();

        } else {

            mVideoView.resume();


        }
        // The icon is refreshed on every branch.
        updatePausePlay();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape only swaps the fullscreen icon; portrait also restores the chat list, tolarge
        // button and tool bar and hides the danmaku bar, undoing the tolarge click.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreen.setImageResource(R.drawable.video_full_screen_exit);

        } else {
            fullScreen.setImageResource(R.drawable.video_full_screen);
            recyclerView.setVisibility(View.VISIBLE);
            tolarge.setVisibility(View.VISIBLE);
            tools.setVisibility(View.VISIBLE);
            fullScreen.setVisibility(View.GONE);
            linearDanmu.setVisibility(View.GONE);

        }

    }

    private void statusChange(int newStatus) {

        status = newStatus;

        // Every status except pause clears the overlays first; completion then shows the replay
        // layout, and loading shows the spinner.
        if (!isLive && newStatus == STATUS_COMPLETED) {

            hideAll();

            rePlayLayout.setVisibility(View.VISIBLE);

        } else if (newStatus == STATUS_ERROR) {

            hideAll();

        } else if (newStatus == STATUS_LOADING) {

            hideAll();

            bufferLoading.setVisibility(View.VISIBLE);

        } else if (newStatus == STATUS_PLAYING) {
            hideAll();
        }
    }

    private void hideAll() {

        rePlayLayout.setVisibility(View.GONE);

        bufferLoading.setVisibility(View.GONE);

        showBottomControl(false);

    }

    private void PostDanmu(final String contents) {


        // Only the comment text is URL-encoded, a space becoming %20; host, ck and pkid are
        // inserted as they are.
        String httpUrl = "https://" + "" + hosturl + "/mvc/service/cmn/barrageRecordService/addBarrageRecord.json?ck=" + "" + ck + "&pk_live_broadcast=" + pkid + "&text=" + Uri.encode(contents);
        Log.e("maps", httpUrl);
        final OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(httpUrl)
                .get()
                .build();

        // The GET runs asynchronously on OkHttp's threads; both outcomes are only logged, and the
        // activity does not wait or retry.
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("videourl", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resultJson = response.body().string();
                Log.e("videourl", "success-----" + resultJson);

            }
        });

    }

    public void setMaxAspect() {
        android.content.pm.ApplicationInfo ai = null;
        // If the package lookup fails, ai stays null and an IllegalArgumentException follows;
        // otherwise "android.max_aspect" is written into the meta-data bundle of the returned
        // ApplicationInfo.
        try {
            ai = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (ai == null) {
            throw new IllegalArgumentException(" get application info = null, has no meta data! ");
        } else {
            ai.metaData.putString("android.max_aspect", "2.0");
        }
    }
}

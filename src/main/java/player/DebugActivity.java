/*
 * Plays a live video stream from the launching Intent's data URI with IjkPlayer and runs a chat
 * room over a WebSocket. Each incoming message is listed in a RecyclerView, and the text after its
 * first colon also scrolls over the video as a danmaku. onCreate reads the room parameters from
 * Intent extras, builds the views, prepares the danmaku surface, opens the socket on a background
 * thread, then hands the URI to the player, and onPrepared starts playback. Text typed in either
 * input box is sent over the socket as "pname:text" and also recorded through an OkHttp GET.
 * Clicks and onConfigurationChanged switch between a portrait chat layout and a landscape video
 * layout, and a keyboard-height observer raises the tool bar above the soft keyboard.
 */
package player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
 * Implements the click, player and keyboard callbacks itself, so every listener registered in
 * playVideo and onResume routes back into this one instance.
 */
public class DebugActivity extends Activity implements View.OnClickListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,KeyboardHeightObserver {
    private static final int MESSAGE_SHOW_PROGRESS = 1;
    private static final int MESSAGE_FADE_OUT = 2;
    private static final int MESSAGE_SEEK_NEW_POSITION = 3;
    private static final int MESSAGE_HIDE_CENTER_BOX = 4;
    private static final String TAG = "sample_MainActivity";
    int position;
    private String hosturl;
    private int duration;
    private PowerManager.WakeLock mWakeLock = null;

    private TextView tv_post02;
    private EditText edDanmu02;
    private EditText edDanmu;
    private TextView tvPost;
    private View back;
    private ImageView imgDanmu;

    private boolean showDanmaku;
    private DanmakuView danmuView;
    private DanmakuContext danmakuContext;
    /**
     * Returns an empty Danmakus, so the danmaku view starts with nothing loaded and every item it
     * shows is added at runtime through addDanmaku.
     */
    private BaseDanmakuParser parser = new BaseDanmakuParser() {
        @Override
        protected IDanmakus parse() {
            return new Danmakus();
        }
    };

    private ImageView fullScreen;
    private ImageView videoPlay;
    private IjkVideoView mVideoView;
    private LinearLayout layout_all;
    private View mRoot;
    private View rePlayLayout;
    private View rePlayIcon;
    private View bufferLoading;
    private ImageView tolarge;
    private int pkid;
    private long pkperson;
    private String intro;
    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    private String ck;
    private String pname;

    /**
     * Built during field initialisation with the no-argument constructor, so it is bound to the
     * looper of the thread that creates the activity. The socket thread uses it to get the list
     * refresh and scroll onto that looper. The message's what value is ignored. With the intro
     * plus two messages the size is 3, so it scrolls to position 2, the newest row.
     */
    Handler mhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(listmessage.size() - 1);
        }
    };

    private RelativeLayout linearDanmu;
    private LinearLayout tools;
    /**
     * 当前播放进度条
     */
    private TextView currentTime;
    /**
     * 总进度条
     */
    private TextView endTime;
    /**
     * 进度条
     */
    private SeekBar seekBar;
    /**
     * 音量和亮度显示界面
     */
    private View volumeBox;
    private ImageView volumeIcon;
    private TextView volumeText;
    private TextView brightnessText;
    private View brightnessBox;
    // 快进
    private View fastForwardBox;
    private TextView fastForwardText;
    private TextView fastForwardTarget;
    private TextView fastForwardAll;

    private boolean isShowing = false;
    /**
     * 亮度
     */
    private float brightness = -1;
    /**
     * 音量
     */
    private int volume = -1;
    /**
     * 播放时间位置
     */
    private int newPosition = -1;
    /**
     * 是否为直播
     */
    private boolean isLive = false;
    private int defaultTimeout = 2000;
    /**
     * 是否实时显示
     */
    private boolean instantSeeking = false;

    private AudioManager audioManager;

    private int mMaxVolume;
    /**
     * 屏幕宽度px
     */
    private int screenWidthPixels;

    private boolean hasPlayCompleteByUser = false;

    /**
     * true为拖动进度条，false为停止拖动
     */
    private boolean isDragging;


    private int STATUS_IDLE = 0;
    private int STATUS_PLAYING = 2;
    private int STATUS_COMPLETED = 4;
    private int status = STATUS_IDLE;

    /**
     * Row 0 is the intro text, added in onCreate, and every raw socket message is appended after
     * it in arrival order. The same instance is passed to MessageAdapter, so appends show up there
     * without a copy.
     */
    private List<String> listmessage=new ArrayList<>();
    private WebSocketClient  mSocketClient;

    /**
     * Danmaku visibility toggle used by the img_danmu click: 0 means the danmaku view is shown and
     * 1 means it is hidden. The local variable named state inside playVideo, read from the
     * "statess" extra, is a separate value.
     */
    private int state=0;
    private KeyboardHeightProvider keyboardHeightProvider;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Stops the window from resizing or panning when the keyboard opens;
        // onKeyboardHeightChanged moves the tool bar by hand instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        position = getIntent().getIntExtra("position", 0);
        hosturl = getIntent().getStringExtra("host");
        pkid = getIntent().getIntExtra("pkid", 0);
        pkperson = getIntent().getLongExtra("pkperson", 0l);
        intro = getIntent().getStringExtra("intro");
        ck = getIntent().getStringExtra("ck");
        pname = getIntent().getStringExtra("pname");

        // Added before findViews so the adapter created there already shows the intro as its first
        // row.
        listmessage.add(intro);
        findViews();

        initDanmu();

        String[] split = hosturl.split("\\.");
        String s = split[0];
        String websocketUrl = "ws://" + hosturl + "/ws/" + pkid + "/" + s;
        Log.e("JWebSocketClient","url"+websocketUrl);
        // The socket is opened before the player is set up, so chat messages can arrive while the
        // stream is still preparing.
        initwebsocket(websocketUrl);

        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);



        // init player
        IjkMediaPlayer.loadLibrariesOnce(null);
        // The native libraries are loaded just above, before playVideo hands a source to the
        // IjkVideoView.
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        playVideo();


    }

    /* 初始化各个控件 */
    private void findViews() {
        currentTime = (TextView) findViewById(R.id.app_video_currentTime);
        videoPlay = (ImageView) findViewById(R.id.app_video_play);
        fullScreen = (ImageView) findViewById(R.id.app_video_fullscreen);
        rePlayIcon = findViewById(R.id.app_video_replay_icon);
        rePlayLayout = findViewById(R.id.app_video_replay);
        linearDanmu = (RelativeLayout) findViewById(R.id.linear_danmu);
        edDanmu = (EditText) findViewById(R.id.ed_danmu);
        tvPost = (TextView) findViewById(R.id.tv_post);
        back = findViewById(R.id.back);
        imgDanmu = (ImageView) findViewById(R.id.img_danmu);
        if (position == -10086) {
            back.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
        }
        bufferLoading = findViewById(R.id.app_video_loading);
        endTime = (TextView) findViewById(R.id.app_video_endTime);
        seekBar = (SeekBar) findViewById(R.id.app_video_seekBar);
        volumeIcon =  (ImageView) findViewById(R.id.app_video_volume_icon);
        brightnessBox =  findViewById(R.id.app_video_brightness_box);
        brightnessText = (TextView) findViewById(R.id.app_video_brightness);
        volumeBox = findViewById(R.id.app_video_volume_box);
        volumeText =  (TextView) findViewById(R.id.app_video_volume);

        fastForwardBox = findViewById(R.id.app_video_fastForward_box);
        fastForwardText =  (TextView) findViewById(R.id.app_video_fastForward);
        fastForwardTarget = (TextView) findViewById(R.id.app_video_fastForward_target);
        fastForwardAll = (TextView) findViewById(R.id.app_video_fastForward_all);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_messge);
        tolarge = (ImageView) findViewById(R.id.app_video_tolarge);
        tools = (LinearLayout) findViewById(R.id.liear_tool);
        layout_all = (LinearLayout) findViewById(R.id.layout_all);
        tv_post02 = (TextView) findViewById(R.id.tv_post02);

        edDanmu02 = (EditText) findViewById(R.id.ed_message);
        // The list needs a layout manager before the adapter is attached, or it lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this, listmessage);
        recyclerView.setAdapter(adapter);

        keyboardHeightProvider = new KeyboardHeightProvider(this);
        // start is deferred with View.post, so it runs on a later pass of the main looper after
        // layout_all has been attached to the window.
        layout_all.post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.start();
            }
        });

    }

    /**
     * Binds the danmaku view and prepares it with the empty parser. Drawing starts only when the
     * prepared callback fires.
     */
    private void initDanmu() {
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
                // showDanmaku becomes true only here, after the engine reports it is ready, and
                // start is called from the same callback.
                showDanmaku = true;
                danmuView.start();
            }
        });

        danmakuContext = DanmakuContext.create();
        danmuView.prepare(parser, danmakuContext);
    }

    /**
     * connectBlocking waits until the handshake succeeds or fails, so the whole connection runs on
     * a new thread to keep it off the UI thread. The WebSocket callbacks then run on the library's
     * own threads, which is why UI updates are sent through mhandler.
     */
    private void initwebsocket(final String websocketUrl) {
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
                            // The limit of 2 splits only at the first colon. "ann:hi:there" gives
                            // ["ann", "hi:there"], so the danmaku shows "hi:there". A message with
                            // no colon gives one element and goes only to the chat list.
                            String[] split = message.split(":", 2);
                            if (split.length > 1) {
                                addDanmaku(split[1], false);
                            }
                            listmessage.add(message);
                            adapter.insertMessage(listmessage);
                            // A message is posted to mhandler instead of refreshing here, because
                            // the adapter and RecyclerView must be touched from the thread the
                            // handler is bound to.
                            mhandler.sendEmptyMessage(0);
                        }

                        @Override
                        public void onClose(int code, String reason, boolean remote) {
                            Log.e("websocket","close"+reason);
                        }

                        @Override
                        public void onError(Exception ex) {
                            Log.e("websocket","error"+ex.getMessage());
                        }
                    };
                    // A bad URI or a failed connect lands in the catch and is only logged.
                    // mSocketClient may still be assigned while not open, which is why the send
                    // paths check isOpen as well as null.
                    mSocketClient.connectBlocking();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("websocket","exception"+e.getMessage());
                }
            }
        }).start();
    }



    /**
     * Creates a right-to-left scrolling item stamped with the view's current time, so it appears
     * at once. The one caller here, onMessage, passes false, so the green border branch is not
     * taken from it.
     */
    private void addDanmaku(String content, boolean withBorder) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.textSize = 60;
        danmaku.textShadowColor = Color.BLACK;
        danmaku.textColor = Color.BLUE;
        danmaku.setTime(danmuView.getCurrentTime());

        if (withBorder) {
            danmaku.borderColor = Color.GREEN;
        }
        danmuView.addDanmaku(danmaku);
    }


    private void playVideo() {
        mVideoView = (IjkVideoView) findViewById(R.id.video_view);
        Intent intent = getIntent();

        Uri mVideoUri = intent.getData();
        int state = intent.getIntExtra("statess", 0);
        if (mVideoUri == null) {
            Log.e("VideoPlayActivity", "Null Data Source\n");
            DebugActivity.this.setResult(Integer.MIN_VALUE);
            finish();
            return;
        } else {

            fullScreen.setOnClickListener(this);
            back.setOnClickListener(this);
            tvPost.setOnClickListener(this);
            imgDanmu.setOnClickListener(this);
            tolarge.setOnClickListener(this);
            tv_post02.setOnClickListener(this);
            layout_all.setOnClickListener(this);

            screenWidthPixels = getResources().getDisplayMetrics().widthPixels;

            if (state == 0) {
                mVideoView.setVideoURI(mVideoUri);
            } else {
                // The encoded path keeps percent escapes as they are, so a path containing %20 is
                // handed to setVideoPath still encoded.
                String path = mVideoUri.getEncodedPath();
                Log.e("plays",path);

                mVideoView.setVideoPath(path);
            }
            mVideoView.setOnPreparedListener(this);
            mVideoView.setOnCompletionListener(this);
            mVideoView.setOnErrorListener(this);
            mVideoView.setOnInfoListener(this);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Every view registered in playVideo maps to one branch here.
        int id = v.getId();
        if (id == R.id.app_video_fullscreen) {
            // 切换横竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (id == R.id.app_video_tolarge) {
            //横屏
            recyclerView.setVisibility(View.GONE);
            tolarge.setVisibility(View.GONE);
            tools.setVisibility(View.GONE);
            fullScreen.setVisibility(View.VISIBLE);
            linearDanmu.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.tv_post) {
            // Text is sent only while the socket is open. Otherwise the box is just cleared. The
            // JSON object is only logged, and the socket carries "pname:text", the same shape
            // onMessage splits at its first colon: pname "ann" and text "hi" send "ann:hi".
            if (mSocketClient != null && mSocketClient.isOpen()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("barrange", edDanmu.getText().toString());
                    jsonObject.put("roomid", pkid);
                    if (edDanmu.getText() != null) {
                        mSocketClient.send(pname + ":" + edDanmu.getText().toString());
                        Log.e("websocket", jsonObject.toString());
                        // Besides the socket send, the same text is recorded over HTTP.
                        PostDanmu(edDanmu.getText().toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The box is cleared whether or not the text was sent.
            edDanmu.setText("");
        } else if (id == R.id.tv_post02) {

            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before sending. The window token of layout_all is used
            // because the soft input belongs to this window.
            imm.hideSoftInputFromWindow(layout_all.getWindowToken(), 0);

            if (mSocketClient != null && mSocketClient.isOpen()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("barrange", edDanmu02.getText().toString());
                    jsonObject.put("roomid", pkid);
                    if (edDanmu.getText() != null) {
                        mSocketClient.send(pname + ":" + edDanmu02.getText().toString());
                        Log.e("websocket", jsonObject.toString());
                        PostDanmu(edDanmu02.getText().toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            edDanmu02.setText("");
        } else if (id == R.id.img_danmu) {
            // Flips state and the icon together, so the icon always reflects whether the danmaku
            // view is visible.
            if (state == 0) {
                danmuView.setVisibility(View.GONE);
                state = 1;
                imgDanmu.setImageResource(R.drawable.danmaku_off);
            } else {
                danmuView.setVisibility(View.VISIBLE);
                state = 0;
                imgDanmu.setImageResource(R.drawable.danmaku_on);
            }
        } else if (id == R.id.layout_all) {
            //隐藏键盘
            InputMethodManager imms = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imms.hideSoftInputFromWindow(layout_all.getWindowToken(), 0);
            // In portrait a background tap only hides the keyboard. In landscape it also toggles
            // the danmaku input row.
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE){
                if (linearDanmu.getVisibility() == View.GONE) {//横屏
                    linearDanmu.setVisibility(View.VISIBLE);
                } else {
                    linearDanmu.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only the text is escaped with Uri.encode, so "a b" becomes "a%20b". ck and pkid are appended
     * as they are. The call is enqueued on OkHttp's own threads, and both outcomes are only
     * logged.
     */
    private void PostDanmu(String content){
        String url="https://"+hosturl+"/mvc/service/cmn/barrageRecordService/addBarrageRecord.json?ck="+ck+"&pk_live_broadcast="+pkid+"&text="+Uri.encode(content);
        Log.e("maps", url);
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request build = new Request.Builder().url(url).get().build();
        final Call call = okHttpClient.newCall(build);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("videourl", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it. The result is used only
                // for logging.
                String string = response.body().string();
                Log.e("videourl", "success-----" + string);

            }
        });
    }


    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        // Playback starts as soon as the source is prepared, with no user action.
        mVideoView.start();
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        // The loading indicator is hidden so it does not keep showing after a failure. Returning
        // false reports the error as not handled by this listener.
        Toast.makeText(this,"主播正在赶来的路上",Toast.LENGTH_SHORT).show();
        bufferLoading.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra) {
        // Buffering start and end toggle the loading indicator. Other info codes are ignored, and
        // false is returned for all of them.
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is read from the activity's current resources, not from newConfig. The
        // portrait branch undoes exactly what the tolarge click hid and showed.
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


    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused when the activity leaves the foreground, and the keyboard observer is
        // detached below, so no layout changes are made while the activity is paused.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        //键盘
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
        // Resumes playback if the player is not running, and the observer is reattached below to
        // pair with its removal in onPause.
        if (!mVideoView.isPlaying()) {
            mVideoView.resume();
        }
        // 键盘
        keyboardHeightProvider.setKeyboardHeightObserver(this );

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
        // Pending refresh messages are removed so mhandler does not touch the adapter after
        // destroy. Then the socket and the keyboard provider are closed.
        mVideoView.stopPlayback();
        mhandler.removeCallbacksAndMessages(null);

        if (mSocketClient != null) {
            mSocketClient.close();
        }

        keyboardHeightProvider.close();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes with result code 654 and the room's pkid under "pkid". The back
        // view's click goes through here too.
        Intent intent = new Intent();
        intent.putExtra("pkid",pkid);
        DebugActivity.this.setResult(654, intent);
        finish();
    }

    /**
     * Holds the size of the last negative height report and is added to each later positive
     * height.
     */
    private int height_intro=0;

    @Override
    public void onKeyboardHeightChanged( final int height, int orientation) {

        String orientationStr = orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape";
        Log.e(TAG, "onKeyboardHeightChanged in pixels: " + height + " " + orientationStr);
        if (height > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tools.getLayoutParams();    //取控件当前的布局参数
                    param.bottomMargin=height+height_intro;                    //使控件靠近父控件底部
                    tools.setLayoutParams(param);
                }
            }, 200);

        } else if (height == 0) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tools.getLayoutParams();    //取控件当前的布局参数
            param.bottomMargin=height;
            tools.setLayoutParams(param);

        } else if (height < 0) {

            height_intro = 0-height;
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tools.getLayoutParams();    //取控件当前的布局参数
            param.bottomMargin=0;
            tools.setLayoutParams(param);
        }


    }

}

/*
 * Runs one chat room screen. ChatPresenter loads the messages, which ChatAdapter shows in a
 * RecyclerView, and the screen then polls for new ones: each initial or refresh result schedules
 * one more refresh a second later. Pulling down fetches older messages keyed on the oldest loaded
 * createon. Sends of text, images, videos and surveys all pass the newest loaded createon to the
 * presenter, or the current time minus 2000 ms when the list is empty. A bottom panel
 * (lineartools) switches between 45dp and 300dp and shows either the emoji fragment or a tool row.
 * The tools open sign-in, notice, survey and media screens through a chain of permission requests
 * whose codes lead back into onActivityResult.
 */
package net.renvonia.haoyixue.ecp.android.activity.Chat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.sqk.emojirelease.Emoji;
import com.sqk.emojirelease.EmojiUtil;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.CamerasActivity;
import net.renvonia.haoyixue.ecp.android.activity.CenterAlignImageSpan;
import net.renvonia.haoyixue.ecp.android.activity.InsertResult.InsertResultContractss;
import net.renvonia.haoyixue.ecp.android.activity.InsertResult.InsertResultPresenter;
import net.renvonia.haoyixue.ecp.android.activity.NoticeList.NoticeActivity;
import net.renvonia.haoyixue.ecp.android.activity.NoticeList.NoticeContract;
import net.renvonia.haoyixue.ecp.android.activity.NoticeList.NoticeEditActivity;
import net.renvonia.haoyixue.ecp.android.activity.NoticeList.NoticePresenter;
import net.renvonia.haoyixue.ecp.android.activity.RankManage.RankManageActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.comsign.ComsignlistActivity;
import net.renvonia.haoyixue.ecp.android.activity.maplocations.MaplocationsActivity;
import net.renvonia.haoyixue.ecp.android.activity.postsurvey.PostsurveyActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ChatAdapter;
import net.renvonia.haoyixue.ecp.android.bean.Message;
import net.renvonia.haoyixue.ecp.android.bean.NoticeDetail;
import net.renvonia.haoyixue.ecp.android.bean.NoticeList;
import net.renvonia.haoyixue.ecp.android.bean.PicList;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetailShow;
import net.renvonia.haoyixue.ecp.android.bean.TitleResult;
import net.renvonia.haoyixue.ecp.android.bean.VideoContent;
import net.renvonia.haoyixue.ecp.android.bean.WorkshopBean;
import net.renvonia.haoyixue.ecp.android.fragment.FacesFragment;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.EmojiUtils;
import net.renvonia.haoyixue.ecp.android.utils.FileUtil;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.photo.FilePickerConst;
import net.renvonia.haoyixue.ecp.android.utils.photo.HowPicker;
import net.renvonia.haoyixue.ecp.android.utils.photo.Photo;
import net.renvonia.haoyixue.ecp.android.utils.photo.PhotoPicker;
import net.renvonia.haoyixue.ecp.android.widget.SoftKeyBoardListener;

import player.IJKVideoPlayActivity;

//聊天界面
public class ChatActivity extends BaseActivity implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener
        , ChatContract.View, TextView.OnEditorActionListener, InsertResultContractss.View, FacesFragment.OnEmojiClickListener, NoticeContract.View {

    /**
     * Request code for the location screen opened by the sign-in button; onActivityResult treats
     * result 98765 under this code as a completed sign-in.
     */
    private int REG_TAG=12345;

    @BindView(R.id.layoutAlls)
    LinearLayout layoutAlls;
    @BindView(R.id.recylerChat)
    RecyclerView recylerChat;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_message)
    EditText edMessage;
    @BindView(R.id.refresh_tk)
    TwinklingRefreshLayout refreshTk;
    @BindView(R.id.Container)
    FrameLayout Container;

    NoticePresenter presenternotice;
    @BindView(R.id.lineartools)
    LinearLayout lineartools;
    @BindView(R.id.btn_camera)
    ImageView btnCamera;
    @BindView(R.id.btn_pic)
    ImageView btnPic;
    @BindView(R.id.btn_tools)
    ImageView btn_tools;
    @BindView(R.id.img_role)
    ImageView imgRole;
    @BindView(R.id.linear_reg)
    LinearLayout linearReg;
    @BindView(R.id.linear_survey)
    LinearLayout linearSurvey;
    @BindView(R.id.linear_notice)
    LinearLayout linearNotice;
    @BindView(R.id.linerTool)
    LinearLayout linerTool;

    @BindView(R.id.btn_reg)
    ImageView btnReg;


    @BindView(R.id.notice_read)
    LinearLayout noticeRead;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.tv_unreadcount)
    TextView tvUnreadcount;
    @BindView(R.id.tv_noticetitle)
    TextView tvNoticetitle;
    @BindView(R.id.tag_unreg)
    TextView tagUnreg;
    @BindView(R.id.tag_yuandian)
    TextView tagYuandian;

    /**
     * Read from the "pkid" extra (0 when absent); passed to the location, sign list and rank
     * screens and used as the target of cover photo uploads.
     */
    private int pkid;//讨论区pkid

    /**
     * Created in onCreate and detached in onDestroy; its results arrive through the
     * ChatContract.View methods below.
     */
    private ChatPresenter presenter;

    /**
     * Handles picture and video uploads; its results come back through the
     * InsertResultContractss.View callbacks such as submitVideoToAliSuccess.
     */
    InsertResultPresenter presenters;

    private String imageCoverPath;
    /**
     * Read by the permission callback under request code 104 to choose between the camera picker
     * (request 20) and a one-photo album pick (request 10).
     */
    private boolean coverImageClickNeedCamera;//封面图是否使用相机


    String edit_img_url = "";

    /**
     * Temporary file Uri handed to the camera picker in permission case 104.
     */
    private Uri uri;
    /**
     * Filled by getPositionAndOffset just before older messages are prepended, then used by
     * scrollToPosition to keep the same item at the same height on screen.
     */
    private int lastPosition, lastOffset;// 记录顶部位置和偏移量

    /**
     * Set by the camera and picture buttons; tells permission case 100 whether to open the album
     * at once or go on to camera and microphone checks.
     */
    private boolean isOnlyNeedStoragePermission;//是否只需要存储权限
    private final Handler refreshHandler = new Handler();
    /**
     * Read from the "chatroom" extra; identifies the room in every load, refresh and send request.
     */
    private int chatroompkid;
    String urlvideo;
    /**
     * Read from the "reg" extra; the value "签到" marks the user as already signed in, which hides
     * the unsigned markers and lets the sign-out button proceed.
     */
    String reg = "";

    /**
     * Binds views, collapses the panel, installs the fast scrolling layout manager, reads the
     * extras, starts the first load, wires pull-down and the keyboard send action, and adds the
     * emoji fragment.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_message);
        ButterKnife.bind(this);
        // Has to follow ButterKnife.bind, because fitlinear reads lineartools.
        fitlinear();


        ScrollSpeedLinearLayoutManger scrollSpeedLinearLayoutManger = new ScrollSpeedLinearLayoutManger(this);
        recylerChat.setLayoutManager(scrollSpeedLinearLayoutManger);
        // Fast mode makes smooth scrolls almost instant. With density 3 the field becomes 0.0009,
        // and calculateSpeedPerPixel returns 0.0009 / 3 = 0.0003 ms per pixel.
        scrollSpeedLinearLayoutManger.setSpeedFast();

        SoftKeyBoardListener.setListener(this, this);
        pkid = getIntent().getIntExtra("pkid", 0);
        String titles = getIntent().getStringExtra("title");
        title.setText(titles);
        chatroompkid = getIntent().getIntExtra("chatroom", 0);
        reg = getIntent().getStringExtra("reg");
        // equals is called on the extra itself, so the check depends on the caller putting "reg"
        // into the Intent.
        if (reg.equals("签到")) {
            tagUnreg.setVisibility(View.GONE);
            tagYuandian.setVisibility(View.GONE);
        }
        ProgressLayout headerView = new ProgressLayout(this);
        refreshTk.setHeaderView(headerView);//自定义header
        presenter = new ChatPresenter(this);

        // The first result arrives in showMessageData, which also starts the polling chain.
        presenter.loadData(chatroompkid);
        presenters = new InsertResultPresenter(this);

        refreshTk.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // Pull-down asks for messages older than the first (oldest) item. If the adapter
                // is not set yet or the list is empty, nothing is requested.
                RecyclerView.Adapter adapter = recylerChat.getAdapter();
                if (adapter != null) {
                    ChatAdapter realAdapter = (ChatAdapter) adapter;
                    List<Message.MessageData.MessagesBean> message = realAdapter.getMessage();
                    if (message.size() != 0)
                        presenter.loadMoreData(message.get(0).getCreateon(), chatroompkid);
                }
            }
        });
        edMessage.setOnEditorActionListener(this);

        FacesFragment faceFragment = FacesFragment.Instance();
        // The fragment is placed in Container, which the emoji button shows and the tools button
        // hides. This activity implements the fragment's OnEmojiClickListener callbacks.
        getSupportFragmentManager().beginTransaction().add(R.id.Container, faceFragment).commit();
    }

    /**
     * When a finger lifts above the bottom 300dp of the screen, the panel animates from its
     * current height to 45dp over 200 ms; the event is still passed on afterwards. Example: on a
     * 1920px screen at density 3 the cutoff is 1920 - 900 = 1020, so a release at y = 800
     * collapses the panel. The animation also runs when the panel is already at 45dp, as a no-op.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        final int bottomHeight = DensityUtils.dip2px(ChatActivity.this, 300);
        int screenH = DensityUtils.getScreenH(ChatActivity.this);
        if(ev.getAction() == MotionEvent.ACTION_UP &&  y< (screenH - bottomHeight)){
            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineartools.getLayoutParams();
            int endHeight = DensityUtils.dip2px(ChatActivity.this, 45);
            ValueAnimator animator = ValueAnimator.ofFloat(params.height, endHeight);
            animator.setDuration(200).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    params.height = (int) value;
                    lineartools.requestLayout();
                }
            });
            animator.start();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true for the BaseActivity hook of this name, so the base class's handling of taps
     * outside the input applies here.
     */
    @Override
    protected boolean hideSoftKeyBoardWhenClickOtherPoints() {
        return true;
    }

    /**
     * Collapses the panel so the keyboard and the 300dp panel are not shown together, then jumps
     * to the last message so the newest text stays in view.
     */
    @Override
    public void keyBoardShow(int height) {
        fitlinear();
        RecyclerView.Adapter adapter = recylerChat.getAdapter();
        if (adapter != null) {
            ChatAdapter realAdapter = (ChatAdapter) adapter;
            List<Message.MessageData.MessagesBean> message = realAdapter.getMessage();
            if (message.size() != 0)
                recylerChat.scrollToPosition(message.size() - 1);
        }
    }

    @Override
    public void keyBoardHide(int height) {

    }

    /**
     * Handles the first load, cached or fresh. It builds a new adapter from the list marked by
     * getList, which replaces any earlier adapter and pages. It also updates the notice banner,
     * turns pull-down off when is_first is set, shows the three admin tool rows only when
     * canEditNotice is true, and starts polling.
     */
    @Override
    public void showMessageData(Message result, boolean isCache) {
        List<Message.MessageData.MessagesBean> messages = result.getData().getMessages();


        // A null notice title hides the banner; otherwise the unread badge shows only for a count
        // other than 0.
        if (result.getData().getNoticeTitle() != null) {
            noticeRead.setVisibility(View.VISIBLE);
            if (result.getData().getUnreadCount() != 0) {
                tvUnreadcount.setVisibility(View.VISIBLE);
                tvUnreadcount.setText("" + result.getData().getUnreadCount());
                tvNoticetitle.setText(result.getData().getNoticeTitle());
            } else {
                tvUnreadcount.setVisibility(View.GONE);
                tvNoticetitle.setText(result.getData().getNoticeTitle());
            }
        } else {
            noticeRead.setVisibility(View.GONE);
        }
        recylerChat.setAdapter(new ChatAdapter(this, getList(messages)));
        if (messages.size() > 0) {
            // Uses the fast layout manager, so the jump to the newest message looks immediate.
            recylerChat.smoothScrollToPosition(recylerChat.getAdapter().getItemCount() - 1);
        }
        // Once is_first is reported, pull-down is disabled so loadMoreData is not called again. It
        // is never turned back on in this class.
        if (result.getData().isIs_first()) {
            refreshTk.setEnableRefresh(false);
        }
        if (!result.getData().isCanEditNotice()) {
            linearNotice.setVisibility(View.GONE);
            linearSurvey.setVisibility(View.GONE);
            linearReg.setVisibility(View.GONE);

        } else {
            linearNotice.setVisibility(View.VISIBLE);
            linearSurvey.setVisibility(View.VISIBLE);
            linearReg.setVisibility(View.VISIBLE);
        }

        //开启刷新线程
        prepareStartRefreshMoreMessage();


        // Only network results are written to the cache, under the activity's simple class name,
        // so a result read from the cache is not stored again.
        if (!isCache) {
            Gson gson = new Gson();
            SharedPreferencesUtil.saveHttpCache(this, getClass().getSimpleName(), gson.toJson(result));
        }
    }

    /**
     * Schedules one loadRefreshData on this thread's looper a second later, keyed on the newest
     * loaded createon, or on now minus 2000 ms for an empty list. The timestamp is fixed when
     * scheduled. Each showReshreshMessage call reschedules, so polling goes on only while refresh
     * results keep arriving. Without an adapter nothing is scheduled.
     */
    private void prepareStartRefreshMoreMessage() {
        RecyclerView.Adapter adapter = recylerChat.getAdapter();
        if (adapter != null) {
            final ChatAdapter chatAdapter = (ChatAdapter) adapter;
            List<Message.MessageData.MessagesBean> message = chatAdapter.getMessage();
            final long l;
            if (message.size() != 0) {
                l = message.get(message.size() - 1).getCreateon();
            } else {
                l = System.currentTimeMillis() - 2000;
            }

            Handler handler = refreshHandler;
            handler.postDelayed(new Runnable() {
                public void run() {
                    presenter.loadRefreshData(l, chatroompkid);
                }
            }, 1000);//延迟1秒刷新
        }

    }

    /**
     * Prepends an older page. The order matters: the new items are added, the current top view's
     * position and offset are read before notifyDataSetChanged, and then the list scrolls to that
     * position shifted by the page size. Example: top item at position 0 with offset -20 and 15
     * older messages added gives scrollToPositionWithOffset(15, -20), so the same item stays put.
     */
    @Override
    public void showMoreMessage(Message result, boolean isCache) {
        final List<Message.MessageData.MessagesBean> mgs = result.getData().getMessages();


        RecyclerView.Adapter adapter = recylerChat.getAdapter();
        if (adapter != null) {
            final ChatAdapter realAdapter = (ChatAdapter) adapter;

            realAdapter.addMoreMessage(getmoreList(result.getData().getMessages()));

            // Runs before notifyDataSetChanged, while the attached views still belong to the old
            // layout.
            getPositionAndOffset();
            adapter.notifyDataSetChanged();


            scrollToPosition(mgs.size());

            if (result.getData().isIs_first()) {
                refreshTk.setEnableRefresh(false);
            }
        }
    }

    /**
     * Appends polled messages marked by getcurrentList and refreshes the notice banner. It
     * auto-scrolls only if the user was at the previous last item. Example: 20 messages plus 3 new
     * gives 23, so when the last fully visible position is 19 the list scrolls to 22; a user
     * reading older history is not moved. The next poll is scheduled even when the batch is empty.
     */
    @Override
    public void showReshreshMessage(Message result, boolean isCache) {
        final List<Message.MessageData.MessagesBean> messages = result.getData().getMessages();


        if (result.getData().getNoticeTitle() != null) {
            noticeRead.setVisibility(View.VISIBLE);
            if (result.getData().getUnreadCount() != 0) {
                tvUnreadcount.setVisibility(View.VISIBLE);
                tvUnreadcount.setText("" + result.getData().getUnreadCount());
                tvNoticetitle.setText(result.getData().getNoticeTitle());
            } else {
                tvUnreadcount.setVisibility(View.GONE);
                tvNoticetitle.setText(result.getData().getNoticeTitle());
            }
        } else {
            noticeRead.setVisibility(View.GONE);
        }


        RecyclerView.Adapter adapter = recylerChat.getAdapter();
        if (adapter != null && messages.size() != 0) {
            final ChatAdapter realAdapter = (ChatAdapter) adapter;
            realAdapter.updateMessage(getcurrentList(messages));
            adapter.notifyDataSetChanged();
            LinearLayoutManager manager = (LinearLayoutManager) recylerChat.getLayoutManager();

            if (realAdapter.getMessage() != null) {
                int allMessageSize = realAdapter.getMessage().size();
                if (manager.findLastCompletelyVisibleItemPosition() == allMessageSize - messages.size() - 1) {
                    recylerChat.scrollToPosition(allMessageSize - 1);
                }
            }
        }
        //开启刷新线程
        prepareStartRefreshMoreMessage();

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void showLoading() {
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    @Override
    public void showRefresh() {
        refreshTk.startRefresh();
    }

    @Override
    public void hideRefresh() {
        refreshTk.finishRefreshing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshHandler.removeCallbacksAndMessages(null);
        presenter.detach();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    // 记录 recyclerView 当前第一个view的位置信息
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recylerChat.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {

            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    //让 recyclerView 滚动到指定位置
    private void scrollToPosition(int sizess) {

        if (recylerChat.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) recylerChat.getLayoutManager()).scrollToPositionWithOffset(lastPosition + sizess, lastOffset);
        }
    }

    /**
     * Screens opened from the tool row also snap the panel back to 45dp directly, without
     * animation.
     */
    @OnClick({R.id.btn_reg, R.id.img_role, R.id.btn_camera, R.id.btn_pic, R.id.btn_moji, R.id.btn_tools, R.id.btnBack, R.id.notice_read, R.id.btn_unreg,  R.id.btn_notice, R.id.btn_survey, R.id.btn_gotoreg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //签到
            case R.id.btn_reg:
                // Uses request code 300 with its own callback. The map screen gets sign=true and
                // is started for REG_TAG so a successful sign-in can update the markers.
                PermissionCheckUtil.checkAndRequest(this, Permission.LOCATION, 300, new PermissionCheckUtil.Callback() {
                    @Override
                    public void hadRequestPermission(int requestCode) {
                        Intent it = new Intent(ChatActivity.this, MaplocationsActivity.class);
                        it.putExtra("pkid", pkid);
                        it.putExtra("sign",true);
                        startActivityForResult(it,REG_TAG);
                        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineartools.getLayoutParams();
                        params.height = DensityUtils.dip2px(ChatActivity.this, 45);
                        lineartools.requestLayout();
                    }
                });

                break;
            //讨论区管理
            case R.id.img_role:
                //权限管理页面
                Intent it = new Intent(this, RankManageActivity.class);
                // Passes pkid under "pk_chatroom", while the notice and sign list screens pass
                // chatroompkid under that key.
                it.putExtra("class_state", 1);
                it.putExtra("pk_chatroom", pkid);
                startActivity(it);
                break;
            //照相
            case R.id.btn_camera:
                // The storage grant (100) then goes on to camera (101) and microphone (102) before
                // CamerasActivity opens.
                isOnlyNeedStoragePermission = false;
                checkAndRequestStoragePermission(100);
                hidetools();
                break;
            //照片
            case R.id.btn_pic:
                // The storage grant alone leads to the album.
                isOnlyNeedStoragePermission = true;
                checkAndRequestStoragePermission(100);
                hidetools();
                break;
            // Shows the emoji container in place of the tool row and grows the panel to 300dp.
            // When the animation ends it scrolls to the last message so the newest text stays
            // above the panel.
            case R.id.btn_moji:
                linerTool.setVisibility(View.GONE);
                Container.setVisibility(View.VISIBLE);

                final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineartools.getLayoutParams();
                int endHeight = DensityUtils.dip2px(ChatActivity.this, 300);
                ValueAnimator animator = ValueAnimator.ofFloat(params.height, endHeight);
                animator.setDuration(200).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        params.height = (int) value;
                        lineartools.requestLayout();
                    }
                });
                animator.start();

                // The listener is added after start() and still gets onAnimationEnd, because the
                // 200 ms animation ends on a later frame.
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Before the first load getAdapter() is null, so the scroll throws; the
                        // catch ignores it.
                        try {
                            recylerChat.smoothScrollToPosition(recylerChat.getAdapter().getItemCount() - 1);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                break;
            //工具栏
            case R.id.btn_tools:
                linerTool.setVisibility(View.VISIBLE);
                Container.setVisibility(View.GONE);
                final LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) lineartools.getLayoutParams();
                int endHeight2 = DensityUtils.dip2px(ChatActivity.this, 300);
                ValueAnimator animator2 = ValueAnimator.ofFloat(params2.height, endHeight2);
                animator2.setDuration(200).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        params2.height = (int) value;
                        lineartools.requestLayout();
                    }
                });
                animator2.start();
                animator2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            recylerChat.smoothScrollToPosition(recylerChat.getAdapter().getItemCount() - 1);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.notice_read:
                Intent it3 = new Intent(this, NoticeActivity.class);
                it3.putExtra("pk_chatroom", chatroompkid);
                startActivity(it3);
                break;
            //签退
            case R.id.btn_unreg:
                // Sign-out goes on only when reg equals "签到"; otherwise a toast says the user has
                // not signed in. The map gets sign=false and is not started for a result.
                if (reg.equals("签到")) {
                    PermissionCheckUtil.checkAndRequest(this, Permission.LOCATION, 300, new PermissionCheckUtil.Callback() {
                        @Override
                        public void hadRequestPermission(int requestCode) {
                            Intent it = new Intent(ChatActivity.this, MaplocationsActivity.class);
                            it.putExtra("pkid", pkid);
                            it.putExtra("sign",false);
                            startActivity(it);
                            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineartools.getLayoutParams();
                            params.height = DensityUtils.dip2px(ChatActivity.this, 45);
                            lineartools.requestLayout();
                        }
                    });

                } else {
                    ToastUtil.showMessage("您尚未签到");
                }
                break;
            case R.id.btn_notice:

                // Opens the notice editor with literal "null" title and content strings and pkid 0
                // for this room.
                Intent it2 = new Intent(this, NoticeEditActivity.class);
                it2.putExtra("title", "null");
                it2.putExtra("content", "null");
                it2.putExtra("pkid", 0);
                it2.putExtra("pk_chatroom", chatroompkid);
                startActivity(it2);
                final LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) lineartools.getLayoutParams();
                params3.height = DensityUtils.dip2px(ChatActivity.this, 45);
                lineartools.requestLayout();
                break;
            case R.id.btn_survey:
                Intent it4 = new Intent(this, PostsurveyActivity.class);
                // onActivityResult handles result 123 under this code.
                startActivityForResult(it4, REQUEST_SURVEY);
                final LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) lineartools.getLayoutParams();
                params4.height = DensityUtils.dip2px(ChatActivity.this, 45);
                lineartools.requestLayout();
                break;
            case R.id.btn_gotoreg:
                Intent it5 = new Intent(this, ComsignlistActivity.class);
                it5.putExtra("pkid", pkid);
                it5.putExtra("pk_chatroom", chatroompkid);
                startActivity(it5);
                final LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) lineartools.getLayoutParams();
                params5.height = DensityUtils.dip2px(ChatActivity.this, 45);
                lineartools.requestLayout();
                break;
        }
    }

    /**
     * Reacts only to the IME send action. Empty text shows a toast and returns false, so the
     * editor's default handling runs. Otherwise the field is cleared only when the adapter is set
     * and the send request is made, and true is returned whether or not a send request was made.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        /**
         * EditorInfo.IME_ACTION_SEARCH//搜索
         * EditorInfo.IME_ACTION_NEXT // 下一步
         * EditorInfo.IME_ACTION_DONE//完成
         * EditorInfo.IME_ACTION_SEND//发送
         */
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (v.getText().toString() != null && !v.getText().toString().equals("")) {

                String mes = v.getText().toString();
                RecyclerView.Adapter adapter = recylerChat.getAdapter();
                if (adapter != null) {
                    v.setText("");
                    ChatAdapter chatAdapter = (ChatAdapter) adapter;
                    List<Message.MessageData.MessagesBean> message = chatAdapter.getMessage();
                    final long l;
                    if (message.size() != 0) {
                        l = message.get(message.size() - 1).getCreateon();
                    } else {
                        l = System.currentTimeMillis() - 2000;
                    }
                    presenter.sendMessageData(l, mes, chatroompkid);
                }
                return true;
            } else {
                ToastUtil.showMessage("消息为空");
            }
        }
        return false;
    }


    /**
     * Back first collapses an expanded panel and consumes the key; only a panel at or under 50dp
     * lets the activity close. With 50dp as the cutoff, the 45dp resting height counts as
     * collapsed.
     */
    @Override
    public void onBackPressed() {
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineartools.getLayoutParams();
        int height = params.height;
        int endHeight = DensityUtils.dip2px(ChatActivity.this, 50);
        final int endHeights = DensityUtils.dip2px(ChatActivity.this, 45);
        if (height > endHeight) {
            ValueAnimator animator = ValueAnimator.ofFloat(params.height, endHeights);
            animator.setDuration(200).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    params.height = (int) value;
                    lineartools.requestLayout();
                }
            });
            animator.start();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Compresses the picture and uploads it as a one-item list through InsertResultPresenter under
     * pkid.
     */
    private void submitCoverPhoto(String imageCoverPath) {
        File file = FileUtil.compressPicture(imageCoverPath);
        List<File> param = new ArrayList<>();
        param.add(file);
        presenters.submitDiscussCreateCoverPhoto(param, pkid);
    }

    /**
     * Compresses the picture and reads the person id from preferences, cast to int. It then sends
     * the image keyed on the newest createon; without an adapter the compressed file is not sent.
     */
    private void sendPhoto(String imageCoverPath) {
        File file = FileUtil.compressPicture(imageCoverPath);
        List<File> param = new ArrayList<>();
        param.add(file);

        int pk_person = (int) SharedPreferencesUtil.getPersonpkid(this);

        RecyclerView.Adapter adapter = recylerChat.getAdapter();
        if (adapter != null) {
            ChatAdapter chatAdapter = (ChatAdapter) adapter;
            List<Message.MessageData.MessagesBean> message = chatAdapter.getMessage();
            final long l;
            if (message.size() != 0) {
                l = message.get(message.size() - 1).getCreateon();
            } else {
                l = System.currentTimeMillis() - 2000;
            }
            presenter.sendImageMessage(param, pk_person, chatroompkid, l);
        }
    }

    /**
     * 权限申请回调
     */
    private PermissionCheckUtil.Callback callback = new PermissionCheckUtil.Callback() {
        @Override
        public void hadRequestPermission(int requestCode) {
            switch (requestCode) {
                case 100://存储权限返回
                    if (isOnlyNeedStoragePermission) {
                        togoAlbum();
                    } else {
                        checkAndRequestCameraPermission(101);
                    }
                    break;
                case 101://相机权限返回
                    checkAndRequestAudioPermission(102);
                    break;
                case 102://录音权限返回
                    togoTakePhotoOrVideo();
                    break;
                case 103:
                    checkAndRequestStoragePermission(104);
                    break;
                case 104://存储权限返回
                    if (coverImageClickNeedCamera) {
                        uri = FileUtil.getTempUri();
                        PhotoPicker.with(HowPicker.CAMERA).setUri(uri).setRequestCode(20).pickPhoto(ChatActivity.this);
                    } else {
                        PhotoPicker.with(HowPicker.ALBUM).setMaxNum(1).setRequestCode(10).pickPhoto(ChatActivity.this);
                    }
                    break;


            }
        }
    };


    /**
     * Handles camera, album, survey and sign-in results. The camera screen reports photos with
     * result 100 and videos with 101 rather than RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) { //拍照或录像返回回调
            if (data != null) {
                if (resultCode == CamerasActivity.PHOTO) {

                    Uri uri = data.getData();

                    try {
                        // Broadcasting a media scan for the returned file lets the system gallery
                        // index it; a failure is only printed.
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(scannerIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final Photo photoss = new Photo(0, "", uri.getPath());
                    //这里是图片
                    if (uri != null) {
                        sendPhoto(uri.getPath());
                    }


                }
                if (resultCode == CamerasActivity.VIDEO) {
                    Uri uri = data.getData();

                    try {
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        sendBroadcast(scannerIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //视频的地址，上传
                    final Photo photoss = new Photo(true, 0, "", uri.getPath());
                    List<Photo> phototss = new ArrayList<>();
                    phototss.add(photoss);
                    List<String> videos = getVideos(phototss);
                    if (videos.size() > 0) {
                        presenters.submitDiscussCreateVideoToAli(videos);
                    }
                }
            }
        } else if (requestCode == FilePickerConst.ALBUM_REQUEST_CODE && resultCode == RESULT_OK) {
            // Only the first returned item is checked, matching the album limit of one from
            // getCanSelectPhotoItemCount.
            ArrayList<Photo> photo = data.getParcelableArrayListExtra("photo");


            if (photo.get(0).isVideo()) {
                List<String> videos = getVideos(photo);


                if (videos.size() > 0) {
                    presenters.submitDiscussCreateVideoToAli(videos);
                }
            } else {
                sendPhoto(photo.get(0).getPath());
            }
        } else if (requestCode == REQUEST_SURVEY && resultCode == 123) {
            int pk_arrange = data.getIntExtra("pkids", 0);
            //调查选择返回

            String survey_message = data.getStringExtra("names");


            WorkshopBean workshopBean = new WorkshopBean();
            WorkshopBean.WorkshopArrange arrange = new WorkshopBean.WorkshopArrange();
            arrange.setPk_workshop(pkid);
            arrange.setPk_arrange(pk_arrange);

            workshopBean.setWorkshopArrange(arrange);
            String s = JSON.toJSONString(workshopBean);

            RecyclerView.Adapter adapter = recylerChat.getAdapter();
            if (adapter != null) {
                ChatAdapter chatAdapter = (ChatAdapter) adapter;
                List<Message.MessageData.MessagesBean> message = chatAdapter.getMessage();
                final long l;
                if (message.size() != 0) {
                    l = message.get(message.size() - 1).getCreateon();
                } else {
                    l = System.currentTimeMillis() - 2000;
                }
                presenter.sendSurveyMessageData(l, survey_message, chatroompkid, pk_arrange);
                presenter.addworkshop(s);
            }
        } else if (requestCode == REG_TAG && resultCode == 98765) {
             // Records the sign-in locally so the sign-out button works without reopening the
             // screen.
             reg = "签到";
            tagUnreg.setVisibility(View.GONE);
            tagYuandian.setVisibility(View.GONE);

        }
    }

    // 按5分钟间隔标记需要显示时间的消息
    public static List<Message.MessageData.MessagesBean> getList(List<Message.MessageData.MessagesBean> messagesBeans) {
        if (messagesBeans.size() > 1) {
            long starttime = messagesBeans.get(messagesBeans.size() - 1).getCreateon();
            messagesBeans.get(messagesBeans.size() - 1).setSplittime(1);
            for (int i = messagesBeans.size() - 2; i >= 0; i--) {

                long endtime = messagesBeans.get(i).getCreateon();

                long l = (starttime - endtime) / (1000 * 60);

                if (l > 5) {
                    messagesBeans.get(i).setSplittime(1);
                    starttime = messagesBeans.get(i).getCreateon();
                } else {
                    messagesBeans.get(i).setSplittime(0);
                }
            }
        }

        return messagesBeans;

    }

    /**
     * Same walk as getList, but the newest message of the older page is set to 0, so that message
     * gets no label from this method.
     */
    public static List<Message.MessageData.MessagesBean> getmoreList(List<Message.MessageData.MessagesBean> messagesBeans) {
        if (messagesBeans.size() > 1) {
            long starttime = messagesBeans.get(messagesBeans.size() - 1).getCreateon();
            messagesBeans.get(messagesBeans.size() - 1).setSplittime(0);
            for (int i = messagesBeans.size() - 2; i >= 0; i--) {

                long endtime = messagesBeans.get(i).getCreateon();

                long l = (starttime - endtime) / (1000 * 60);

                if (l > 5) {
                    messagesBeans.get(i).setSplittime(1);
                    starttime = messagesBeans.get(i).getCreateon();
                } else {
                    messagesBeans.get(i).setSplittime(0);
                }
            }
        }

        return messagesBeans;

    }

    /**
     * The reference starts at the current time, so even the newest polled message is marked only
     * when more than 5 minutes old. One-item lists are handled too.
     */
    public static List<Message.MessageData.MessagesBean> getcurrentList(List<Message.MessageData.MessagesBean> messagesBeans) {
        if (messagesBeans.size() > 0) {
            long starttime = System.currentTimeMillis();

            for (int i = messagesBeans.size() - 1; i >= 0; i--) {

                long endtime = messagesBeans.get(i).getCreateon();

                long l = (starttime - endtime) / (1000 * 60);

                if (l > 5) {
                    messagesBeans.get(i).setSplittime(1);
                    starttime = messagesBeans.get(i).getCreateon();
                } else {
                    messagesBeans.get(i).setSplittime(0);
                }
            }
        }

        return messagesBeans;

    }


    /**
     * Snaps the panel to 45dp at once with no animation; hidetools does the same.
     */
    public void fitlinear() {
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineartools.getLayoutParams();
        int endHeight = DensityUtils.dip2px(ChatActivity.this, 45);
        params.height = endHeight;
        lineartools.requestLayout();

    }


    /**
     * 获取存储权限
     */
    private void checkAndRequestStoragePermission(int requestCode) {
        PermissionCheckUtil.checkAndRequest(this, Permission.STORAGE, requestCode, callback);
    }

    /**
     * 获取相机权限
     */
    private void checkAndRequestCameraPermission(int requestCode) {
        PermissionCheckUtil.checkAndRequest(this, Permission.CAMERA, requestCode, callback);
    }

    /**
     * 获取录音权限
     */
    private void checkAndRequestAudioPermission(int requestCode) {
        PermissionCheckUtil.checkAndRequest(this, Permission.MICROPHONE, requestCode, callback);
    }

    /**
     * 照相或摄像
     */
    private void togoTakePhotoOrVideo() {
        if (isCanGotoSelect()) {
            Intent intent = new Intent(this, CamerasActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * 相册选择照片
     */
    private void togoAlbum() {
        if (isCanGotoSelect()) {
            PhotoPicker.with(HowPicker.ALBUM)
                    .needShowVideo(true)
                    .setMaxNum(getCanSelectPhotoItemCount())
                    .pickPhoto(this);
        }
    }

    /**
     * 判断是否可以跳转到选择界面
     */
    private boolean isCanGotoSelect() {
        int itemCount = getCanSelectPhotoItemCount();

        if (itemCount <= 0) {
            ToastUtil.showMessage("已有上传内容，请先清除内容再继续上传");
            return false;
        }

        return true;
    }

    /**
     * 返回此时还最多可选几张图片
     */
    private int getCanSelectPhotoItemCount() {
        return 1;
    }

    /**
     * REQUEST_CODE is the CamerasActivity request code; REQUEST_SURVEY is the survey screen's.
     */
    private final int REQUEST_CODE = 1000;
    private final int REQUEST_SURVEY = 10086;

    @Override
    public void showloading() {
        showMask();
    }

    @Override
    public void hideloading() {
        hideMask();
    }

    /**
     * Rebuilds the notice banner from a notice page. A null page or record list, or an empty one,
     * hides it. The title shown comes from the first record, and the unread badge appears only for
     * a count other than 0.
     */
    @Override
    public void showNoticeData(NoticeList result) {

        NoticeList.DataBean data = result.getData();
        if (data.getPageBean() != null && data.getPageBean().getRecordList() != null) {
            List<NoticeList.DataBean.PageBeanBean.RecordListBean> list = data.getPageBean().getRecordList();
            if (list.size() > 0) {
                noticeRead.setVisibility(View.VISIBLE);
                if (result.getData().getUnreadCount() != 0) {
                    tvUnreadcount.setVisibility(View.VISIBLE);
                    tvUnreadcount.setText("" + result.getData().getUnreadCount());

                } else {
                    tvUnreadcount.setVisibility(View.GONE);
                }
                tvNoticetitle.setText(list.get(0).getTitle());
            } else {
                noticeRead.setVisibility(View.GONE);
            }
        } else {
            noticeRead.setVisibility(View.GONE);
        }


    }

    @Override
    public void showNoticeDetail(NoticeDetail result) {

    }

    @Override
    public void showSuccess(TitleResult result) {

    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void shownoticesuccess() {

    }


    @Override
    public void showPicList(PicList result) {

    }

    @Override
    public void showPicSuccess() {
        ToastUtil.showMessage("上传成功");
    }

    /**
     * Only the first uploaded URL is used; the video message is sent keyed on the newest createon,
     * or on now minus 2000 ms when empty.
     */
    @Override
    public void submitVideoToAliSuccess(List<String> url) {

        urlvideo = url.get(0);

        RecyclerView.Adapter adapter = recylerChat.getAdapter();
        if (adapter != null) {
            ChatAdapter chatAdapter = (ChatAdapter) adapter;
            List<Message.MessageData.MessagesBean> message = chatAdapter.getMessage();
            final long l;
            if (message.size() != 0) {
                l = message.get(message.size() - 1).getCreateon();
            } else {
                l = System.currentTimeMillis() - 2000;
            }
            presenter.sendVideoData(l, urlvideo, chatroompkid);
        }
    }

    @Override
    public void submitVideoToAliFailed(boolean isCauseByClient) {

    }

    @Override
    public void showpostvideosuccess(VideoContent result) {
        ToastUtil.showMessage("上传视频成功");
    }

    @Override
    public void showpostqrcodesuccess() {

    }

    @Override
    public void showDeleteSuccess() {

    }

    @Override
    public void showRefreshSuccess(ResultDetailShow result) {

    }

    /**
     * Keeps the paths of local videos only, skipping pictures and network resources, in input
     * order.
     */
    public List<String> getVideos(List<Photo> photoss) {
        List<String> path = new ArrayList<>();
        for (Photo photo : photoss) {
            if (photo.isVideo() && !photo.isNetResource()) {
                path.add(photo.getPath());
            }
        }
        return path;
    }


    /**
     * Plays at once on Wi-Fi. On any other available network it asks for confirmation first
     * because of data use, and with no network it shows the network error toast.
     */
    public void preparePlayVideo(String url, int position) {
        if (NetworkUtil.isWifiConnect()) {//如果是wifi连接
            startToVideoActivity(url, position);
        } else if (NetworkUtil.isNetworkAvailable(this)) {//如果为其他网络状态
            String info = "您当前不处于wifi网络，播放视频会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(ChatActivity.this, info, new DialogUtil.Update() {
                @Override
                public void confirm(DialogInterface dialog) {
                    dialog.cancel();
                    startToVideoActivity(url, position);
                }

                @Override
                public void cancel(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
        } else {//没有网络
            ToastUtil.showNetworkError();
        }
    }


    /**
     * The URL goes in as the Intent data and the position as an extra; the player is started with
     * request code 101.
     */
    public void startToVideoActivity(String url, int position) {
        Intent intent = new Intent(this, IJKVideoPlayActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("position", position);
        IJKVideoPlayActivity.startActivityForResult(ChatActivity.this, intent, 101);
    }


    public  void hidetools(){
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineartools.getLayoutParams();
        params.height = DensityUtils.dip2px(ChatActivity.this, 45);
        lineartools.requestLayout();
    }

    //表情包点击事件

    /**
     * 执行点击表情事件删除按钮事件。
     */
    @Override
    public void onEmojiDelete() {
        String text = edMessage.getText().toString();
        if (!text.isEmpty()) {
            if ("]".equals(text.substring(text.length() - 1, text.length()))) {
                int index = text.lastIndexOf("[");
                if (index == -1) {
                    int action = KeyEvent.ACTION_DOWN;
                    int code = KeyEvent.KEYCODE_DEL;
                    KeyEvent event = new KeyEvent(action, code);
                    edMessage.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    displayTextView();
                    return;
                }
                edMessage.getText().delete(index, text.length());
                displayTextView();

            } else {
                int action = KeyEvent.ACTION_DOWN;
                int code = KeyEvent.KEYCODE_DEL;
                KeyEvent event = new KeyEvent(action, code);
                edMessage.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                displayTextView();
            }

        }
    }

    /**
     * 执行点击表情事件中的发送按钮事件。
     */
    @Override
    public void onSendMessage() {
        if (edMessage.getText().toString() != null && !edMessage.getText().toString().equals("")) {

            String mes = edMessage.getText().toString();
            edMessage.setText("");
            RecyclerView.Adapter adapter = recylerChat.getAdapter();
            if (adapter != null) {
                ChatAdapter chatAdapter = (ChatAdapter) adapter;
                List<Message.MessageData.MessagesBean> message = chatAdapter.getMessage();
                final long l;
                if (message.size() != 0) {
                    l = message.get(message.size() - 1).getCreateon();
                } else {
                    l = System.currentTimeMillis() - 2000;
                }
                presenter.sendMessageData(l, mes, chatroompkid);
            }
        } else {
            ToastUtil.showMessage("消息为空");
        }
    }

    /**
     * Redraws the spans for the whole input and moves the cursor to the end; an IOException is
     * only printed.
     */
    private void displayTextView() {
        try {
            handlerEmojiTexts(edMessage, edMessage.getText().toString(), this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns bracketed codes into 23dp image spans on a TextView. The regex takes the shortest run
     * of non-space characters between "[" and "]", so "[a b]" is not matched, while "[[x]" is
     * matched and compared as a whole. Each match is checked against every emoji's content, the
     * first equal one gets a span, and unmatched codes stay as plain text.
     */
    public static void handlerEmojiText(TextView comment, String content, Context context) throws IOException {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        String regex = "\\[(\\S+?)\\]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        while (m.find()) {
            String tempText = m.group();
            for (Emoji emoji : EmojiUtils.getEmojiList()) {
                if (tempText.equals(emoji.getContent())) {
                    sb.setSpan(new CenterAlignImageSpan(context, decodeSampledBitmapFromResource(context.getResources(), emoji.getImageUri(), EmojiUtil.dip2px(context, 23), EmojiUtil.dip2px(context, 23))), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        comment.setText(sb);
    }


    /**
     * 解析输入框中的表情字符
     *
     * @param comment 控件
     * @param content 内容
     * @param context 上下文对象
     * @throws IOException ioException
     */
    public static void handlerEmojiTexts(EditText comment, String content, Context context) throws IOException {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        String regex = "\\[(\\S+?)\\]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        while (m.find()) {
            String tempText = m.group();
            for (Emoji emoji : EmojiUtils.getEmojiList()) {
                if (tempText.equals(emoji.getContent())) {
                    sb.setSpan(new CenterAlignImageSpan(context, decodeSampledBitmapFromResource(context.getResources(), emoji.getImageUri(), EmojiUtil.dip2px(context, 23), EmojiUtil.dip2px(context, 23))), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        comment.setText(sb);
        comment.setSelection(sb.length());
    }


    /**
     * 转换bitmap
     *
     * @param res       res
     * @param resId     resId
     * @param reqWidth  reqWidth
     * @param reqHeight reqHeight
     * @return bitmap
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = EmojiUtils.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap1 = BitmapFactory.decodeResource(res, resId, options);
        return setImgSize(bitmap1, reqWidth, reqHeight);
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept. Example: 46x46 to 69x69 scales
     * by 1.5 both ways, while 40x20 to 69x69 stretches the height twice as much as the width. The
     * true flag turns on filtering.
     */
    public static Bitmap setImgSize(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();


        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * 执行表情和textview换绑定事件
     *
     * @param emoji emoji 实体类
     */
    @Override
    public void onEmojiClick(Emoji emoji) {
        if (null != emoji) {
            Editable editable = edMessage.getEditableText();
            editable.append(emoji.getContent());
        }
        displayTextView();

    }

    /**
     * 插入emoji字符
     *
     * @param insertEmotion emoji字符
     */
    private void insertEmotion(String insertEmotion) {
        String oriContent = edMessage.getText().toString();
        int index = Math.max(edMessage.getSelectionStart(), 0);

        StringBuilder sBuilder = new StringBuilder(oriContent);
        sBuilder.insert(index, insertEmotion);
        edMessage.setText(sBuilder.toString());
        edMessage.setSelection(insertEmotion.length() + index);
    }

    /**
     * Lets the activity make smooth scrolls faster or slower. Its scroller's speed per pixel is
     * MILLISECONDS_PER_INCH / density, in ms per pixel, and the setters multiply by density so
     * that the density cancels out. Fast mode gives 0.0003 ms per pixel, so a 3000 px scroll takes
     * about 0.9 ms; slow mode gives 0.3 ms per pixel, about 900 ms for the same scroll.
     */
    public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
        /**
         * Kept only so the speed setters can read the display density.
         */
        private Context contxt;

        public ScrollSpeedLinearLayoutManger(Context context) {
            super(context);
            contxt = context;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

            LinearSmoothScroller linearSmoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {
                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            // Delegates to LinearLayoutManager so the scroller knows which way the
                            // target lies.
                            return ScrollSpeedLinearLayoutManger.this
                                    .computeScrollVectorForPosition(targetPosition);
                        }

                        //This returns the milliseconds it takes to
                        //scroll one pixel.
                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            return MILLISECONDS_PER_INCH / displayMetrics.density; //返回滑动一个pixel需要多少毫秒
                        }

                    };

            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }

        /**
         * Used until a setter runs, giving 0.03 / density ms per pixel; onCreate switches it to
         * fast mode straight away.
         */
        private float MILLISECONDS_PER_INCH = 0.03f;

        public void setSpeedSlow() {
            MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().density * 0.3f;
        }

        public void setSpeedFast() {
            MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().density * 0.0003f;
        }
    }
}

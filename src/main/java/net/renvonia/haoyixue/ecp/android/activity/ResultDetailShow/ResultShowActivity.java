/*
 * Shows one work, chosen by the "pkid" extra: its title, author, cover, thumbs-up and view counts,
 * attached courseware and discussion posts. ResultShowPresenter loads the work and calls back into
 * the View methods here. showResultSuccess caches the returned DataBean in data, and the play,
 * thumbs-up and edit handlers read it later, so they depend on a finished load. The screen reloads
 * on every resume, after a post is sent and after a discussion entry is deleted. The author gets
 * an edit/delete menu, and every exit through back or deletion sets result code 666.
 */
package net.renvonia.haoyixue.ecp.android.activity.ResultDetailShow;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.permission.Permission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.H5Activity;
import net.renvonia.haoyixue.ecp.android.activity.InsertResult.InsertResultDetailActivity;
import net.renvonia.haoyixue.ecp.android.activity.PDFReaderActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.DetailDiscussAdapter;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.ResultDetailShow;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.SystemTool;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownloadListener;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

import player.IJKVideoPlayActivity;

public class ResultShowActivity extends BaseActivity implements ResultShowContract.View, TextView.OnEditorActionListener {
    /**
     * Request codes for the video player and PDF reader launched below.
     */
    private final static int REQUEST_CODE_VIDEO = 10;
    private final static int REQUEST_CODE_PDF = 20;

    @BindView(R.id.btnBack)
    TextView btnBack;

    @BindView(R.id.edit)
    TextView edit;

    @BindView(R.id.tv_heatname)
    TextView tvHeatname;

    @BindView(R.id.tv_showtitle)
    TextView tvShowtitle;

    @BindView(R.id.tv_showtime)
    TextView tvShowtime;

    @BindView(R.id.tv_thumb_countsss)
    TextView tvThumbCountsss;

    @BindView(R.id.tv_thumb_count)
    TextView tvThumbCount;

    @BindView(R.id.linear_thump)
    LinearLayout linearThump;

    @BindView(R.id.img_thumpups)
    ImageView imgThumpups;

    @BindView(R.id.img_sofa)
    ImageView imgSofa;

    @BindView(R.id.tv_sofa)
    TextView tvSofa;

    @BindView(R.id.img_heads)
    CircularImageView imgHeads;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.ed_postmessage)
    EditText edPostmessage;

    @BindView(R.id.recycler_disscus)
    RecyclerView recyclerDisscus;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.video_play)
    ImageView videoPlay;

    /**
     * Set on every successful load; showAddThump later flips its is_agree flag locally without a
     * reload.
     */
    ResultDetailShow.DataBean data;

    ResultShowPresenter presenter;

    String timesss;

    int pkid;

    /**
     * Read from the "state_s" extra; when it is 1 and the work is not allowed, the thumbs-up area
     * is hidden.
     */
    int state;

    /**
     * Starts from the intent extra, is replaced by the loaded cover when that is non-null, and is
     * passed to the edit screen.
     */
    String img_url;

    String titlestring;

    /**
     * The stored person id, narrowed from long to int so it can be compared with the work's author
     * id.
     */
    int pk_person;

    /**
     * Set true before each download; the success callback opens the reader only while it is true.
     */
    private boolean isNeedShowPDF;

    String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_show);
        ButterKnife.bind(this);
        // Falls back to 0 when the extra is absent, and that 0 is then sent as the id of every
        // request.
        pkid = getIntent().getIntExtra("pkid", 0);
        img_url = getIntent().getStringExtra("img_url");
        timesss = getIntent().getStringExtra("time");
        state = getIntent().getIntExtra("state_s",0);
        tvShowtime.setText(timesss + "发布");
        edPostmessage.setOnEditorActionListener(this);
        long personpkid = SharedPreferencesUtil.getPersonpkid(this);
        pk_person = (int) personpkid;
        presenter = new ResultShowPresenter(this);
        // The first request for the work; onResume asks again each time the screen returns to the
        // foreground.
        presenter.loadDatas(pkid);
    }

    @Override
    public void showloading() {
        showMask();
    }

    @Override
    public void hideloading() {
        hideMask();
    }

    @Override
    public void showResultSuccess(ResultDetailShow result) {
        data = result.getData();
        // The play button is shown only when courseware is attached; its URL is cached in url.
        if (data.getCourseware()!=null){
            url = data.getCourseware().getUrl();
            videoPlay.setVisibility(View.VISIBLE);
        }else{
            videoPlay.setVisibility(View.GONE);
        }
        if(state==1&&!data.isIs_allow()){
            linearThump.setVisibility(View.GONE);
        }
        // The icon shows whether the current user already gave a thumbs-up: filled for yes,
        // outline for no.
        if (data.isIs_agree()) {
            imgThumpups.setImageResource(R.drawable.thumbsup_white_middle);
        } else {
            imgThumpups.setImageResource(R.drawable.thumbsup_white_outline_middle);
        }
        tvThumbCount.setText("" + data.getWorks().getThumbup_count());

        // The edit menu is shown only when the author id matches the stored person id.
        if (data.getWorks().getPk_author() == pk_person) {
            edit.setVisibility(View.VISIBLE);
        } else {
            edit.setVisibility(View.GONE);
        }
        tvHeatname.setText(data.getWorks().getAuthor_name());
        tvThumbCountsss.setText("" + data.getWorks().getView_count());
        titlestring = data.getWorks().getTitle();
        tvShowtitle.setText(data.getWorks().getTitle());
        ImageLoaderUtils.loadCircleImageIntoCircle(this, data.getWorks().getAuthor_img_url(), R.drawable.avartar_male_ss, imgHeads);
        // Keeps the intent's cover when the server sends none, so the edit screen still gets a
        // cover URL.
        if (data.getWorks().getImg_url() != null) {
            img_url = data.getWorks().getImg_url();
        }
        ImageLoaderUtils.loadImage(this,data.getWorks().getImg_url(), image, R.drawable.default_cover);
        List<ResultDetailShow.DataBean.PostsBean.recordListBean> recordList = data.getPosts().getRecordList();
        // With no posts, the placeholder is shown and the keyboard opens to invite the first
        // comment.
        if (recordList.size() > 0) {
            tvSofa.setVisibility(View.GONE);
            imgSofa.setVisibility(View.GONE);
        } else {
            tvSofa.setVisibility(View.VISIBLE);
            imgSofa.setVisibility(View.VISIBLE);
            //没有评论时打开软键盘
            showSoftInputFromWindow(this, edPostmessage);
        }
        // A new adapter is built on each load, so a reload after posting or deleting shows the
        // fresh list.
        recyclerDisscus.setLayoutManager(new LinearLayoutManager(this));
        recyclerDisscus.setAdapter(new DetailDiscussAdapter(this, recordList, pk_person));
    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showdeleteSuccess() {
        ToastUtil.showMessage("删除成功");
        Intent it = new Intent();
        // Uses the same result code as back navigation, so the caller gets one code for every
        // exit.
        setResult(666, it);
        finish();
    }

    @Override
    public void showAddThump(IntBean result) {
        // The server returns the new total, which is shown as is. Example: is_agree false and a
        // returned 5 give a filled icon, is_agree true and a count of 5.
        int count = result.getData();
        if(data.isIs_agree()){
            imgThumpups.setImageResource(R.drawable.thumbsup_white_outline_middle);
            data.setIs_agree(false);
        }else {
            imgThumpups.setImageResource(R.drawable.thumbsup_white_middle);
            data.setIs_agree(true);
        }
        tvThumbCount.setText(""+count);
    }

    @Override
    public void showDeleteDisscusSuccess() {

        presenter.loadDatas(pkid);
    }


    @OnClick({R.id.btnBack, R.id.edit, R.id.video_play, R.id.img_thumpups})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                Intent it = new Intent();
                setResult(666, it);
                finish();
                break;
            case R.id.edit:
                // The order matters: index 0 is edit and index 1 is delete, and positionClick
                // branches on these indexes.
                List<String> list = new ArrayList<>();
                list.add("编辑");
                list.add("删除");
                showChooseCollegeDialog(list);
                break;
            case R.id.video_play:
                ResultDetailShow.DataBean.CoursewareBean courseware = data.getCourseware();
                if (courseware != null) {
                    String client_version = Build.VERSION.RELEASE;
                    String app_version = SystemTool.getAppVersionName(this);
                    int contentFormat = courseware.getContent_format();
                    String url = courseware.getUrl();
                    // A play record is sent before the format switch, even when the URL later
                    // proves empty.
                    presenter.insertplays(pkid, titlestring, url, client_version, app_version, 1);
                    // Format 1 plays as video and format 2 downloads as a PDF after storage
                    // permission is granted. Any other format opens in H5Activity.
                    switch (contentFormat) {
                        case 1:
                            if (!TextUtils.isEmpty(url)) {
                                preparePlayVideo(url, 0);
                            } else {
                                ToastUtil.showMessage("数据源未准备好，试试看其他视频吧");
                            }
                            break;
                        case 2:
                            PermissionCheckUtil.checkAndRequest(this, Permission.STORAGE, 101, new PermissionCheckUtil.Callback() {
                                @Override
                                public void hadRequestPermission(int requestCode) {
                                    if (NetworkUtil.isNetworkAvailable(ResultShowActivity.this)) {
                                        // Checks network availability here because
                                        // prepareDownloadFile only tells Wi-Fi apart from other
                                        // networks.
                                        prepareDownloadFile(url, 0);
                                    } else {
                                        ToastUtil.showNetworkError();
                                    }
                                }
                            });
                            break;
                        default:
                            H5Activity.start(this, url);
                            break;
                    }
                }
                break;

            case R.id.img_thumpups:
                // Sends the wanted new state: true to add a thumbs-up when none is given yet,
                // false to remove one. showAddThump then flips the icon.
                if (!data.isIs_agree()) {
                    presenter.addthumps(pkid, true);
                } else {
                    presenter.addthumps(pkid, false);
                }
                break;

        }
    }

    private void showChooseCollegeDialog(List<String> message) {
        DialogUtil.DialogParamListener listener = new DialogUtil.DialogParamListener() {
            @Override
            public void positionClick(Dialog dialog, int position) {
                // Delete asks for confirmation first; only confirm calls deleteByids, and its
                // success ends up in showdeleteSuccess.
                if (position == 1) {
                    dialog.dismiss();
                    DialogUtil.showAlterDialog(ResultShowActivity.this, "是否确认删除", "确认", "再想想", new DialogUtil.ClickListener() {
                        @Override
                        public void confirm(Dialog dialog) {
                            dialog.dismiss();
                            presenter.deleteByids(pkid);
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            dialog.dismiss();

                        }
                    });

                } else if (position == 0) {
                    // Opens the edit screen in edit mode with the current title, cover and id, and
                    // the state of the list the work was opened from.
                    // iscoureware is 1 with the format and URL when courseware exists, otherwise
                    // 2.
                    Intent it = new Intent(ResultShowActivity.this, InsertResultDetailActivity.class);
                    it.putExtra("isedit", 1);
                    it.putExtra("edit_title", titlestring);
                    it.putExtra("img_url", img_url);
                    it.putExtra("title_pkid", pkid);
                    it.putExtra("state", getIntent().getStringExtra("state"));
                    ResultDetailShow.DataBean.CoursewareBean courseware = data.getCourseware();
                    if (courseware != null) {
                        it.putExtra("iscoureware", 1);
                        it.putExtra("contentFormat", courseware.getContent_format());
                        it.putExtra("vedio_url", courseware.getUrl());
                    } else {
                        it.putExtra("iscoureware", 2);
                    }
                    startActivity(it);
                    dialog.dismiss();
                }
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.cancel();
            }
        };
        DialogUtil.showVerticalVariableParameter(this, message, listener);
    }

    /**
     * 准备下载文件
     */
    private void prepareDownloadFile(String url, int position) {
        // On Wi-Fi the download starts at once; otherwise the user must confirm the data use
        // first.
        if (NetworkUtil.isWifiConnect()) {
            downloadFile(url, position);
        } else {
            String info = "您当前不处于wifi网络，查看文件会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(this, info, new DialogUtil.Update() {
                @Override
                public void confirm(DialogInterface dialog) {
                    dialog.cancel();
                    downloadFile(url, position);
                }

                @Override
                public void cancel(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
        }
    }

    /**
     * 执行下载文件操作
     */
    private void downloadFile(String url, final int position) {
        // The mask stays up until the download reports success or failure.
        showMask();
        isNeedShowPDF = true;
        HttpFileDownload.get().download(url, "pdf", new HttpFileDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                hideMask();
                if (isNeedShowPDF) {
                    Uri uri = Uri.fromFile(file);
                    // The local file is handed to the reader as a file URI, with REQUEST_CODE_PDF
                    // and the caller's position.
                    PDFReaderActivity.startActivityForResult(ResultShowActivity.this, uri, REQUEST_CODE_PDF, position, 0);
                }
            }

            @Override
            public void onDownloading(long progress) {
            }

            @Override
            public void onDownloadFailed(String message) {
                hideMask();
                // Falls back to a generic failure message when the downloader gives no text.
                if (TextUtils.isEmpty(message)) {
                    ToastUtil.showMessage("文件打开失败!");
                } else {
                    ToastUtil.showMessage(message);
                }
            }
        });
    }


    private void preparePlayVideo(final String url, final int position) {
        // Wi-Fi plays at once; any other network asks for confirmation, and no network shows the
        // network error.
        if (NetworkUtil.isWifiConnect()) {
            startToVideoActivity(url, position);
        } else if (NetworkUtil.isNetworkAvailable(this)) {
            String info = "您当前不处于wifi网络，播放视频会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(this, info, new DialogUtil.Update() {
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
        } else {
            ToastUtil.showNetworkError();
        }
    }

    /**
     * 启动播放视频的页面
     */
    public void startToVideoActivity(String url, int position) {
        Intent intent = new Intent(this, IJKVideoPlayActivity.class);
        // The video URL goes in as the intent data and position as an extra; the callers here
        // always pass 0.
        intent.setData(Uri.parse(url));
        intent.putExtra("position", position);
        IJKVideoPlayActivity.startActivityForResult(this, intent, REQUEST_CODE_VIDEO);
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action is handled; returning false for other actions leaves them to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (v.getText().toString().trim() == null || v.getText().toString().trim().equals("")) {
                ToastUtil.showMessage("消息为空");
            } else {
                String content = v.getText().toString().trim();
                // The field is cleared and the keyboard hidden before the request, so the text is
                // gone even if posting fails.
                v.setText("");
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                Map<String, String> param = new HashMap<>();
                // The post is attached to this work: pk_parent is its id and object_type is the
                // fixed "lms_works".
                param.put("pk_parent", String.valueOf(pkid));
                param.put("object_type", "lms_works");
                param.put("content", content);
                ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
                Observable<DXHttpResult<HttpResult>> observable = service.addPost(param);
                // The request runs on the IO scheduler and its result is delivered on the main
                // thread, where the views are touched.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<DXHttpResult<HttpResult>>() {
                            @Override
                            public void accept(DXHttpResult<HttpResult> httpResult) throws Exception {
                                // Skips all UI work if the activity finished or was destroyed
                                // while the request was in flight.
                                if (!isFinishing() && !isDestroyed()) {
                                    HttpResult result = httpResult.getResultBean();
                                    if (result.isSuccessful()) {
                                        // On success the whole work is reloaded, so the new post
                                        // appears through showResultSuccess.
                                        presenter.loadDatas(pkid);
                                    } else {
                                        ToastUtil.showMessage(result.getMessage());
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (!isFinishing() && !isDestroyed()) {
                                    hideMask();
                                    ToastUtil
                                            .showMessage(throwable.getMessage());
                                }
                            }
                        });
                // Returning true consumes the send action, so the editor does not process it
                // further.
                return true;
            }
        }
        return false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, for example from the edit screen, so edits and
        // counts show up.
        presenter.loadDatas(pkid);
    }



    @Override
    public void onBackPressed() {
        // Same result code and finish as the back button in the title bar.
        Intent it = new Intent();
        setResult(666, it);
        finish();

    }
    //打开软键盘
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The field must be focusable and focused before the window is set to always show the
        // keyboard, or the keyboard has no target.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}

/*
 * Lists a course's episodes and, when one is tapped, asks the presenter for a learning session
 * before opening the episode as a video, a PDF or a web page. itemClickDeal picks the episode and
 * builds the request. The presenter calls saveSession and then requestSessionSuccess, and
 * dealRealChapter branches on the content format. Returning from the player or reader lands in
 * onActivityResult, which reports state and position through updateLearnState and stops the
 * one-minute duration timer; updateLearnStateSuccess then marks the clicked episode and tells the
 * host when every episode has state 2. currentSessionID, currentClickPosition and currentState
 * carry data between these steps, and the mask and finish calls cast context to
 * KnowledgeDetailedActivity.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge.chapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.H5Activity;
import net.renvonia.haoyixue.ecp.android.activity.PDFReaderActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.KnowledgeChapterAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ChapterSessionPosition;
import net.renvonia.haoyixue.ecp.android.bean.CourseDetail;
import net.renvonia.haoyixue.ecp.android.fragment.base.SimpleViewFragment;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.SystemTool;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownloadListener;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

import player.IJKVideoPlayActivity;

@SuppressLint("ValidFragment")
public class ChapterFragment extends SimpleViewFragment implements
        MultiScrollableViewHelper.ScrollableContainer,KnowledgeChapterAdapter.OnItemClickListener,ChapterContract.View {

    /**
     * Request codes tell onActivityResult whether a return came from the video player, reported as
     * video_position, or from the PDF reader, reported as slide_position.
     */
    private static final int REQUEST_CODE_VIDEO = 10;
    private static final int REQUEST_CODE_PDF = 20;
    private boolean isNeedShowPDF; // 用来标识控制是否需要显示已下载完毕pdf
    private List<CourseDetail.DataBean.EpisodesBean> episodes;
    private int currentClickPosition; // 当前item position
    /**
     * State from the last returned player or reader, or 2 after a web page is opened;
     * updateLearnStateSuccess copies it into the clicked episode. It stays -1 until one of these
     * sets it.
     */
    private int currentState=-1;
    /**
     * Course pkid: sent as pk_course in session requests and passed to the duration timer.
     */
    private final int pkid;
    /**
     * Sent to the player as the ifcanmove extra.
     */
    private boolean if_move=true;
    /**
     * Zero means no workshop; any other value is added as pk_workshop to each request map this
     * class builds.
     */
    private int pk_workshop=0;

    /**
     * Created in loadData and cleared in onDestroy; itemClickDeal returns early while it is null.
     */
    private ChapterContract.Presenter presenter;
    /**
     * Id from the last successful session request, set through saveSession; state updates and
     * player extras use it.
     */
    private String currentSessionID;

    /**
     * For the system's restore only: KnowledgeDetailedActivity removes restored pages and builds
     * them anew.
     */
    public ChapterFragment() {
        // Null episodes make itemClickDeal return at once and leave the adapter with no list.
        this(null, null, 0);
    }

    /**
     * 初始化页面必要的参数信息
     */
    public ChapterFragment(List<CourseDetail.DataBean.EpisodesBean> episodes,Context context,int pkid) {
        super(context);
        this.pkid=pkid;
        this.episodes=episodes;
    }

    public void setIf_move(boolean value){
        this.if_move=value;
    }

    /**
     * Only requests built after this call carry the workshop id.
     */
    public void setPk_workshop(int pk_workshop){
        this.pk_workshop=pk_workshop;
    }

    @Override
    protected void loadData() {
        super.loadData();
        showContentView();
        // Until this runs, presenter is null and clicks are ignored by itemClickDeal.
        presenter = new ChapterPresenter(this);
    }

    @Override
    protected boolean isNeedListToTopRequired() {
        return false;
    }

    @Override
    protected void reLoad() {
        // Reloading goes through loadData again, so a new presenter replaces the current one.
        loadData();
    }

    @Override
    protected View setEmptyView() {
        return View.inflate(context.getApplicationContext(), R.layout.empty_knowledge_video_list_view,
                null);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected RecyclerView.Adapter getAdapter() {
        KnowledgeChapterAdapter adapter = new KnowledgeChapterAdapter(episodes,
                context.getApplicationContext());
        // The fragment receives the adapter's taps in click.
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void pullDownRefresh() {
      //do nothing
    }

    @Override
    protected void pullUpLoadMore(){
        //do nothing
    }

    @Override
    protected boolean isDownRefreshRequired() {
        return false;
    }
    /**
     * 处理章节item点击事件
     *
     * @param position :当前的点击知识点结果集中的position;传小于0的数就说主动调用点击item然后可以找到第一个未完成的，或者默认position-0
     */
    public void itemClickDeal(int position,Uri uri) {
        try {
            if (episodes == null || presenter == null) {
                return;
            }
            int episodesSize = episodes.size();
            if(episodesSize==0){
                return;
            }
            CourseDetail.DataBean.EpisodesBean data = null;
            // A non-negative position is used as given; one past the end throws and ends in the
            // toast below.
            if (position >= 0) {
                data = episodes.get(position);
                currentClickPosition = position;
            } else {
                if (episodesSize == 1) {
                    data = episodes.get(0);
                    currentClickPosition = 0;
                } else {
                    // A negative position selects the first episode whose state is not 2. For
                    // example, states [2,2,1] pick index 2, while [2,2,2] find none and fall back
                    // to index 0 below.
                    for (int i = 0; i < episodesSize; i++) {
                        CourseDetail.DataBean.EpisodesBean episode = episodes.get(i);
                        if (episode.getEpisode_state() != 2) {
                            data = episode;
                            currentClickPosition = i;
                            break;
                        }
                    }
                    if (data == null) {
                        data = episodes.get(0);
                        currentClickPosition = 0;
                    }
                }
            }
            // Episodes with no courseware or an empty title are skipped without a message.
            if (checkNotNull(data)) {
                // The episode's own pkid goes out as pk_episode next to the course pkid; the
                // presenter shows the mask and answers through requestSessionSuccess or
                // showErrorToast.
                Map<String, String> params = getParamsBeforeChapterClick(data.getPkid(), pkid);
                presenter.requestSession(params, data, uri);
            }
        } catch (Exception e) {
            ToastUtil.showMessage("资源有误");
        }
    }

    /**
     * Downloads the episode's courseware into a folder chosen by its format without opening it; a
     * bad position or missing courseware throws here.
     */
    public void downloadstart(int position){
        CourseDetail.DataBean.EpisodesBean episodesBean = episodes.get(position);
        String url=episodesBean.getCourseware().getUrl();
        int content_format=episodesBean.getCourseware().getContent_format();
        downloadFiless(url,content_format);
    }

    /**
     * Also requires a non-empty title; data itself must not be null.
     */
    private boolean checkNotNull(CourseDetail.DataBean.EpisodesBean data) {
        CourseDetail.DataBean.EpisodesBean.CoursewareBean courseware = data.getCourseware();
        return courseware != null && !TextUtils.isEmpty(data.getTitle());
    }

    /**
     * 查询内容session 上传参数
     */
    private Map<String, String> getParamsBeforeChapterClick(int chapterPkid, int coursePkid) {
        // The capacity only sizes the map; a sixth entry is added when a workshop is set.
        Map<String, String> param = new HashMap<>(5);
        param.put("pk_episode", String.valueOf(chapterPkid)); // 章节Pkid
        param.put("pk_course", String.valueOf(coursePkid)); // 课程Pkid
        param.put("client_type", "1"); // 平台
        param.put("client_version", android.os.Build.VERSION.RELEASE); // 操作系统版本号
        param.put("app_version", SystemTool.getAppVersionName(context));
        if(pk_workshop!=0){
            param.put("pk_workshop", String.valueOf(pk_workshop));
        }
       return param;
    }

    /**
     * 点击返回上传参数信息
     */
    private Map<String, String> getParamsAfterChapterBack(String idKey, int state, int type, long position) {
        Map<String, String> param = new HashMap<>(5);
        param.put("sessionid", idKey);
        param.put("episode_state", String.valueOf(state));
        // type picks the key for the position: 0 video, 1 slide, 2 other, and any other type adds
        // no position. For example, type 1 with position 12 adds slide_position=12.
        switch (type) {
            case 0:
                param.put("video_position", String.valueOf(position));
                break;
            case 1:
                param.put("slide_position", String.valueOf(position));
                break;
            case 2:
                param.put("other_position", String.valueOf(position));
                break;
        }
        return param;
    }

    @Override
    public void click(int position, Uri uri) {
        // A non-null uri makes dealRealChapter open the local file instead of the url.
        itemClickDeal(position,uri);
    }

    @Override
    public void updateLearnStateSuccess() {
        // Uses the position of the latest click, so the episode updated is whichever was clicked
        // last.
        CourseDetail.DataBean.EpisodesBean episodesBean = episodes.get(currentClickPosition);
        // An episode already at state 2 keeps that state.
        if (episodesBean.getEpisode_state() != 2) {
            episodesBean.setEpisode_state(currentState);
            recyclerView.getAdapter().notifyDataSetChanged();
            boolean need = true;
            // The host is told the course is finished only when every episode has state 2; [2,2,2]
            // calls setCourseFinish, [2,1,2] does not.
            for (CourseDetail.DataBean.EpisodesBean episode :
                    episodes) {
                if (episode.getEpisode_state() != 2) {
                    need = false;
                    break;
                }
            }
            if (need) {
                ((KnowledgeDetailedActivity) context).setCourseFinish();
            }
        }
    }

    @Override
    public void requestSessionSuccess(CourseDetail.DataBean.EpisodesBean data,ChapterSessionPosition.DataBean dataBean,Uri uri) {
         // saveSession has already run, so currentSessionID holds this session when the episode
         // opens.
         dealRealChapter(data,dataBean,uri);
    }

    private void dealRealChapter(final CourseDetail.DataBean.EpisodesBean data,final ChapterSessionPosition.DataBean position,final Uri uri) {
        CourseDetail.DataBean.EpisodesBean.CoursewareBean courseware = data.getCourseware();
        if (null != courseware) {
            int contentFormat = courseware.getContent_format();
            final String url = courseware.getUrl();
            // Format 1 is video, 2 is a document read as PDF, and any other value opens the url in
            // a web page.
            switch (contentFormat) {
                //视频
                case 1:
                    if (uri == null) { // 没下载
                        if (!TextUtils.isEmpty(url)) {
                            preparePlayVideo(url, position);
                        } else {
                            ToastUtil.showMessage("数据源未准备好，试试看其他视频吧");
                        }
                    } else { // 已经下载
                        // A local video starts at the server's saved video position, skipping the
                        // network checks.
                        startToVideoActivitys(uri,position.getVideo_position());
                    }
                    break;
                //文档
                case 2:
                    // Storage permission is requested with code 101, and the open or download runs
                    // inside the callback.
                    PermissionCheckUtil.checkAndRequest(getActivity(), Permission.STORAGE, 101,
                            new PermissionCheckUtil.Callback() {
                                @Override
                                public void hadRequestPermission(int requestCode) {
                                    if (uri == null) { // 没下载
                                        // Without a network the document is not fetched and a
                                        // network error toast is shown.
                                        if (NetworkUtil.isNetworkAvailable(context)) {
                                            prepareDownloadFile(url, position);
                                        } else {
                                            ToastUtil.showNetworkError();
                                        }
                                    } else { // 已经下载
                                        // The local file opens at the saved slide position.
                                        PDFReaderActivity.startActivityForResult(ChapterFragment.this, uri,
                                                REQUEST_CODE_PDF, position.getSlide_position(), 0);
                                    }
                                }
                            });
                    break;
                default: // 格式不明，用WebView 加载
                    // A web page returns no result to report, so state 2 with other_position -1 is
                    // sent at once and currentState is set to 2 for updateLearnStateSuccess.
                    H5Activity.start(this,url);
                    if(currentSessionID!=null){
                        Map<String, String> maps = getParamsAfterChapterBack(currentSessionID, 2, 2, -1);
                        currentState=2;
                        if(pk_workshop!=0){
                            maps.put("pk_workshop", String.valueOf(pk_workshop));
                        }
                        presenter.updateLearnState(maps);
                    }
                    break;
            }
        }
    }

    private void prepareDownloadFile(final String url, final ChapterSessionPosition.DataBean position) {
        // On Wi-Fi the download starts at once; otherwise the user must confirm the data use, and
        // cancel only closes the dialog.
        if (NetworkUtil.isWifiConnect()) {
            downloadFile(url, position);
        } else {
            String info = "您当前不处于wifi网络，查看文件会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(getActivity(), info, new DialogUtil.Update() {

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

    private void preparePlayVideo(final String url, final ChapterSessionPosition.DataBean position) {
        // Same Wi-Fi prompt as for documents, with an offline branch that only shows the network
        // error toast.
        if (NetworkUtil.isWifiConnect()) {
            startToVideoActivity(url,position.getVideo_position());
        } else if (NetworkUtil.isNetworkAvailable(context)) {
            String info = "您当前不处于wifi网络，播放视频会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(getActivity(), info, new DialogUtil.Update() {

                @Override
                public void confirm(DialogInterface dialog) {
                    dialog.cancel();
                    startToVideoActivity(url,position.getVideo_position());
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
     * Passes the stream url as intent data, together with the start position, the move flag and
     * the ck, host, session id and domain id extras, then starts the duration timer.
     */
    public void startToVideoActivity(String url,int position) {
        Context context1 = getActivity().getApplicationContext();
        String ck = SharedPreferencesUtil.getCK(context1);
        String host = Utils.getBaseServerUrl();
        String domainid = Utils.getPkDomain();
        Uri uri;
        Intent intetn = new Intent(context1.getApplicationContext(), IJKVideoPlayActivity.class);
        Log.e("playurl", "intent"+"----------"+url);
        uri = Uri.parse(url);
        intetn.setData(uri);
        intetn.putExtra("position",position);
        intetn.putExtra("ifcanmove",if_move);
        intetn.putExtra("ck", ck);
        intetn.putExtra("host", host);
        intetn.putExtra("sessionid", currentSessionID);
        intetn.putExtra("domainid", domainid);
        // Started for a result, so the return reaches onActivityResult under REQUEST_CODE_VIDEO.
        IJKVideoPlayActivity.startActivityForResult(this, intetn,REQUEST_CODE_VIDEO);
        // The timer starts when the player is launched, not when playback begins.
        refreshVideoLearning(pkid);
    }

    public void startToVideoActivitys(Uri uris,int position) {
        Context context1 = getActivity().getApplicationContext();
        String ck = SharedPreferencesUtil.getCK(context1);
        String host =Utils.getBaseServerUrl();
        String domainid = Utils.getPkDomain();
        Intent intetn = new Intent(context1.getApplicationContext(),IJKVideoPlayActivity.class);
        intetn.setData(uris);
        intetn.putExtra("position",position);
        // Differs from startToVideoActivity only in this extra and in taking a local uri.
        intetn.putExtra("statess",1);
        intetn.putExtra("ifcanmove",if_move);
        intetn.putExtra("ck", ck);
        intetn.putExtra("host", host);
        intetn.putExtra("sessionid", currentSessionID);
        intetn.putExtra("domainid", domainid);
        IJKVideoPlayActivity.startActivityForResult(this, intetn,REQUEST_CODE_VIDEO);
        refreshVideoLearning(pkid);
    }

    /**
     * Only the most recent timer is kept; a second start before a return cancels the older timer
     * and replaces the reference.
     */
    Timer timer;

    /**
     * 下载文件逻辑
     */
    private void downloadFile(String url, final ChapterSessionPosition.DataBean position) {
        // The mask stays until success or failure hides it.
        showMask();
        // setUserVisibleHint and onDestroy reset this flag, so a download that completes while the
        // page is hidden or destroyed is not opened.
        isNeedShowPDF = true;
        HttpFileDownload.get().download(url, "pdf", new HttpFileDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                hideMask();
                if (isNeedShowPDF) {
                    Uri uri = Uri.fromFile(file);
                    PDFReaderActivity.startActivityForResult(ChapterFragment.this, uri,
                            REQUEST_CODE_PDF,position.getSlide_position(), 0);
                }
            }

            @Override
            public void onDownloading(long progress) {
            }

            @Override
            public void onDownloadFailed(String msg) {
                hideMask();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                } else {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                }
            }
        });
    }

    /**
     * 按内容格式下载文件
     */
    private void downloadFiless(String url, int congtentformat) {
        // Format 1 goes to the videos folder and every other value to pdf; format 3, for example,
        // still lands in pdf.
        String dest="pdf";
        if(congtentformat==1){
            dest="videos";
        }else if(congtentformat==2){
            dest="pdf";
        }
        ToastUtil.showMessage("下载-----"+dest);
        
        // No mask and no opening of the file here; success and progress are only logged.
        HttpFileDownload.get().download(url, dest, new HttpFileDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Log.e("downloadss",file.getName()+"-------------");
            }

            @Override
            public void onDownloading(long progress) {
                Log.e("downloadss",progress+"-----------------------");
            }

            @Override
            public void onDownloadFailed(String msg) {
                ToastUtil.showMessage("下载失败，请再次尝试");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending PDF download from opening the reader after the page is gone.
        isNeedShowPDF = false;
        // Stops further duration updates.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Detach the presenter so pending network callbacks no longer reach this view. A restored
        // page is removed before it loads, so it has none.
        if (presenter != null) {
            presenter.detach();
        }
        presenter = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page becoming hidden will not open a PDF that finishes downloading, and becoming
        // visible again allows it.
        isNeedShowPDF = isVisibleToUser;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping context means showMask and the finish callback throw if called after detach;
        // hideMask then does nothing.
        context = null;
    }

    @Override
    public void saveSession(String idkey) {
        // Each successful session request overwrites the previous id.
        currentSessionID = idkey;
    }

    @Override
    public void showMask() {
        ((KnowledgeDetailedActivity)context).showMask();
    }

    @Override
    public void hideMask() {
        if (context != null) {
            ((KnowledgeDetailedActivity)context).hideMask();
        }
    }

    @Override
    public void showErrorToast(Throwable e,Uri uri,int type) {
        // With a local file a failed session still opens the content from the start: type 1 plays
        // the video at 0 and type 2 opens the PDF with the shorter call. Otherwise the error
        // message is shown.
        if(uri==null){
            ToastUtil.showMessage(e.getMessage());
        }else{
            if(type==1){
                startToVideoActivitys(uri,0);
            }else if(type==2){
                PDFReaderActivity.startActivityForResult(ChapterFragment.this, uri,
                        REQUEST_CODE_PDF,0);
            }else {
                ToastUtil.showMessage(e.getMessage());
            }
        }
    }

    /**
     * 更新视频时长
     */
    private void refreshVideoLearning(final int pkid) {
        // The older timer is cancelled before a new one replaces it.
        if (timer != null) {
            timer.cancel();
        }
        // A daemon timer does not keep the process alive.
        timer = new Timer(true);
        // 60000毫秒=1分钟
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread; onDestroy cancels the timer before presenter is
                // cleared.
                presenter.updateLearnDuration(pkid, pk_workshop);
                Log.e("refresh", "刷新中");
            }
        };
        // The first update fires at once, then every 60000 ms. A 3.5-minute viewing sends updates
        // at 0, 1, 2 and 3 minutes.
        timer.schedule(timerTask, 0, 60000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a session id no state is reported.
        if(currentSessionID!=null){
            if(resultCode==Activity.RESULT_OK&&data!=null){
                // A missing extra leaves both position and state at -1.
                int position = data.getIntExtra("position", -1);
                int state = data.getIntExtra("state", -1);
                // Kept for updateLearnStateSuccess, which copies it into the clicked episode.
                currentState=state;
                //视频
                if (NetworkUtil.isWifiConnect()||NetworkUtil.isNetworkAvailable(context)) {
                    // A video return closed at position 90000 with state 1 sends episode_state=1
                    // and video_position=90000.
                    if (requestCode == REQUEST_CODE_VIDEO) {
                        Map<String, String> map = getParamsAfterChapterBack(currentSessionID, state, 0, position);
                        if(pk_workshop!=0){
                            map.put("pk_workshop", String.valueOf(pk_workshop));
                        }
                        Log.e("maps",map.keySet().toString());
                        presenter.updateLearnState(map);
                    }
                    //文档
                    if (requestCode == REQUEST_CODE_PDF) {
                        Map<String, String> map = getParamsAfterChapterBack(currentSessionID, state, 1, position);
                        if(pk_workshop!=0){
                            map.put("pk_workshop", String.valueOf(pk_workshop));
                        }
                        Log.e("maps",map.keySet().toString());
                        presenter.updateLearnState(map);
                    }
                }
            }
        }
        // Cancelled for any result code, including a cancelled return.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }
}

/*
 * Shows the details of one workshop schedule entry and lets the user act on it. The entry is
 * loaded by the presenter using the "pkid" extra. initdata reads the intent extras and requests
 * the data. showSuccess, called back by the presenter, fills the labels, the attached-file list
 * and the member list, whose scores can be added, changed or deleted; each of those three success
 * callbacks reloads the entry. Clicking the title branches on pk_sch: it opens a course, fetches
 * an exam and opens QuestionSearchActivity, or fetches a live broadcast, checks its password,
 * registers entry and opens the player. File rows open the video player, the PDF reader or the
 * photo viewer, chosen by file extension.
 */
package net.renvonia.haoyixue.ecp.android.activity.trainInformation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.PDFReaderActivity;
import net.renvonia.haoyixue.ecp.android.activity.PhotoLargeActivity;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.adapter.FilesTitleAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.WorkreporeAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ExamGotoBean;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.JsonsBean;
import net.renvonia.haoyixue.ecp.android.bean.LiveBroadcasts;
import net.renvonia.haoyixue.ecp.android.bean.TraindateinforBean;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileDownloadListener;

import player.IJKVideoPlayActivity;
import player.IJKVideoPlaysActivity;

/**
 * Serves as the contract's view for the presenter, which calls the show and hide methods below. It
 * also receives file-row taps from FilesTitleAdapter through onclick.
 */
public class TraindateInforActivity extends BaseActivity implements TraindateInforContract.View ,FilesTitleAdapter.onItemClickfiles{
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.tv_arrow)
    TextView tvArrow;
    @BindView(R.id.tv_worktarget)
    TextView tvWorktarget;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_workadress)
    TextView tvWorkadress;
    @BindView(R.id.tv_workitem)
    TextView tvWorkitem;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_workname)
    TextView tvWorkname;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_edit_work)
    TextView tvEditwork;
    @BindView(R.id.work_recycler)
    RecyclerView workRecycler;
    @BindView(R.id.recycler_files)
    RecyclerView recyclerFiles;
    @BindView(R.id.tv_filesmargin)
    TextView tvFilesmargin;
    /**
     * Integer keys read from the intent, each 0 when absent. pk_sch picks what a title tap does.
     * pk_broadcast is set only in showSuccess, for schedule type 4. quanxian controls whether the
     * member list is visible and is passed on to the exam screen.
     */
    int pkid,quanxian,pk_sch,pk_arrange,pk_course,pk_workshop,pk_broadcast;
    TraindataInforPresenter presenter;
    WorkreporeAdapter adapter;
    /**
     * Set to true before each download and read in onDownloadSuccess, where it decides whether the
     * downloaded file is opened.
     */
    boolean isNeedShowPDF;
    /**
     * Request code for the live player; onActivityResult acts only on results that carry this
     * code.
     */
    private int BACKLIVE=11111;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traindate_information);
        ButterKnife.bind(this);
        initdata();
    }

    private void initdata() {
        // getIntExtra falls back to 0, so a caller that sends nothing gets pk_sch 0, which hides
        // the arrow.
        pkid=getIntent().getIntExtra("pkid",0);
        quanxian=getIntent().getIntExtra("quanxian",0);
        pk_sch=getIntent().getIntExtra("pk_sch",0);
        pk_arrange=getIntent().getIntExtra("pk_arrange",0);
        pk_course=getIntent().getIntExtra("pk_course",0);
        pk_workshop=getIntent().getIntExtra("pk_workshop",0);
        // onViewClicked only acts for pk_sch 1, 3 and 4, so the arrow is hidden for 0 and 2, where
        // tapping the title does nothing.
        if (pk_sch==0||pk_sch==2){
            tvArrow.setVisibility(View.GONE);
        }else {
            tvArrow.setVisibility(View.VISIBLE);
        }
        // The presenter must exist before getdata, because its callbacks use it again. onDestroy
        // detaches it.
        presenter=new TraindataInforPresenter(this);
        presenter.getdata(pkid);
        // showSuccess never makes the member list visible, so with quanxian 0 it stays hidden even
        // when members are returned.
        if (quanxian==0){
            workRecycler.setVisibility(View.GONE);
        }else {
            workRecycler.setVisibility(View.VISIBLE);
        }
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
    public void showSuccess(TraindateinforBean result) {
        // Kept final so the edit and delete callbacks created below can read the schedule key from
        // it.
        final TraindateinforBean.DataBean data=result.getData();
        List<TraindateinforBean.DataBean.FilesDataBean> files=data.getFiles();
        // The file list is shown only for a non-empty list. Each reload builds a new adapter and
        // registers this activity, so taps arrive at onclick.
        if (files!=null&&files.size()>0){
            tvFilesmargin.setVisibility(View.VISIBLE);
            recyclerFiles.setVisibility(View.VISIBLE);
            recyclerFiles.setLayoutManager(new LinearLayoutManager(this));
            FilesTitleAdapter filesTitleAdapter=new FilesTitleAdapter(this,files);
            filesTitleAdapter.setOnitemclickfiles(this);
            recyclerFiles.setAdapter(filesTitleAdapter);
        }else {
            tvFilesmargin.setVisibility(View.GONE);
            recyclerFiles.setVisibility(View.GONE);
        }

        title.setText(data.getWorkshopSchedule().getTitle());
        tvWorkname.setText(data.getWorkshopSchedule().getTitle());
        // Maps the schedule type to a display label. Type 4 also forces pk_sch to 4 and stores the
        // broadcast key, so a title tap opens the live broadcast whatever pk_sch the intent
        // carried. Other types leave pk_sch unchanged.
        if (data.getWorkshopSchedule().getSchedule_type()==0){
            tvType.setText("线下培训班");
        }else if (data.getWorkshopSchedule().getSchedule_type()==1){
            tvType.setText("在线课程");
        }else if (data.getWorkshopSchedule().getSchedule_type()==2){
            tvType.setText("实际操作");
        }else if (data.getWorkshopSchedule().getSchedule_type()==3){
            tvType.setText("考试");
        }else if (data.getWorkshopSchedule().getSchedule_type()==4){
            tvType.setText("在线直播");
            pk_sch=4;
            pk_broadcast=data.getWorkshopSchedule().getPk_live_broadcast();
        }
            // A timestamp of 0 is treated as unset and shows a placeholder; any other value is
            // formatted by getdate.
            if (data.getWorkshopSchedule().getTimeof_begin()!=0){
                tvStarttime.setText(getdate(data.getWorkshopSchedule().getTimeof_begin()));
            }else {
                tvStarttime.setText("无");
            }

        if (data.getWorkshopSchedule().getTimeof_end()!=0){
            tvEndtime.setText(getdate(data.getWorkshopSchedule().getTimeof_end()));
        }else {
            tvEndtime.setText("无");
        }
        tvWorkadress.setText(data.getWorkshopSchedule().getPlace());
        tvWorkitem.setText(data.getWorkshopSchedule().getModule_title());
        tvWorktarget.setText(data.getWorkshopSchedule().getPurpose());
        // Notes that are null or empty show the same placeholder as an unset time.
        if (data.getWorkshopSchedule().getNotes()!=null&&!data.getWorkshopSchedule().getNotes().equals("")){
            tvRemark.setText(data.getWorkshopSchedule().getNotes());
        }else {
            tvRemark.setText("无");
        }
        // The member list is rebuilt from scratch on every load. When there are no members, both
        // the edit label and the list are hidden.
        if (data.getActualoperationMembers()!=null&&data.getActualoperationMembers().size()>0){
            adapter=new WorkreporeAdapter(this,data.getActualoperationMembers());
            workRecycler.setLayoutManager(new LinearLayoutManager(this));
            workRecycler.setAdapter(adapter);
            adapter.setOnEditClick(new WorkreporeAdapter.onEditClick() {
                @Override
                public void onclick(int position) {
                    // position indexes the same list that was given to the adapter, so the dialog
                    // opens on the tapped member's current name, score and comments.
                    final TraindateinforBean.DataBean.ActualoperationMembersBean memberbean=data.getActualoperationMembers().get(position);

                    DialogUtil.showUpdateDataDialog(TraindateInforActivity.this, memberbean.getNickname(),memberbean.getActualoperation_score(),memberbean.getActualoperation_comments(), new DialogUtil.updateClickListener() {
                        @Override
                        public void confirm(Dialog dialog, double score, String apprise) {
                            // A pk_actualoperation of 0 means the member has no record yet. The
                            // add payload therefore has no pkid and goes through presenter.update,
                            // which reports to showupdate. A non-zero key is sent as pkid together
                            // with the current time through presenter.updates, which reports to
                            // showupdates.
                            if (memberbean.getPk_actualoperation()==0){ //mPk_actualoperation  为零添加
                                JsonsBean jsonsBean=new JsonsBean();
                                jsonsBean.workshopActualOperation=new JsonsBean.WorkshopActualOperation();
                                jsonsBean.workshopActualOperation.setScore(score);
                                jsonsBean.workshopActualOperation.setComments(apprise);
                                jsonsBean.workshopActualOperation.setPk_person(memberbean.getPk_person());
                                jsonsBean.workshopActualOperation.setPk_schedule(data.getWorkshopSchedule().getPkid());
                                jsonsBean.workshopActualOperation.setPk_workshop(memberbean.getPk_workshop());
                                // fastjson serialises the wrapper, so the string holds a single
                                // workshopActualOperation object with the fields set above.
                                String s= JSON.toJSONString(jsonsBean);
                                Log.e("jsonstring",s+"");
                                presenter.update(s);
                            }else { //mPk_actualoperation  不为零修改
                                JsonsBean jsonsBean=new JsonsBean();
                                jsonsBean.workshopActualOperation=new JsonsBean.WorkshopActualOperation();
                                jsonsBean.workshopActualOperation.setScore(score);
                                jsonsBean.workshopActualOperation.setComments(apprise);
                                jsonsBean.workshopActualOperation.setPkid(memberbean.getPk_actualoperation());
                                jsonsBean.workshopActualOperation.setPk_person(memberbean.getPk_person());
                                jsonsBean.workshopActualOperation.setPk_schedule(data.getWorkshopSchedule().getPkid());
                                jsonsBean.workshopActualOperation.setPk_workshop(memberbean.getPk_workshop());
                                jsonsBean.workshopActualOperation.setActualoperation_time(System.currentTimeMillis());
                                String s=JSON.toJSONString(jsonsBean);
                                Log.e("json",s+"");
                                presenter.updates(s);
                            }

                            // The dialog closes as soon as the request is sent. The result arrives
                            // later through showupdate, showupdates or showErrorMessage.
                            dialog.dismiss();
                        }

                        @Override
                        public void cancel(Dialog dialog) {

                            // The dialog's cancel action deletes the member's record by its
                            // pk_actualoperation key; success is reported to showDelete.
                            presenter.delete(memberbean.getPk_actualoperation());
                            dialog.dismiss();
                        }
                    });
                }
            });
        }else {
            tvEditwork.setVisibility(View.GONE);
            workRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void showupdate(IntBean result) {
        ToastUtil.showMessage("保存成功");
        // Reloading re-runs showSuccess, so the member list picks up the saved score.
        presenter.getdata(pkid);

    }

    @Override
    public void showupdates(HttpResult result) {
        ToastUtil.showMessage("更改成功");
        presenter.getdata(pkid);
    }

    @Override
    public void showDelete(HttpResult result) {
        ToastUtil.showMessage("删除成功");
        presenter.getdata(pkid);
    }

    @Override
    public void showErrorMessage(String message) {
    ToastUtil.showMessage(message);
    }

    @Override
    public void showExam(ExamGotoBean result) {
        // A null result or null data does nothing, so no screen is opened.
        if (result!=null&&result.getData()!=null){
            ExamGotoBean.DataBean resultbean=result.getData();
        Intent it=new Intent(this,QuestionSearchActivity.class);
        it.putExtra("exam_status",resultbean.getExam_status());
        // exam_supply is added only when the end time has already passed; otherwise the extra is
        // absent. For example, an end of 1000 ms checked at 2000 ms adds exam_supply 1.
        if (resultbean.getTimeof_end()<System.currentTimeMillis()){
            it.putExtra("exam_supply",1);
        }
        it.putExtra("exam_name",resultbean.getArrange_name());
        it.putExtra("exam_tishi","提示");
        it.putExtra("exam_id",resultbean.getPkid());
        it.putExtra("exam_type",resultbean.getType());
        it.putExtra("pk_paper",resultbean.getPk_paper());
        it.putExtra("end_time",resultbean.getTimeof_end());
        it.putExtra("continue_time",resultbean.getExam_duration());
        it.putExtra("sum_score",resultbean.getSum_score());
        it.putExtra("pass_score",resultbean.getPass_score());
        it.putExtra("num",resultbean.getQuestion_count());
        it.putExtra("allow_repeat",resultbean.isAllow_repeat());
        it.putExtra("show_intro",resultbean.isShow_intros());
        it.putExtra("pk_pkid",resultbean.getEms_student_id());
        it.putExtra("need_photo",resultbean.isNeed_photo());
        it.putExtra("img_url",resultbean.getImg_url());
        it.putExtra("start_time",resultbean.getTimeof_start());
        it.putExtra("quanxian",quanxian);
        startActivity(it);

        }
    }

    @Override
    public void showBroadcast(final LiveBroadcasts result) {
        // A null or empty live_code skips the dialog and registers entry at once. Otherwise the
        // typed password must equal the code exactly.
        if (result.getData().getLive_code()!=null&&!result.getData().getLive_code().equals("")){
            DialogUtil.showLivePasswordDialog(this, "请输入直播间密码!", "确定", new DialogUtil.LiveClickListener() {
                @Override
                public void confirm(Dialog dialog, String password) {

                    // An empty or wrong password closes the dialog and clears the loading mask,
                    // leaving the user on this screen.
                    if (password.equals("")||!password.equals(result.getData().getLive_code())){
                        ToastUtil.showMessage("密码错误");
                        dialog.dismiss();
                        hideloading();
                    }else {
                        dialog.dismiss();
                        addBroadcastlive(result);
                    }

                }

                @Override
                public void cancel(Dialog dialog) {
                    dialog.dismiss();
                    hideloading();
                }
            });
        }else {
            addBroadcastlive(result);
        }

    }

    /**
     * Called by the presenter after addLive; the flag and broadcast it passes decide in
     * gotoBroadcast whether the player opens.
     */
    @Override
    public void showAddSuccess(boolean boo,LiveBroadcasts workshops) {
        gotoBroadcast(boo,workshops);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the player started with BACKLIVE returns. The local pkid shadows the field and
        // is read from the returned intent, with 0 as its default. addLive is then called with 1
        // and no broadcast, unlike entry, which passes 0 and the broadcast.
        if (requestCode==BACKLIVE){
            int pkid=data.getIntExtra("pkid",0);
            presenter.addLive(pkid,1,null);
        }
    }
    private void addBroadcastlive(LiveBroadcasts result){
        // Registers entry with 0 and hands over the broadcast itself, whose URL gotoBroadcast
        // later needs.
        presenter.addLive(result.getData().getPkid(),0,result);
    }

    private void gotoBroadcast(boolean boo,LiveBroadcasts workshops){
        // A false flag shows a room-full message. A true flag with an empty or null URL shows a
        // missing-data message instead of opening the player.
        if (boo){
            Intent intent=new Intent(this, IJKVideoPlaysActivity.class);
            String urls=workshops.getData().getUrl();
            if (urls!=null&&!urls.equals("")){
                intent.setData(Uri.parse(urls));
                intent.putExtra("position", -10086);
                intent.putExtra("statess",0);
                String hostUrl= Utils.getHostUrl();
                String[] split=hostUrl.split("/");
                String s=split[0];
                // The player gets the full host URL, the broadcast key and the stored person key.
                // It is started for a result so that onActivityResult runs when the user comes
                // back.
                intent.putExtra("host", hostUrl);
                intent.putExtra("pkid",workshops.getData().getPkid());
                intent.putExtra("pkperson",SharedPreferencesUtil.getPersonpkid(this));
                startActivityForResult(intent,BACKLIVE);
            }else {
                ToastUtil.showMessage("缺失数据");
            }
        }else {
            ToastUtil.showMessage("直播间人数已满");
        }
    }


    /**
     * Builds "year.month.day hour:minute" in the device's default time zone. Calendar months start
     * at 0, hence the +1. Only the minute is zero-padded, so hour 9 and minute 5 give "9:05",
     * while a month of 3 prints as "3", not "03".
     */
    private String getdate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        //获取年
        int year = calendar.get(Calendar.YEAR);//获取年份
        //获取月
        int month = calendar.get(Calendar.MONTH) + 1;//获取月份，0表示1月份
        //获取日
        int day = calendar.get(Calendar.DAY_OF_MONTH);//获取日
        //小时
        int hour = calendar.get(Calendar.HOUR_OF_DAY);//小时
        //分
        int minute = calendar.get(Calendar.MINUTE);//分

        return year + "." + month + "." + day + " " + hour + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute));
    }
    /**
     * On Wi-Fi the video plays at once. On another network the user must confirm a data-usage
     * warning first. With no network only an error toast is shown.
     */
    public void preparePlayVideo(final String url) {
        if (NetworkUtil.isWifiConnect()) {
            Intent intent = new Intent(this, IJKVideoPlayActivity.class);
            intent.setData(Uri.parse(url));
            IJKVideoPlayActivity.startActivity(this, intent);
        } else if (NetworkUtil.isNetworkAvailable(this)) {
            String info = "您当前不处于wifi网络，播放视频会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(this, info, new DialogUtil.Update() {
                @Override
                public void confirm(DialogInterface dialog) {
                    dialog.cancel();

                    Intent intent = new Intent(TraindateInforActivity.this, IJKVideoPlayActivity.class);
                    intent.setData(Uri.parse(url));
                    IJKVideoPlayActivity.startActivity(TraindateInforActivity.this, intent);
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
     * Asks for storage permission with request code 101. The callback prefers a Uri cached on the
     * bean from an earlier download, and downloads only when none is cached and a network is
     * available.
     */
    public void preparePlayPDF(final TraindateinforBean.DataBean.FilesDataBean filesDataBean) {
        PermissionCheckUtil.checkAndRequest(this, Permission.STORAGE, 101, new PermissionCheckUtil.Callback() {
            @Override
            public void hadRequestPermission(int requestCode) {
                if (filesDataBean.getUri() == null) {
                    if (NetworkUtil.isNetworkAvailable(TraindateInforActivity.this)) {
                        prepareDownloadFile(filesDataBean);
                    } else {
                        ToastUtil.showNetworkError();
                    }
                } else {
                    PDFReaderActivity.startActivity(TraindateInforActivity.this, filesDataBean.getUri());
                }
            }
        });
    }

    /**
     * Called only after a network check, so off Wi-Fi this means mobile data, and the download
     * waits for the user's confirmation.
     */
    private void prepareDownloadFile(final TraindateinforBean.DataBean.FilesDataBean filesDataBean) {

        if (NetworkUtil.isWifiConnect()) {
            downloadFile( filesDataBean);
        } else {
            String info = "您当前不处于wifi网络，查看文件会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(TraindateInforActivity.this, info, new DialogUtil.Update() {
                @Override
                public void confirm(DialogInterface dialog) {
                    dialog.cancel();

                    downloadFile(filesDataBean);
                }

                @Override
                public void cancel(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
        }
    }

    /**
     * The mask shown here is hidden in both the success and the failure callback.
     */
    private void downloadFile(final TraindateinforBean.DataBean.FilesDataBean filesDataBean) {
        showMask();
        isNeedShowPDF = true;
        String url=filesDataBean.getUrl();
        HttpFileDownload.get().download(url, "pdf", new HttpFileDownloadListener() {
            @Override
            public void onDownloading(long progress) {

            }

            @Override
            public void onDownloadSuccess(File file) {
                hideMask();

                // Caching the Uri on the bean lets a later tap on the same row go straight to the
                // reader in preparePlayPDF.
                if (isNeedShowPDF) {
                    Uri uri = Uri.fromFile(file);
                    filesDataBean.setUri(uri);
                    PDFReaderActivity.startActivity(TraindateInforActivity.this, uri);
                }
            }

            @Override
            public void onDownloadFailed(String message) {
                hideMask();
                if (TextUtils.isEmpty(message)) {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                } else {
                    ToastUtil.showMessage("文件格式错误或者文件已损坏");
                }
            }
        });
    }

    /**
     * Request code 1234 is not handled in onActivityResult, so the viewer's result is ignored.
     * overridePendingTransition(0,0) turns off the switch animation.
     */
    private void prepareToPhoto(String url,boolean boo){
        Intent it = new Intent(this, PhotoLargeActivity.class);
        it.putExtra("img", url);
        it.putExtra("gif", boo);
        startActivityForResult(it, 1234);

        overridePendingTransition(0,0);
    }
    /**
     * Back closes the screen. The title's action depends on pk_sch, which showSuccess may have
     * changed to 4 after load.
     */
    @OnClick({R.id.btnBack,R.id.tv_workname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_workname:
               if (pk_sch==1){
                   KnowledgeDetailedActivity.starts(TraindateInforActivity.this,pk_course,pk_workshop);
               }else if (pk_sch==3){
                   Log.e("getexam",pk_arrange+"--------getexam");
                   // Only sends the request; the exam screen opens in showExam once the presenter
                   // replies.
                   presenter.getExam(pk_arrange);
               }else if (pk_sch==4){
                   presenter.getBroadcast(pk_broadcast);
               }
                break;
            default:
                break;
        }
    }

    /**
     * The switch matches only exact lower-case or upper-case extensions, so "Mp4", "jpeg" or any
     * other value falls through and does nothing. gif and GIF pass true so the photo viewer treats
     * the image as animated.
     */
    @Override
    public void onclick(TraindateinforBean.DataBean.FilesDataBean filesDataBean) {
        switch(filesDataBean.getFileext()) {
            case "mp4":
                preparePlayVideo(filesDataBean.getUrl());
                break;
            case "MP4":
                preparePlayVideo(filesDataBean.getUrl());
                break;
            case "avi":
                preparePlayVideo(filesDataBean.getUrl());
                break;
            case "AVI":
                preparePlayVideo(filesDataBean.getUrl());
                break;
            case "pdf":
                preparePlayPDF(filesDataBean);
                break;
            case "PDF":
                preparePlayPDF(filesDataBean);
                break;
            case "jpg":
                prepareToPhoto(filesDataBean.getUrl(),false);
                break;
            case "png":
                prepareToPhoto(filesDataBean.getUrl(),false);
                break;
            case "gif":
                prepareToPhoto(filesDataBean.getUrl(),true);
                break;
            case "JPG":
                prepareToPhoto(filesDataBean.getUrl(),false);
                break;
            case "PNG":
                prepareToPhoto(filesDataBean.getUrl(),false);
                break;
            case "GIF":
                prepareToPhoto(filesDataBean.getUrl(),true);
                break;
        }
    }
}

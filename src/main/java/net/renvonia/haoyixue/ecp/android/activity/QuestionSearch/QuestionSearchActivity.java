/*
 * Shows the landing screen for an exam, survey or practice task and starts the answering flow from
 * it. It reads the launching Intent into fields and fills the summary views. It then asks
 * QuestionSearchPresenter for fresh data, and the presenter answers through the View callbacks
 * such as showData, showTimeNow, showCheckSuccess and showPostSuccess. The fields type, status,
 * supply, allow_repeat and pkid are shared state: initData or initDatas seed them, showData
 * overwrites status and the counts, and gotoExam reads them to pick the target screen and its
 * status extra. Tapping start first asks the presenter for the current time, so the start check
 * waits for showTimeNow. The selfie path chains storage, camera and microphone permission requests
 * before opening the camera, then uploads the compressed photo.
 */
package net.renvonia.haoyixue.ecp.android.activity.QuestionSearch;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.H5Activity;
import net.renvonia.haoyixue.ecp.android.activity.H5Activitys;
import net.renvonia.haoyixue.ecp.android.activity.TestActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.examination.ExaminationsActivity;
import net.renvonia.haoyixue.ecp.android.activity.exammanage.ExamManageActivity;
import net.renvonia.haoyixue.ecp.android.activity.login.LoginActivity;
import net.renvonia.haoyixue.ecp.android.activity.questionlist.QuestionListsActivity;
import net.renvonia.haoyixue.ecp.android.activity.surveyset.SurveySetActivity;
import net.renvonia.haoyixue.ecp.android.bean.Home;
import net.renvonia.haoyixue.ecp.android.bean.IntBean;
import net.renvonia.haoyixue.ecp.android.bean.PracticExamBean;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;
import net.renvonia.haoyixue.ecp.android.utils.FileUtil;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.PermissionCheckUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.SystemTool;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

/**
 * Implements QuestionSearchContract.View so the presenter can push loading state, errors and
 * loaded results back into this screen, which keeps all task state in its own fields.
 */
public class QuestionSearchActivity extends BaseActivity implements QuestionSearchContract.View {
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.passScore)
    TextView passScore;
    @BindView(R.id.questionNum)
    TextView questionNum;
    @BindView(R.id.tvTishi)
    TextView tvTishi;
    @BindView(R.id.linearQuestions)
    LinearLayout linearQuestions;
    @BindView(R.id.tvEndtime)
    TextView tvEndtime;
    @BindView(R.id.tvAnswertime)
    TextView tvAnswertime;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView tv_edit;
    @BindView(R.id.tvTypess)
    TextView tvTypess;
    @BindView(R.id.tvNamess)
    TextView tvNamess;
    @BindView(R.id.goto_test)
    TextView gotoTest;
    @BindView(R.id.linearEndtime)           //结束时间
    LinearLayout linearEndtime;
    @BindView(R.id.linearPassscore)         //及格分
    LinearLayout linearPassscore;
    @BindView(R.id.btnBack)
    TextView btnBack;                    //返回键
    @BindView(R.id.btn_camera)
    ImageView btn_camera;           //拍照图标
    @BindView(R.id.linearOther)
    LinearLayout linearOther;
    @BindView(R.id.tv_score_times)          //分数
    TextView tv_score_times;

    /**
     * Created with this activity as its view in initData or initDatas, so every presenter callback
     * lands here; it stays null until one of those has run.
     */
    QuestionSearchPresenter presenter;
    String exam_name;
    /**
     * Seeded from the Intent, then replaced by the server value in showData and forced to 2 when a
     * run returns result code 100.
     */
    int status;   //0:待答题  1:答题中  2:已完成  6:算分中
    /**
     * initDatas forces this to 5, so survey and course-practice entries go through the practice
     * branches of showData and gotoExam.
     */
    int type;     //0考试考评  1问卷调查  5随手练
    int pkid;   //任务id
    String img_url;
    /**
     * Any nonzero value sends every status branch to the expired label with a view-only button,
     * and it also blocks starting an exam in gotoExam.
     */
    int supply;   //是否补做 0允许 其他不允许
    private boolean allow_repeat;  //   false 不允许  true允许
    /**
     * gotoExam compares this with the time returned by the presenter; when the extra is absent it
     * is 0, so any nonnegative time counts as started.
     */
    long start_time;    //考试开始时间
    /**
     * 0 takes initData; 1 and 2 load survey data with argument 0 or 1; 3 loads course practice for
     * pk_course. The same mapping chooses the reload in onActivityResult.
     */
    int surveyorexam;
    /**
     * Only used when surveyorexam is 3, and forwarded unchanged to ExaminationsActivity.
     */
    int pk_course;


    /**
     * Last payload from showData; gotoExam reads its pkid for type 5, so practice can only start
     * after showData has delivered data.
     */
    PracticExamBean.DataBean data;
    /**
     * When true, exam labels use the variant that shows view instead of continue once completed,
     * and survey titles are taken from marker text in the name; initDatas forces it to false.
     */
    boolean ifaccess;
    /**
     * Read only for type 0; submitCoverPhoto sends it with the uploaded photo.
     */
    int pk_pkid;
    /**
     * Only drives the first label for a finished exam; showData later replaces it with the server
     * score.
     */
    double stu_score;
    /**
     * Request code for the camera capture, matched in onActivityResult to upload and show the
     * photo.
     */
    private int REQUEST_CODES = 1101;
    /**
     * Set in gotoPhoto before the camera opens and read back after capture, because the camera
     * writes to this path instead of returning the image.
     */
    private String mFilePath;
    /**
     * Rebuilt on every edit tap; the dialog listener looks up the chosen position in it, so it
     * must hold the same entries that were passed to the dialog.
     */
    List<String> editlist;
    /**
     * A nonzero value keeps the edit button visible, as do the admin and manager flags.
     */
    private int quanxian;
    /**
     * Read only for type 0; when true, the start button refuses to go on until img_url is set.
     */
    boolean need_photo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mFilePath = savedInstanceState.getString("mFilePath");
        }
        setContentView(R.layout.activity_question_search);
        // Binding must happen before initData or initDatas, because both write to the bound views
        // at once.
        ButterKnife.bind(this);
        String appVersionName = SystemTool.getAppVersionName(this);

        // Passes a fixed page label joined with the app version name to the BaseActivity helper
        // before any data is loaded.
        requestMemoryToServer(0, "", "考试欢迎页" + appVersionName, "101");

        // Both extras default to 0, so a launch without them takes the normal initData path.
        surveyorexam = getIntent().getIntExtra("surveyorexam", 0);
        pk_course = getIntent().getIntExtra("pk_course", 0);
        if (surveyorexam == 0) {  //普通入口
            initData();
        } else {  //调研、课程练习
            initDatas();
        }
    }

    /**
     * Sets up survey and course-practice entries. It takes the title from the Intent, forces type
     * 5 and ifaccess false, then loads according to surveyorexam. It runs again after
     * SurveySetActivity returns, so a changed configuration is reloaded.
     */
    private void initDatas() {

        title.setText(getIntent().getStringExtra("title"));
        tvNamess.setText(getIntent().getStringExtra("title"));
        type = 5;
        ifaccess = false;
        // Each call makes a new presenter, so a rerun replaces the previous one.
        presenter = new QuestionSearchPresenter(this);
        if (surveyorexam == 1) {
            presenter.loadNewSurveyData(0);
        } else if (surveyorexam == 2) {
            presenter.loadNewSurveyData(1);
        } else if (surveyorexam == 3) {
            presenter.loadCoursePracticeInfo(0,pk_course);
        }


        // These entries have no selfie, end time, pass score or edit menu, so those rows are
        // hidden.
        btn_camera.setVisibility(View.GONE);
        linearEndtime.setVisibility(View.GONE);
        linearPassscore.setVisibility(View.GONE);
        tv_edit.setVisibility(View.GONE);

    }

    /**
     * Summary values. initData fills them from the Intent for types 0 and 5 and zeroes them
     * otherwise; showData overwrites continue_time, sum_score and question_count from the server.
     */
    long end_time;
    int continue_time;
    int sum_score;
    double passs_core;
    int question_count;
    /**
     * Set from the result Intent after a practice run and consumed once in showData, which clears
     * the flag so the award dialog appears only once per reload.
     */
    boolean is_awards = false;
    String award_tips = "";
    int show_intro;

    /**
     * Reads every extra, fills the rows for the given type, and sets first labels from status,
     * type and supply. It then picks the title, starts the matching presenter load and configures
     * the photo row. showData replaces most labels once the server answers.
     */
    private void initData() {
        exam_name = getIntent().getStringExtra("exam_name");
        status = getIntent().getIntExtra("exam_status", 0);
        pkid = getIntent().getIntExtra("exam_id", 0);
        type = getIntent().getIntExtra("exam_type", 0);
        supply = getIntent().getIntExtra("exam_supply", 0);
        allow_repeat = getIntent().getBooleanExtra("allow_repeat", false);
        show_intro = getIntent().getIntExtra("show_intro", 0);
        start_time = getIntent().getLongExtra("start_time", 0);
        quanxian = getIntent().getIntExtra("quanxian", 0);
        stu_score = getIntent().getDoubleExtra("stu_score", 0);
        ifaccess = getIntent().getBooleanExtra("ifaccess", false);

        // Only exams also carry an end time, pass score, pk_pkid and the selfie settings.
        if (type == 0) {
            end_time = getIntent().getLongExtra("end_time", 0);
            continue_time = getIntent().getIntExtra("continue_time", 0);
            // The total is truncated to int, so 99.5 shows as 99, while the pass score below keeps
            // its fraction through DoubleTrans.
            sum_score = (int) getIntent().getDoubleExtra("sum_score", 0);
            passs_core = getIntent().getDoubleExtra("pass_score", 0);
            question_count = getIntent().getIntExtra("num", 0);
            pk_pkid = getIntent().getIntExtra("pk_pkid", 0);
            need_photo = getIntent().getBooleanExtra("need_photo", false);
            img_url = getIntent().getStringExtra("img_url");
            // Formatted by getStringTime in the device's calendar.
            tvEndtime.setText(getStringTime(end_time));
            tvAnswertime.setText(continue_time + "分钟");
            tvScore.setText(sum_score + "分");
            passScore.setText(DoubleTrans.doubleTrans(passs_core) + "分");
            questionNum.setText(question_count + "题");
        } else if (type == 5) {
            end_time = getIntent().getLongExtra("end_time", 0);
            continue_time = getIntent().getIntExtra("continue_time", 0);
            sum_score = (int) getIntent().getDoubleExtra("sum_score", 0);
            passs_core = getIntent().getDoubleExtra("pass_score", 0);
            question_count = getIntent().getIntExtra("num", 0);

            linearEndtime.setVisibility(View.GONE);
            tvAnswertime.setText(continue_time + "分钟");
            tvScore.setText(sum_score + "分");
            linearPassscore.setVisibility(View.GONE);
            questionNum.setText(question_count + "题");
        } else {
            end_time = 0;
            continue_time = 0;
            sum_score = 0;
            passs_core = 0;
            question_count = 0;
        }

        presenter = new QuestionSearchPresenter(this);
        tvNamess.setText(exam_name);
        // Status 2 is the completed case; every other status, including 1 and 6, falls to the else
        // branch.
        if (status == 2) {  //已完成
            if (type == 1) {    //问卷调查
                tvTypess.setText("已完成");
                gotoTest.setText("查看");
                tvTypess.setBackgroundResource(R.drawable.shape_round_blue);
            } else if (type == 0) {  //考试考评
                if (supply == 0) {
                    tvTypess.setText("已答题\n" + DoubleTrans.doubleTrans(stu_score) + "分");
                    tvTypess.setBackgroundResource(R.drawable.shape_round_blue);
                    // If repeats are allowed the button offers another attempt; otherwise it only
                    // opens the finished paper.
                    if (allow_repeat) {
                        gotoTest.setText("再考一次");
                    } else {
                        gotoTest.setText("查看");
                    }
                } else {
                    tvTypess.setText("已结束");
                    gotoTest.setText("查看");
                    tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                }
            } else if (type == 5) {    //随手练
                // For practice, showData rewrites this label with the server's stu_score once data
                // arrives.
                tvTypess.setText("已答题\n" + "90分");
                gotoTest.setText("再练一次");
                tvTypess.setBackgroundResource(R.drawable.shape_round_blue);
            }
        } else {    //不是查看已完成的
            if (type == 0) {    //考试考评
                if (supply == 0) {
                    tvTypess.setText("待答题");
                    gotoTest.setText("开始填写");
                } else {
                    tvTypess.setText("已过期");
                    gotoTest.setText("查看");
                    tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                }
            } else if (type == 5) {
                tvTypess.setText("待答题");
                gotoTest.setText("开始填写");
            } else {
                if (supply == 0) {
                    tvTypess.setText("进行中");
                    gotoTest.setText("继续填写");
                } else {
                    tvTypess.setText("已过期");
                    gotoTest.setText("查看");
                    tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                }

            }
        }

        if (type == 1) {
            linearQuestions.setVisibility(View.GONE);

            if (!ifaccess) {
                title.setText("问卷调查");
            } else {
                // The two checks are independent, so if both markers appear the second title wins.
                // getStrings needs a name with at least three dash-separated parts.
                if (exam_name.contains("WXJG")) {
                    title.setText("五型机关评价");
                    tvNamess.setText(getStrings(exam_name));
                }
                if (exam_name.contains("RCPJ")) {
                    title.setText("人员评价");
                    tvNamess.setText(getStrings(exam_name));
                }
            }
            linearOther.setVisibility(View.GONE);
            // The empty branch keeps the edit button visible for privileged users; everyone else
            // loses it.
            if (quanxian != 0 || SharedPreferencesUtil.ifAdmin(this) || SharedPreferencesUtil.ifManager(this)) {

            } else {
                tv_edit.setVisibility(View.GONE);
            }
            presenter.loadSurveyData(pkid);

        } else {
            if (type == 0) {      //考试考评
                title.setText("考试考评");
                linearQuestions.setVisibility(View.GONE);
                linearOther.setVisibility(View.VISIBLE);
                // pk_paper is read only for types 0 and 5 and stays 0 otherwise, so the question
                // list and getTimeNow then receive 0.
                pk_paper = getIntent().getIntExtra("pk_paper", 0);
                // Sends the client code to the presenter; showCheckSuccess logs the user out when
                // the answer is nonzero.
                presenter.checkCode(SystemTool.getClient_code());
                if (quanxian != 0 || SharedPreferencesUtil.ifAdmin(this) || SharedPreferencesUtil.ifManager(this)) {
                } else {
                    tv_edit.setVisibility(View.GONE);
                }
                presenter.loadExamData(pkid);
            } else if (type == 5) {   //随手练
                title.setText("随手练");
                linearQuestions.setVisibility(View.VISIBLE);
                linearOther.setVisibility(View.VISIBLE);
                pk_paper = getIntent().getIntExtra("pk_paper", 0);
                presenter.loadData(pkid);

                if (quanxian != 0 || SharedPreferencesUtil.ifAdmin(this) || SharedPreferencesUtil.ifManager(this)) {
                } else {
                    tv_edit.setVisibility(View.GONE);
                }

            } else {      //在线考试
                title.setText("在线考试");
                linearOther.setVisibility(View.VISIBLE);

            }
        }

        // For an exam that needs a selfie, the score line is hidden and any existing image is
        // loaded into the camera button; without it the camera button is hidden.
        if (type == 0) {
            if (need_photo) {
                tv_score_times.setVisibility(View.GONE);
                if (img_url != null) {
                    ImageLoaderUtils.loadImage(this, img_url, btn_camera);
                }
            } else {
                tv_score_times.setText("");
                btn_camera.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            tv_score_times.setText("");
        }

        // Only exams can show the selfie button.
        if (type != 0) {
            btn_camera.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnBack, R.id.goto_test, R.id.edit, R.id.title, R.id.btn_camera, R.id.tv_questions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.goto_test:
                // With need_photo set, start goes on only once img_url is known, either from the
                // Intent or from showPostSuccess after an upload. The time request answers through
                // showTimeNow, which calls gotoExam.
                if (need_photo) {
                    if (need_photo && img_url != null) {
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        presenter.getTimeNow(pk_paper);
                    } else {
                        ToastUtil.showMessage("请上传自拍照片");
                    }
                } else {
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    presenter.getTimeNow(pk_paper);
                }
                break;
            case R.id.edit:
                // Surveys get a report entry and all other types get a manage entry;
                // showChooseCollegeDialog acts on the chosen text.
                editlist = new ArrayList<>();
                if (type == 1) {
                    editlist.add("查看报告");
                } else {
                    editlist.add("管理");
                }
                showChooseCollegeDialog(editlist);
                break;

            // Opens TestActivity with no extras.
            case R.id.title:
                Intent it = new Intent(this, TestActivity.class);
                startActivity(it);
                break;
            // Starts the permission chain with code 100; the callback moves on to camera, then
            // microphone, then the capture.
            case R.id.btn_camera:
                checkAndRequestStoragePermission(100);
                break;
            case R.id.tv_questions://试题列表
                // Shows the questions of pk_paper, which is 0 for types that never read it.
                Intent it_questionlists = new Intent(this, QuestionListsActivity.class);
                it_questionlists.putExtra("pkid", pk_paper);
                startActivity(it_questionlists);
                break;
        }

    }

    /**
     * Paper id from the Intent for types 0 and 5; it is used for the time request, the question
     * list and the manage screen.
     */
    int pk_paper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            tvTypess.setText("已完成");
            if (allow_repeat) {
                gotoTest.setText("继续答题");
            } else {
                gotoTest.setText("查看");
            }
            tvTypess.setBackgroundResource(R.drawable.shape_round_blue);
            status = 2;
            if (type == 5) {
                // The returned Intent may carry an award flag; the tips are read only when it is
                // true, and showData shows the dialog after the reload.
                is_awards = data.getBooleanExtra("is_award", false);
                if (is_awards) {
                    award_tips = data.getStringExtra("award_tips");
                }
                // The reload choice mirrors the one in initDatas, so each entry refreshes from the
                // same source it loaded from.
                if (surveyorexam == 0) {
                    presenter.loadData(pkid);
                } else if (surveyorexam == 1) {
                    presenter.loadNewSurveyData(0);
                } else if (surveyorexam == 2) {
                    presenter.loadNewSurveyData(1);
                } else if (surveyorexam == 3) {
                    presenter.loadCoursePracticeInfo(0,pk_course);
                }
            } else if (type == 0) {
                presenter.loadExamData(pkid);
            }
        } else if (requestCode == REQUEST_CODES && resultCode == RESULT_OK) {
            // The upload starts first and the local file is shown at once; any exception is caught
            // and reported with a toast, which leaves the previous image in place.
            try {
                String picturePath = mFilePath;
                submitCoverPhoto(picturePath);

                Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                btn_camera.setImageBitmap(bitmap);
            } catch (Exception e) {
                Log.e("photo", "photo upload failed", e);
                ToastUtil.showMessage("照片上传失败，请重新拍照");
            }
        } else if (resultCode == 11) {
            if (type == 5) {
                if (surveyorexam == 0) {
                    presenter.loadData(pkid);
                } else if (surveyorexam == 1) {
                    presenter.loadNewSurveyData(0);
                } else if (surveyorexam == 2) {
                    presenter.loadNewSurveyData(1);
                } else if (surveyorexam == 3) {
                    presenter.loadCoursePracticeInfo(0,pk_course);
                }
            } else if (type == 0) {
                presenter.loadExamData(pkid);
            }
        } else if (requestCode == 54321) {
            initDatas();
        }
    }

    /**
     * Dispatches on the text of the chosen entry rather than its position, so the entries in
     * editlist must match these literals exactly.
     */
    private void showChooseCollegeDialog(List<String> colleges) {

        DialogUtil.DialogParamListener dialogParamListener = new DialogUtil.DialogParamListener() {
            @Override
            public void positionClick(Dialog alertDialog, int position) {

                if (editlist.get(position).equals("统计分析")) {
                    alertDialog.cancel();
                } else if (editlist.get(position).equals("管理")) {
                    alertDialog.cancel();
                    // The manage screen gets the type, paper id, task id and name so it can work
                    // on the same task.
                    Intent it = new Intent(QuestionSearchActivity.this, ExamManageActivity.class);
                    it.putExtra("type", type);
                    it.putExtra("pk_paper", pk_paper);
                    it.putExtra("exam_id", pkid);
                    it.putExtra("exam_name", exam_name);
                    startActivity(it);
                } else if (editlist.get(position).equals("查看报告")) {
                    // The report page is addressed by the server base URL, the task pkid and the
                    // value from Utils.getCK.
                    String url = Utils.getBaseServerUrls().concat("page/survey/surveyreport.htm?pk_arrange=") + pkid + "&ck=" + Utils.getCK();
                    Log.e("baogao", url);

                    H5Activity.start(QuestionSearchActivity.this, url);
                    alertDialog.cancel();
                }

            }

            @Override
            public void cancelClick(Dialog alertDialog) {
                alertDialog.cancel();
            }
        };
        DialogUtil.showVerticalVariableParameter(this, colleges, dialogParamListener);
    }

    //显示加载中.......................
    @Override
    public void showloading() {
        // Loading state is drawn by the BaseActivity mask.
        showMask();
    }

    @Override
    public void hideloading() {
        hideMask();
    }

    @Override
    public void showErroMessage(String mesage) {
        // One specific server message means practice is not configured; confirming opens
        // SurveySetActivity with request code 54321 and cancelling closes this screen. Any other
        // message is only toasted.
        if ("进行练习配置后方可使用此功能".equals(mesage)) {
            DialogUtil.showOnlyDialog(this, "进行练习配置后方可使用此功能", "前往配置？", new DialogUtil.ClickListener() {
                @Override
                public void confirm(Dialog dialog) {
                    Intent it = new Intent(QuestionSearchActivity.this, SurveySetActivity.class);
                    startActivityForResult(it, 54321);
                    dialog.dismiss();

                }

                @Override
                public void cancel(Dialog dialog) {
                    QuestionSearchActivity.this.finish();
                }
            });

        } else {
            ToastUtil.showMessage(mesage);
        }
    }

    @Override
    public void showData(PracticExamBean result) {
        data = result.getData();
        status = data.getExam_status();
        continue_time = data.getExam_duration();  //答题时长
        sum_score = (int) data.getSum_score();
        question_count = data.getQuestion_count();
        // With short-circuit evaluation, exam_name is compared only on the normal entry, where
        // initData read it from the Intent; the name active also makes the server's id and name
        // win.
        if (surveyorexam != 0 || exam_name.equals("active")) {
            // Replacing pkid here changes the id later sent by gotoExam, the report link and the
            // award upload.
            pkid = data.getPkid();
            continue_time = data.getExam_duration();  //答题时长

            sum_score = (int) data.getSum_score();
            question_count = data.getQuestion_count();

            tvAnswertime.setText(continue_time + "分钟");
            tvScore.setText(sum_score + "分");
            questionNum.setText(question_count + "题");

            exam_name = data.getArrange_name();
            tvNamess.setText(exam_name);
        }

        if (type == 5) {
            double avg_socre = data.getAvg_socre();
            double f = avg_socre;
            BigDecimal bg = new BigDecimal(f);
            // setScale rounds half up to two decimals, so 86.6667 becomes 86.67 before
            // DoubleTrans formats it.
            double f1 = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tv_score_times.setText("练习" + data.getTimes() + "次，最高" + getDoubleString(data.getMax_score()) + "分，"
                    + "最低" + getDoubleString(data.getMin_score()) + "分，" + "平均" + DoubleTrans.doubleTrans(f1) + "分");

            // Practice distinguishes only finished and not finished; an expired supply value
            // overrides both.
            if (status == 2) {
                if (supply == 0) {
                    tvTypess.setText("已答题\n" + getDoubleString(data.getStu_score()) + "分");
                    gotoTest.setText("继续练习");
                    tvTypess.setBackgroundResource(R.drawable.shape_round_blue);
                } else {
                    tvTypess.setText("已过期");
                    gotoTest.setText("查看");
                    tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                }
            } else {

                if (supply == 0) {
                    tvTypess.setText("待答题");
                    gotoTest.setText("开始填写");
                    tvTypess.setBackgroundResource(R.drawable.shape_round_textview);
                } else {
                    tvTypess.setText("已过期");
                    gotoTest.setText("查看");
                    tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                }
            }


            // Shown once per returned practice run, because the flag is cleared before the dialog
            // opens.
            if (is_awards) {
                is_awards = false;
                showDialog(award_tips);
            }
        } else if ((type == 0)) {

            // The regular exam view lists past scores and may open the intro page; the access
            // variant skips both.
            if (!ifaccess) {
                List<Double> history_score = data.getHistory_score();
                if (history_score != null && history_score.size() > 0) {
                    tv_score_times.setVisibility(View.VISIBLE);
                    tv_score_times.setText("历史分数：");
                    for (double score : history_score) {
                        // Each score is rounded by getDoubleString and appended with spacing,
                        // after the fixed history label.
                        tv_score_times.append(getDoubleString(score) + "分  ");
                    }
                } else {
                    tv_score_times.setText("");
                }

                // Opens the intro page only when the server asks for it and it has not been
                // confirmed yet; the link carries the task id and the ck stored in
                // SharedPreferencesUtil.
                if (data.isShow_intro() && !data.isIntro_confirmed()) {
                    String base_url = Utils.getBaseServerUrls();
                    String ck = SharedPreferencesUtil.getCK(this);
                    String url = base_url.concat("page/examarrange/examintro.htm?pk_arrange=") + pkid + "&ck=".concat(ck);
                    H5Activitys.start(this, url, pkid);
                }

                // Status 2 is finished, 6 is scoring, 1 is in progress and anything else counts as
                // pending; each becomes expired when supply is nonzero.
                if (status == 2) {  //已完成
                    if (supply == 0) {
                        tvTypess.setText("已答题\n" + getDoubleString(data.getStu_score()) + "分");
                        gotoTest.setText("继续答题");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_blue);
                    } else {
                        tvTypess.setText("已过期");
                        gotoTest.setText("查看");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                    }
                } else if (status == 6) {
                    if (supply == 0) {
                        tvTypess.setText("算分中");
                        gotoTest.setText("继续答题");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_textview);
                    } else {
                        tvTypess.setText("已过期");
                        gotoTest.setText("查看");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                    }
                } else if (status == 1) {
                    if (supply == 0) {
                        tvTypess.setText("答题中");
                        gotoTest.setText("继续答题");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_textview);
                    } else {
                        tvTypess.setText("已过期");
                        gotoTest.setText("查看");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                    }
                } else {
                    if (supply == 0) {
                        tvTypess.setText("待答题");
                        gotoTest.setText("开始填写");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_textview);
                    } else {
                        tvTypess.setText("已过期");
                        gotoTest.setText("查看");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                    }
                }
            } else {
                // Same mapping as above, except that a finished task offers view instead of
                // continue.
                if (status == 2) {  //已完成
                    if (supply == 0) {
                        tvTypess.setText("已完成");
                        gotoTest.setText("查看");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_blue);
                    } else {
                        tvTypess.setText("已过期");
                        gotoTest.setText("查看");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                    }
                } else if (status == 6) {
                    if (supply == 0) {
                        tvTypess.setText("算分中");
                        gotoTest.setText("继续答题");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_textview);
                    } else {
                        tvTypess.setText("已过期");
                        gotoTest.setText("查看");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                    }
                } else if (status == 1) {
                    if (supply == 0) {
                        tvTypess.setText("答题中");
                        gotoTest.setText("继续答题");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_textview);
                    } else {
                        tvTypess.setText("已过期");
                        gotoTest.setText("查看");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                    }
                } else {
                    if (supply == 0) {
                        tvTypess.setText("待答题");
                        gotoTest.setText("开始填写");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_textview);
                    } else {
                        tvTypess.setText("已过期");
                        gotoTest.setText("查看");
                        tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                    }
                }
            }
        } else if (type == 1) {
            // Surveys only separate finished from not finished.
            if (status == 2) {  //已完成
                if (supply == 0) {
                    tvTypess.setText("已完成");
                    gotoTest.setText("查看");
                    tvTypess.setBackgroundResource(R.drawable.shape_round_blue);
                } else {
                    tvTypess.setText("已过期");
                    gotoTest.setText("查看");
                    tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                }
            } else {
                if (supply == 0) {
                    tvTypess.setText("待答题");
                    gotoTest.setText("开始填写");
                    tvTypess.setBackgroundResource(R.drawable.shape_round_textview);
                } else {
                    tvTypess.setText("已过期");
                    gotoTest.setText("查看");
                    tvTypess.setBackgroundResource(R.drawable.shape_round_huise);
                }
            }
        }
    }

    @Override
    public void showPostSuccess() {
        String picturePath = mFilePath;
        img_url = mFilePath;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        btn_camera.setImageBitmap(bitmap);
    }

    @Override
    public void showTimeNow(long times) {
        gotoExam(times);
    }

    @Override
    public void showCheckSuccess(IntBean result) {
        int data = result.getData();
        if (data != 0) {
            Home data1 = SharedPreferencesUtil.getHomeData(this);
            int pkid = data1.getData().getPerson().getPkid();
            String username = data1.getData().getPerson().getUsername();
            presenter.logout(pkid, username);
        } else {
            hideMask();
        }
    }

    /**
     * Rounds half up to two places before DoubleTrans formats it, so 72.456 becomes 72.46.
     */
    private String getDoubleString(double ss) {

        double f = ss;
        BigDecimal bg = new BigDecimal(f);
        double f1 = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return DoubleTrans.doubleTrans(f1);
    }

    @Override
    public void showlogoutSuccess() {
        ToastUtil.showMessage("该用户机型不匹配，请重新登录");
        SharedPreferencesUtil.saveCK(this, "");
        SharedPreferencesUtil.savePersonpkid(this, -1);
        SharedPreferencesUtil.saveClassid(this, 0);
        SharedPreferencesUtil.savePkDomain(this, "");
        SharedPreferencesUtil.clearHttpCache(this);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showpostAwardSuccess() {
        ToastUtil.showMessage("提交获奖信息成功");
    }

    /**
     * Starts the task when the given time has reached start_time, and otherwise opens the waiting
     * screen. With start_time 0 the start branch is always taken, because real times are larger.
     * The status extra tells the next screen which mode to open in.
     */
    private void gotoExam(final long timeInMillis) {

        if (timeInMillis >= start_time) { //题目开始

            Intent intent = new Intent(this, ExaminationsActivity.class);
            intent.putExtra("ifaccess", ifaccess);
            intent.putExtra("arrange_id", pkid);
            intent.putExtra("type", type);
            intent.putExtra("exam_time", continue_time);
            intent.putExtra("pk_course",pk_course);

            // Practice always opens in status 1 with the id from the loaded data, so it needs
            // showData to have run first.
            if (type == 5) {
                int pkids = data.getPkid();
                intent.putExtra("pkid", pkids);
                intent.putExtra("status", 1);
                intent.putExtra("surveyorexam", surveyorexam);
                startActivityForResult(intent, 666);
            } else {
                if (type == 1) {  //问卷调查
                    // Surveys: with supply 0 and no repeats the current status is passed; with
                    // repeats a fresh status 0 is passed; with nonzero supply status 2 is passed.
                    if (supply == 0) {//允许补做
                        if (!allow_repeat) {//不允许重复答题
                            intent.putExtra("status", status);
                        } else {
                            intent.putExtra("status", 0);
                        }
                    } else {  //不允许补做，不继续答题
                        intent.putExtra("status", 2);
                    }
                    startActivityForResult(intent, 666);
                } else if (type == 0) {   //考试考评
                    // Exams: without repeats, a finished or scoring exam is blocked with a toast.
                    // With repeats only scoring blocks, and status 0 starts a new attempt. Nonzero
                    // supply never launches. Types other than 0, 1 and 5 launch nothing.
                    if (supply == 0) {//允许补做
                        if (!allow_repeat) {//不允许重复答题
                            if (status == 2) {
                                ToastUtil.showMessage("您已经完成了考试");
                            } else if (status == 6) {
                                ToastUtil.showMessage("正在计算成绩，请稍候!");
                            } else {
                                intent.putExtra("status", status);
                                startActivityForResult(intent, 666);
                            }

                        } else {
                            if (status == 6) {
                                ToastUtil.showMessage("正在计算成绩，请稍候!");
                            } else {
                                intent.putExtra("status", 0);
                                startActivityForResult(intent, 666);
                            }

                        }
                    } else {  //不允许补做，不继续答题
                        ToastUtil.showMessage("考试已过期");
                    }
                }
            }

        } else {          //题目没有开始
            // The waiting screen gets the start time and the current time; it is started without a
            // result, so nothing reloads when it closes.
            Intent it = new Intent(this, TestActivity.class);
            it.putExtra("name", exam_name);
            it.putExtra("start_time", start_time);
            it.putExtra("current_time", timeInMillis);
            it.putExtra("arrange_id", pkid);
            it.putExtra("type", type);
            it.putExtra("exam_time", continue_time);
            if (type == 5) {
                int pkids = data.getPkid();
                it.putExtra("pkid", pkids);
                it.putExtra("status", 1);
            } else {
                // Status 0 is sent only when repeats are allowed and supply is 0; every other case
                // keeps the current status.
                if (!allow_repeat) {  //不允许重复答题
                    it.putExtra("status", status);
                } else {
                    if (supply == 0) {  //允许补做，重新考试
                        it.putExtra("status", 0);
                    } else {  //不允许补做，不继续答题
                        it.putExtra("status", status);
                    }
                }
            }
            startActivity(it);
        }
    }

    private String getStringTime(long times) {

        // Uses the device time zone. Calendar months count from 0, so 1 is added, and only the
        // minute is padded: hour 9 and minute 5 give 9:05, while single-digit months and days stay
        // unpadded.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(times);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String stringtime;

        // 分钟数不足2位时补0
        if (minute >= 10) {
            stringtime = year + "." + month + "." + day + " " + hour + ":" + minute;
        } else {
            stringtime = year + "." + month + "." + day + " " + hour + ":" + "0" + minute;
        }

        return stringtime;
    }


    /**
     * 动态获取权限
     *
     * @param requestCode
     */
    private void checkAndRequestStoragePermission(int requestCode) {
        // First step of the chain: the callback answers code 100 by asking for the camera
        // permission.
        PermissionCheckUtil.checkAndRequest(this, Permission.STORAGE, requestCode, callback);

    }

    /**
     * 动态获取权限
     *
     * @param requestCode
     */
    private void checkAndRequestCameraPermission(int requestCode) {
        // Second step: code 101 leads on to the microphone request.
        PermissionCheckUtil.checkAndRequest(this, Permission.CAMERA, requestCode, callback);

    }

    /**
     * 动态获取权限
     *
     * @param requestCode
     */
    private void checkAndRequestAudioPermission(int requestCode) {
        // Last step: code 102 opens the camera.
        PermissionCheckUtil.checkAndRequest(this, Permission.MICROPHONE, requestCode, callback);

    }

    /**
     * Shared by all three requests; the code decides the next step, so the capture opens only
     * after storage, camera and microphone have each come back through hadRequestPermission.
     */
    private PermissionCheckUtil.Callback callback = new PermissionCheckUtil.Callback() {
        @Override
        public void hadRequestPermission(int requestCode) {

            switch (requestCode) {
                case 100:
                    checkAndRequestCameraPermission(101);
                    break;
                case 101:
                    checkAndRequestAudioPermission(102);
                    break;
                case 102:
                    gotoPhoto();
                    break;
            }
        }

    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mFilePath", mFilePath);
    }

    /**
     * Names the file after the current milliseconds in the external storage root and passes it as
     * EXTRA_OUTPUT, so the camera writes the full image there; the extras also ask for the front
     * camera without action icons.
     */
    private void gotoPhoto() {
        // 指定调用相机拍照后照片的储存路径
        mFilePath = Environment.getExternalStorageDirectory().getPath();
        mFilePath = mFilePath + "/" + String.valueOf(System.currentTimeMillis()) + ".jpg";
        Uri mUri = Uri.fromFile(new File(mFilePath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
        intent.putExtra("fullScreen", false);
        intent.putExtra("showActionIcons", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        startActivityForResult(intent, REQUEST_CODES);
    }

    /**
     * 上传封面图片
     *
     * @param imageCoverPath
     */
    private void submitCoverPhoto(String imageCoverPath) {
        // The compressed file goes up as a one-element list tied to pk_pkid; showPostSuccess then
        // records the path and redraws the image.
        File photoFile = FileUtil.compressPicture(imageCoverPath);
        List<File> filelist = new ArrayList<>();
        filelist.add(photoFile);
        presenter.postPhoto(filelist, pk_pkid);
    }

    private void showDialog(String award_tips) {
        // Checks only that the phone number has 11 characters; a wrong length shows a toast and
        // leaves the dialog open for another try.
        DialogUtil.showAwardDialog(this, award_tips, new DialogUtil.awardClickListener() {
            @Override
            public void confirm(Dialog dialog, String name, String phone) {
                if (phone == null || phone.length() != 11) {
                    ToastUtil.showMessage("请输入正确的手机号码");
                } else {
                    //上传
                    HashMap<String, String> map = new HashMap<>();
                    // The upload carries the task id, sum_score and the entered name and phone as
                    // strings.
                    map.put("pkArrange", pkid + "");
                    map.put("score", sum_score + "");
                    map.put("name", name);
                    map.put("phoneNumber", phone);
                    presenter.postAward(map);
                    dialog.dismiss();
                }
            }

            @Override
            public void cancel(Dialog dialog) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Takes the third dash-separated part and strips square brackets, so A-B-[C] gives C; a name
     * with fewer than three parts throws an index exception.
     */
    private String getStrings(String s) {
        String t="";
        t = s.split("-")[2];
        if (t.contains("[")) {
            t = t.replace("[", "");
        }
        if (t.contains("]")) {
            t = t.replace("]", "");
        }
        return t;
    }
}

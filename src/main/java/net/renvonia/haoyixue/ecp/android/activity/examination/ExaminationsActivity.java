/*
 * Runs one answering session for a paper that can be an exam, a survey or a practice set. It reads
 * the launch extras and asks ExaminationPresenter to load a paper. showExamView then builds one
 * ExamsFragment per question inside a ViewPager, scores questions that are already finished, and
 * for timed papers starts a one-second countdown on myHandler. The previous, next, answer-card and
 * submit actions record the intended move in gotostate, and may first make the current fragment
 * post its answer or ask the presenter for the correct answer; showAnswer or gotoWhere then
 * completes the move. The paper is submitted through ServiceCaller, and the caller receives result
 * 100 on success or 11 when the user leaves early.
 */
package net.renvonia.haoyixue.ecp.android.activity.examination;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.simple.FragmentAdapter;
import net.renvonia.haoyixue.ecp.android.bean.AnswerBeanTabs;
import net.renvonia.haoyixue.ecp.android.bean.LongBean;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.fragment.examination.ExamsFragment;
import net.renvonia.haoyixue.ecp.android.helper.other.ViewPagerScroller;
import net.renvonia.haoyixue.ecp.android.netmodel.ExamPaper;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.SystemTool;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is the presenter's view, the pager's page listener and the callback for the submit
 * request at once, so all three flows read and write the same fields, such as gotostate, ifrestart
 * and question.
 */
public class ExaminationsActivity extends BaseActivity implements ExaminationContract.View, ViewPager.OnPageChangeListener, ServiceCallerCallback {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.answer_card)
    TextView answerCard;
    @BindView(R.id.previous)
    LinearLayout previous;
    @BindView(R.id.next)
    LinearLayout next;
    @BindView(R.id.linear_exam)
    LinearLayout linear_exam;

    /**
     * Only arrange_id is put in the intent, so getQuestionData reads every other extra as its
     * default. For example, type becomes 0, which sets the title to 考试考评 and loads the paper with
     * presenter.loadExam(arrangeId).
     */
    public static void startActivityForResult(int requestCode, FragmentActivity context, int arrangeId) {
        Intent intent = new Intent(context, ExaminationsActivity.class);
        intent.putExtra("arrange_id", arrangeId);
        context.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.error_view)
    LinearLayout errorView;
    @BindView(R.id.exam_view)
    LinearLayout examView;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_submitss)
    TextView tvSubmitss;

    /**
     * Paper kind, taken from the "type" extra. Values 0, 1 and 5 choose the title and loader; 5
     * also changes how navigation checks answers and which submit method is called.
     */
    int type;
    /**
     * With status 2, a type 0 paper gets no countdown and the submit button stays hidden on the
     * last page.
     */
    int status;
    /**
     * Allowed duration in minutes; it is multiplied by 60 * 1000 to compare it with the
     * millisecond timestamps of the paper.
     */
    int exam_time;
    /**
     * For type 1 it picks between the two survey titles, and it is forwarded to the answer card
     * from some of the card launches.
     */
    boolean ifaccess;
    /**
     * Used only when type is 5; values 0 to 3 choose both the title and which presenter loader
     * runs.
     */
    int surveyorexam;
    /**
     * Passed to loadCourseExams only when surveyorexam is 3.
     */
    int pk_course;
    /**
     * Move waiting to be finished: 1 previous page, 2 next page, 3 open the answer card, 4 show
     * the submit dialog. showAnswer and gotoWhere read it after an answer round trip.
     */
    int gotostate;
    /**
     * Starts at 2, showAnswer sets it to 0 and setGotowherestates sets it to 1. Only the value 1
     * makes type 5 questions of types 0, 1 and 4 fetch the correct answer before moving; any other
     * value moves at once.
     */
    int gotowherestates = 2;
    /**
     * pk_pkid of the loaded paper, passed to every getAnswer call together with the question and
     * paper keys.
     */
    int pkids;
    /**
     * Page index recorded when a drag starts; it stays -1 until the first drag.
     */
    int mViewpagerIndex = -1;
    GestureDetector detector;
    /**
     * Gate for the previous, next and answer-card clicks. A click clears it, except for type 1,
     * and it is set back to true once the move finishes or the wrong-answer dialog closes. While
     * it is false those clicks do nothing.
     */
    boolean ifrestart = true;
    /**
     * The loaded paper. Its Question objects are shared with every fragment and are changed in
     * place as scoring and answer marks are applied.
     */
    private ExamPaper question;
    /**
     * Index i holds the fragment for question i, which is also pager position i, so one current
     * index selects both.
     */
    List<Fragment> fragments;
    /**
     * Remaining time in milliseconds shown by the countdown; each tick takes 1000 off.
     */
    long timess;
    private ExaminationPresenter presenter;

    /**
     * Taken from arrange_id, -1 when the extra is missing. It is also stamped onto the paper as
     * pkArrange, which submitPapers sends.
     */
    int arrangeId;


    /**
     * Each message 0 is one countdown tick: show the remaining time, then either schedule the next
     * tick one second later or report that time is over.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Example: timess = 3725000 gives hour = 1, minute = 2 (the remainder after
                    // whole hours), second = 5. timehour folds the hours back in as 62, so the
                    // title reads 倒计时62:05.
                    int minute = (int) (timess % (1000 * 60 * 60) / (1000 * 60));
                    int second = (int) (timess % (1000 * 60) / 1000);
                    int hour = (int) (timess / 3600) / 1000;
                    int timehour = minute + hour * 60;
                    // Seconds below 10 get a leading zero, so 5 shows as ":05" rather than ":5".
                    if (second < 10) {
                        title.setText("倒计时" + timehour + ":0" + second);
                    } else {
                        title.setText("倒计时" + timehour + ":" + second);
                    }

                    // The check comes after the display, so 0:00 is shown once before the end
                    // dialog. A new tick is queued only while time is left, so the loop ends on
                    // its own.
                    if (timess > 0) {
                        timess -= 1000;
                        myHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        ToastUtil.showMessage("时间已结束");
                        // When time runs out, the confirm callback leaves without submitting and
                        // the cancel callback submits the paper.
                        DialogUtil.showAlterDialogexam(ExaminationsActivity.this, "考试时间已结束，请交卷", "退出", "交卷", new DialogUtil.ClickListener() {
                            @Override
                            public void confirm(Dialog dialog) {
                                finish();
                            }

                            @Override
                            public void cancel(Dialog dialog) {
                                submitPapers();
                            }
                        });
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before getQuestionData, because that method writes straight into
        // the bound title view.
        super.onCreate(savedInstanceState);
        // Question pages the system restored hold no question (the paper is loaded again below), so
        // they are removed now, before their views are made; showExamView builds the pages anew,
        // and the host's fragments list stays the pages shown.
        removeRestoredPages(R.id.viewpager);
        setContentView(R.layout.activity_examination);
        ButterKnife.bind(this);
        String version = SystemTool.getAppVersionName(this);
        // Reports this page, labelled with the app version name, through a base-class call before
        // the paper is requested.
        requestMemoryToServer(0,"","考试答题页面"+version, "102");
        getQuestionData();
    }

    private void getQuestionData() {
        // Reads the launch extras, then creates the presenter before any load call, because load
        // results come back to this activity as its view.
        Intent intent = getIntent();
        arrangeId = intent.getIntExtra("arrange_id", -1);
        type = intent.getIntExtra("type", 0);
        status = intent.getIntExtra("status", 0);
        exam_time = intent.getIntExtra("exam_time", 0);
        ifaccess = intent.getBooleanExtra("ifaccess", false);
        surveyorexam = intent.getIntExtra("surveyorexam", 0);
        pk_course = intent.getIntExtra("pk_course", 0);
        presenter = new ExaminationPresenter(this);

        // Only the title is chosen here; which paper is loaded is decided in the block below.
        if (type == 1) {
            if (!ifaccess) {
                title.setText("问卷调查");
            } else {
                title.setText("五型机关评价");
            }
        } else if (type == 0) {
            title.setText("考试考评");
            SharedPreferencesUtil.getPersonpkid(this);


        } else if (type == 5) {
            if (surveyorexam == 0) {
                title.setText("随手练");
            } else if (surveyorexam == 1) {
                title.setText("每日练习");
            } else if (surveyorexam == 2) {
                title.setText("模拟考试");
            } else if (surveyorexam == 3) {
                title.setText("课程练习");
            }


            SharedPreferencesUtil.getPersonpkid(this);
        }

        loadPaper();


    }

    @Override
    public void showLoading(boolean boo) {
        showMask();
    }

    @Override
    public void hideLoading(boolean boo) {
        hideMask();
    }

    @Override
    public void showErrorToast(String msg) {
        // Two server messages, matched by exact text, hide both the error and exam views and show
        // a one-button dialog whose callbacks both close the page. Any other message is only
        // toasted.
        if ("超出最大重复考试次数！".equals(msg)) {
            errorView.setVisibility(View.GONE);
            examView.setVisibility(View.GONE);
            DialogUtil.showOnlyDialog(ExaminationsActivity.this, "超出最大重复考试次数，请退出", "退出", new DialogUtil.ClickListener() {
                @Override
                public void confirm(Dialog dialog) {
                    finish();
                }

                @Override
                public void cancel(Dialog dialog) {
                    finish();
                }
            });


        } else if ("所选题库没有试题无法生成试卷".equals(msg)) {
            errorView.setVisibility(View.GONE);
            examView.setVisibility(View.GONE);
            DialogUtil.showOnlyDialog(ExaminationsActivity.this, "所选题库没有试题无法生成试卷", "退出", new DialogUtil.ClickListener() {
                @Override
                public void confirm(Dialog dialog) {
                    finish();
                }

                @Override
                public void cancel(Dialog dialog) {
                    finish();
                }
            });


        } else {
            ToastUtil.showMessage(msg);
        }
    }

    @Override
    public void showErrorView() {
        // Falls back to the JSON that saveHttpCache stored for this arrangement under this class's
        // simple name.
        String cache = SharedPreferencesUtil.getHttpCache(this, this.getClass().getSimpleName() + arrangeId);
        if (!TextUtils.isEmpty(cache)) {
            ExamPaper examPaper = JSON.parseObject(cache, ExamPaper.class);
            showExamView(examPaper);
        } else {
            errorView.setVisibility(View.VISIBLE);
            examView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showExamView(ExamPaper question) {
        // A null paper ends the page with a toast in the else branch at the bottom.
        if (question != null) {
            this.question = question;
            pkids = this.question.getPk_pkid();
            errorView.setVisibility(View.GONE);
            examView.setVisibility(View.VISIBLE);

            // The custom scroller makes page changes take 700 ms.
            ViewPagerScroller scroller = new ViewPagerScroller(ExaminationsActivity.this);
            scroller.setScrollDuration(700);
            scroller.initViewPagerScroll(viewpager);
            // The pager starts on page 0, and ViewPager does not call onPageSelected for the first
            // page it shows, so the first-page button state is set here. After a turn the pager
            // keeps the page it showed; onPageSelected is called for it once the pages are built.
            previous.setVisibility(View.GONE);
            fragments = new ArrayList<>();
            List<ExamPaper.Question> questions = question.getQuestions();
            // With one question or none there is no next page. The answer card is shown only when
            // there is exactly one question; with more than one, the layout's own visibility
            // stays.
            if (questions.size() > 1) {
            } else {
                next.setVisibility(View.GONE);
                if (questions.size() > 0) {
                    answerCard.setVisibility(View.VISIBLE);
                } else {
                    answerCard.setVisibility(View.GONE);
                }
            }

            /**
             * 已完成试题数据处理
             * */
            for (ExamPaper.Question question_item : questions) {
                // Scores questions that are already finished from their stored answers, so
                // ifcorrect and answer_string are ready before any fragment is shown.
                if (question_item.isFinished()) {
                    String correctanswerss = "答案:";
                    // For type 5 papers, finished questions are also flagged ifcans.
                    if (type == 5) {
                        question_item.setIfcans(true);
                    }

                    // Type 4 questions are correct when the student's boolean matches the stored
                    // boolean. The answer text uses the true title or the false title to match
                    // that stored value.
                    if (question_item.getQuestionType() == 4) {
                        if (question_item.isStu_bool_answer() == question_item.isBool_answer()) {
                            question_item.setIfcorrect(true);
                        }
                        if (question_item.isBool_answer()) {

                            correctanswerss += question_item.getTrueTitle();
                        } else {
                            correctanswerss += question_item.getFalseTitle();
                        }
                        question_item.setAnswer_string(correctanswerss);

                    } else if (question_item.getQuestionType() == 0) {
                        // Type 0: the question is correct when any true option has chose "1", and
                        // the answer text lists the letters of all true options. For example, true
                        // option 2 chosen gives "答案:B" with ifcorrect set.
                        for (ExamPaper.Question.Option option : question_item.getOptions()) {
                            if (option.isIstrue()) {
                                correctanswerss += getStringAnswer(option.getOptionSeq());

                                if (option.getChose().equals("1")) {
                                    question_item.setIfcorrect(true);
                                }
                            }
                        }
                        question_item.setAnswer_string(correctanswerss);
                    } else if (question_item.getQuestionType() == 1) {
                        // Type 1 starts out correct, and any option whose chosen state differs
                        // from its truth clears the flag. Example: option 1 true, option 2 false,
                        // both chosen, gives ifcorrect false and "答案:A".
                        List<ExamPaper.Question.Option> options = question_item.getOptions();
                        question_item.setIfcorrect(true);
                        for (ExamPaper.Question.Option option : options) {
                            if (option.isIstrue()) {
                                correctanswerss += getStringAnswer(option.getOptionSeq());
                            }
                            if (option.getChose().equals("1") != option.isIstrue()) {
                                question_item.setIfcorrect(false);
                            }

                        }
                        question_item.setAnswer_string(correctanswerss);
                    } else if (question_item.getQuestionType() == 2) {
                        // Type 2 compares the stored answer_string with questrion_answer as exact
                        // strings, which requires answer_string to be non-null.
                        if (question_item.getAnswer_string().equals(question_item.getQuestrion_answer())) {
                            question_item.setIfcorrect(true);
                        } else {
                            question_item.setIfcorrect(false);
                        }
                    } else if (question_item.getQuestionType() == 5) {
                        question_item.setIfcorrect(false);
                    }
                }
            }
            // Loop index i is 1-based, so the fragment for question index 0 gets i = 1. Every
            // fragment gets the same paper instance, which carries pkArrange for later submission.
            int matchSize = questions.size();
            for (int i = 1; i <= matchSize; i++) {
                question.setPkArrange(arrangeId);
                fragments.add(new ExamsFragment(question, i, type, status, this));
            }
            // The listener is added after the adapter, so setting the adapter triggers no
            // callback.
            viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
            viewpager.addOnPageChangeListener(this);
            if (viewpager.getCurrentItem() > 0) {
                onPageSelected(viewpager.getCurrentItem());
            }
            // && binds tighter than ||, so the countdown applies to type 0 when status is not 2,
            // and to every type 5 paper.
            if (type == 0 && status != 2 || type == 5) {
                /**
                 * 获取到开始时间，结束时间，上次时间，考试时长（分钟）
                 * */
                long timeofend = question.getTimeofend();
                // Example: starttimes 0, examtimes 600000 (10 minutes used) and timeofend 1800000,
                // with exam_time 60. Then timeof_have is 1800000 and if_large is negative, so
                // timess = 1800000 - 600000 = 1200000, which is 20 minutes left.
                long lasttime = question.getExamtimes() - question.getStarttimes();
                long timeof_have = timeofend - question.getStarttimes();
                long if_large = timeof_have - exam_time * 60 * 1000;
                // A timeofend of 0 means there is no end time. In that case, or when the end
                // window is longer than exam_time, the remaining time is exam_time minus the time
                // already used.
                if (timeofend != 0 && if_large < 0) {
                    timess = timeof_have - lasttime;
                } else {
                    timess = (exam_time * 60 * 1000) - lasttime;
                }


                // Ticking starts only when time is left and isSame is true. Otherwise the dialog
                // reports either that time is over or the device mismatch, and offers to leave or
                // submit.
                if (timess > 0 && question.isSame()) {
                    myHandler.sendEmptyMessage(0);
                } else {
                    String tag;
                    if (timess <= 0) {
                        tag = "考试时间已结束，请交卷";
                    } else {
                        tag = "考试机型不匹配，请使用正确的考试手机";
                    }
                    DialogUtil.showAlterDialogexam(ExaminationsActivity.this, tag, "退出", "交卷", new DialogUtil.ClickListener() {
                        @Override
                        public void confirm(Dialog dialog) {
                            finish();
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            submitPapers();
                        }
                    });
                }
            }
        } else {
            ToastUtil.showMessage("暂无试卷");
            finish();
        }
    }

    @Override
    public void saveHttpCache(ExamPaper question) {
        // Writes to the same key (class name and arrangement) that showErrorView reads when loading fails.
        SharedPreferencesUtil.saveHttpCache(this, this.getClass().getSimpleName() + arrangeId, JSON.toJSONString(question));
    }

    @Override
    public void showTimes(LongBean result) {
        // The limit is fixed at 1000 * 60 * 30 ms, which is 30 minutes. Example: data 600000 gives
        // timess 1200000 and starts the ticks; data of 30 minutes or more only shows the end
        // toast.
        long data = result.getData();
        timess = (1000 * 60 * 30) - data;
        if (timess > 0) {
            myHandler.sendEmptyMessage(0);
        } else {
            ToastUtil.showMessage("考试时间已结束，请交卷");
        }
    }

    @Override
    public void showAnswer(AnswerBeanTabs result) {
        // Applies the correct answer fetched for the current page. It marks options or flags,
        // passes the answer letters and explanation to that fragment, and then either completes
        // the pending gotostate move or asks the user first when the answer was wrong. A null
        // result or null data closes the page.
        if (result != null && result.getData() != null) {
            // Resetting to 0 means later type 5 moves on questions of types 0, 1 and 4 skip the
            // fetch until setGotowherestates is called again.
            gotowherestates = 0;
            AnswerBeanTabs.DataBean dataBean = result.getData();

            List<AnswerBeanTabs.DataBean.CorrectAnswerBean> correctAnswer = dataBean.getCorrectAnswer();
            List<AnswerBeanTabs.DataBean.StuAnswerBean> stuAnswer = dataBean.getStuAnswer();
            List<AnswerBeanTabs.DataBean.StuAnswerBean> erroList = new ArrayList<AnswerBeanTabs.DataBean.StuAnswerBean>();
            // The current pager index picks both the question and its fragment, so the pager must
            // not have moved since the request was made.
            ExamPaper.Question question_item = this.question.getQuestions().get(viewpager.getCurrentItem());
            Fragment fragment = fragments.get(viewpager.getCurrentItem());
            ExamsFragment examsFragment = (ExamsFragment) fragment;
            question_item.setIfcans(true);
            // Type 1: a student option whose sequence is not among the correct ones is marked
            // chose "2", and every correct option is marked "1". The two sets cannot overlap, so
            // the order of the two checks does not matter.
            if (question_item.getQuestionType() == 1) {
                for (AnswerBeanTabs.DataBean.StuAnswerBean stuanswer : stuAnswer) {
                    boolean ifcontain = ifcontain(correctAnswer, stuanswer);
                    if (!ifcontain) {
                        erroList.add(stuanswer);
                    }
                }
                List<ExamPaper.Question.Option> options = question_item.getOptions();
                for (ExamPaper.Question.Option option : options) {
                    boolean ifcontains = ifcontains(erroList, option);
                    if (ifcontains) {
                        option.setChose("2");
                    }
                    boolean ifcontainss = ifcontainss(correctAnswer, option);
                    if (ifcontainss) {
                        option.setChose("1");
                    }

                }

                // Correct sequences 1 to 8 map to A to H, the same mapping as getStringAnswer.
                // Example: sequences 1 and 3 give "答案:AC".
                String correctanswers = "答案:";
                for (AnswerBeanTabs.DataBean.CorrectAnswerBean correctanswer : correctAnswer) {

                    switch (correctanswer.getSeq()) {
                        case 1:
                            correctanswers += "A";
                            break;
                        case 2:
                            correctanswers += "B";
                            break;
                        case 3:
                            correctanswers += "C";
                            break;
                        case 4:
                            correctanswers += "D";
                            break;
                        case 5:
                            correctanswers += "E";
                            break;
                        case 6:
                            correctanswers += "F";
                            break;
                        case 7:
                            correctanswers += "G";
                            break;
                        case 8:
                            correctanswers += "H";
                            break;

                    }
                }
                String explainss = dataBean.getExplanation();


                examsFragment.notifys();
                examsFragment.setexplain(correctanswers, explainss);

            } else if (question_item.getQuestionType() == 4) {

                // Type 4 uses only the first correct entry. ifright is set to the opposite of
                // correctFlag, and chose is "1" or "0" following the correct boolean.
                boolean bool_anwer = correctAnswer.get(0).isBool_anwer();
                if (dataBean.isCorrectFlag()) {
                    question_item.setIfright(false);
                } else {
                    question_item.setIfright(true);
                }
                if (bool_anwer) {
                    question_item.setChose("1");
                } else {
                    question_item.setChose("0");
                }
                String correctanswers = "答案:";

                if (bool_anwer) {
                    correctanswers += question_item.getTrueTitle();
                } else {
                    correctanswers += question_item.getFalseTitle();
                }
                String explainss = dataBean.getExplanation();


                examsFragment.notifys();
                examsFragment.setexplain(correctanswers, explainss);

            } else if (question_item.getQuestionType() == 2 || question_item.getQuestionType() == 5) {
                // Setting answer_status to 1 lets gotoWhere go ahead for type 5 without fetching
                // again. These types need no notifys call, only the answer text, which comes from
                // qc1_answer of the first correct entry.
                question_item.setAnswer_status(1);
                String correctanswers = "答案:" + correctAnswer.get(0).getQc1_answer();
                String explainss = dataBean.getExplanation();
                examsFragment.setexplain(correctanswers, explainss);

            } else if (question_item.getQuestionType() == 0) {
                // Type 0: when the answer is wrong, correct options are marked "1" and the
                // student's first choice is marked "2". Because "2" is written second, it wins if
                // the two are the same option.
                if (!dataBean.isCorrectFlag()) {
                    int stu_choice1_anwer = stuAnswer.get(0).getStu_choice1_anwer();
                    for (ExamPaper.Question.Option option : question_item.getOptions()) {
                        if (ifcontainss(correctAnswer, option)) {
                            option.setChose("1");
                        }
                        if (option.getOptionSeq() == stu_choice1_anwer) {
                            option.setChose("2");
                        }
                    }
                } else {
                    for (ExamPaper.Question.Option option : question_item.getOptions()) {
                        if (ifcontainss(correctAnswer, option)) {
                            option.setChose("1");
                        }
                    }
                }

                String correctanswers = "答案:";
                for (AnswerBeanTabs.DataBean.CorrectAnswerBean correctanswer : correctAnswer) {

                    switch (correctanswer.getSeq()) {
                        case 1:
                            correctanswers += "A";
                            break;
                        case 2:
                            correctanswers += "B";
                            break;
                        case 3:
                            correctanswers += "C";
                            break;
                        case 4:
                            correctanswers += "D";
                            break;
                        case 5:
                            correctanswers += "E";
                            break;
                        case 6:
                            correctanswers += "F";
                            break;
                        case 7:
                            correctanswers += "G";
                            break;
                        case 8:
                            correctanswers += "H";
                            break;

                    }
                }
                String explainss = dataBean.getExplanation();


                examsFragment.notifys();
                examsFragment.setexplain(correctanswers, explainss);

            }
            // On a wrong answer, confirm completes the pending move and cancel stays on the
            // question. Both reopen the click gate and scroll the fragment to its end.
            if (!dataBean.isCorrectFlag()) {
                question_item.setIfcorrect(false);

                DialogUtil.showAlterDialogcannotback(ExaminationsActivity.this, "答案错误，是否查看解析", "继续", "查看", new DialogUtil.ClickListener() {
                    @Override
                    public void confirm(Dialog dialog) {
                        ifrestart = true;
                        if (gotostate == 1) {
                            viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                        } else if (gotostate == 2) {
                            viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                        } else if (gotostate == 3) {
                            EventBus.getDefault().postSticky(question);
                            Intent intent = new Intent(ExaminationsActivity.this, ExaminationCardActivity.class);
                            intent.putExtra("state", 1);
                            intent.putExtra("status", status);
                            intent.putExtra("type", type);
                            startActivityForResult(intent, 1000);
                        } else if (gotostate == 4) {
                            List<ExamPaper.Question> questionlist = question.getQuestions();

                            int countUnask = getCountUnask(questionlist);

                            String titlestring = "";

                            if (countUnask != 0) {
                                titlestring = "尚有" + countUnask + "道题未答!";
                            } else {
                                titlestring = "已全部作答!";
                            }

                            DialogUtil.showSubmitDialogs(ExaminationsActivity.this, titlestring, new DialogUtil.NameClickListener() {
                                @Override
                                public void confirm(Dialog dialog, String content) {
                                    dialog.dismiss();
                                    submitPapers();
                                }

                                @Override
                                public void cancel(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                        }
                        examsFragment.scrollToEnd();
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        ifrestart = true;
                        examsFragment.scrollToEnd();
                        dialog.cancel();
                    }
                });
            } else {
                // On a correct answer the pending move is done at once, with the same gotostate
                // dispatch as the dialog path.
                ifrestart = true;
                question_item.setIfcorrect(true);
                if (gotostate == 1) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                } else if (gotostate == 2) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                } else if (gotostate == 3) {
                    EventBus.getDefault().postSticky(question);
                    Intent intent = new Intent(ExaminationsActivity.this, ExaminationCardActivity.class);
                    intent.putExtra("state", 1);
                    intent.putExtra("status", status);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1000);
                } else if (gotostate == 4) {
                    List<ExamPaper.Question> questionlist = question.getQuestions();

                    int countUnask = getCountUnask(questionlist);

                    String titlestring = "";

                    if (countUnask != 0) {
                        titlestring = "尚有" + countUnask + "道题未答!";
                    } else {
                        titlestring = "已全部作答!";
                    }

                    DialogUtil.showSubmitDialogs(ExaminationsActivity.this, titlestring, new DialogUtil.NameClickListener() {
                        @Override
                        public void confirm(Dialog dialog, String content) {
                            dialog.dismiss();
                            submitPapers();
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        } else {
            ToastUtil.showMessage("返回数据为空");
            finish();
        }
    }

    /**
     * Returns whether the student's option sequence equals any correct sequence. It loops over the
     * whole list without stopping early, and an empty list gives false.
     */
    private boolean ifcontain(List<AnswerBeanTabs.DataBean.CorrectAnswerBean> correctAnswer, AnswerBeanTabs.DataBean.StuAnswerBean stuanswer) {
        boolean f = false;
        for (AnswerBeanTabs.DataBean.CorrectAnswerBean correctanswer : correctAnswer) {
            if (correctanswer.getSeq() == stuanswer.getStu_option_seq()) {
                f = true;
            }
        }
        return f;
    }

    /**
     * Returns whether the option's sequence appears among the given student answers.
     */
    private boolean ifcontains(List<AnswerBeanTabs.DataBean.StuAnswerBean> stuAnswer, ExamPaper.Question.Option option) {
        boolean f = false;
        for (AnswerBeanTabs.DataBean.StuAnswerBean stuanswer : stuAnswer) {
            if (stuanswer.getStu_option_seq() == option.getOptionSeq()) {
                f = true;
            }
        }
        return f;
    }

    /**
     * Returns whether the option's sequence appears among the correct answers. showAnswer uses it
     * to mark correct options "1".
     */
    private boolean ifcontainss(List<AnswerBeanTabs.DataBean.CorrectAnswerBean> correctAnswer, ExamPaper.Question.Option option) {
        boolean f = false;
        for (AnswerBeanTabs.DataBean.CorrectAnswerBean correctanswer : correctAnswer) {
            if (correctanswer.getSeq() == option.getOptionSeq()) {
                f = true;
            }
        }
        return f;

    }


    /**
     * Type 5 picks a loader by surveyorexam: 0 loads by arrangeId, 1 and 2 call loadNewExams
     * with 0 and 1, 3 loads course questions. A type 5 launch with any other surveyorexam
     * loads nothing. Every other type uses loadExam.
     */
    private void loadPaper() {
        if (type == 5) {
            if (surveyorexam == 0) {
                presenter.loadExams(arrangeId);
            } else if (surveyorexam == 1) {
                presenter.loadNewExams(0);
            } else if (surveyorexam == 2) {
                presenter.loadNewExams(1);
            } else if (surveyorexam == 3) {
                presenter.loadCourseExams(0, pk_course);
            }
        } else {
            presenter.loadExam(arrangeId);
        }
    }

    @OnClick({R.id.back, R.id.previous, R.id.answer_card, R.id.next, R.id.error_view, R.id.tv_submitss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_view:
                // Retry uses the same loader that was first chosen from type and surveyorexam.
                loadPaper();
                break;


            case R.id.back:
                // Result 11 marks an early exit, the same code onBackPressed uses.
                setResult(11);
                finish();

                break;
            case R.id.previous:
                // Gated by ifrestart so repeated taps are ignored while a move is pending. Type 1
                // never closes the gate.
                if (ifrestart) {
                    if (type != 1) {
                        ifrestart = false;
                    }
                    gotostate = 1;
                    ExamPaper.Question question_item = this.question.getQuestions().get(viewpager.getCurrentItem());

                    // 随手练：选择、判断题按需请求答案，其它题型交由页面提交
                    if (type == 5) {
                        // For these question types, moving either waits for getAnswer, whose
                        // result arrives in showAnswer, or moves at once when gotowherestates is
                        // not 1.
                        if (question_item.getQuestionType() == 0 || question_item.getQuestionType() == 1 || question_item.getQuestionType() == 4) {
                            if (gotowherestates == 1) {
                                presenter.getAnswer(question_item.getPkQuestion(), pkids, question_item.getPk_paper());
                            } else {
                                ifrestart = true;
                                viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                            }
                        } else if(question_item.getQuestionType()==6){
                            ifrestart = true;
                            if(question_item.isFinished()){
                                Fragment fragment = fragments.get(viewpager.getCurrentItem());
                                ExamsFragment examsFragment = (ExamsFragment) fragment;
                                examsFragment.setexplain(question_item.getAnswer_string(),question_item.getExplain_string());
                            }
                            viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);

                        }
                        else {
                            // Other question types ask the fragment to post its answer and do not
                            // move here. ifrestart stays false until a later completion sets it
                            // back.
                            Fragment fragment = fragments.get(viewpager.getCurrentItem());
                            ExamsFragment examsFragment = (ExamsFragment) fragment;
                            examsFragment.postanswer();
                        }
                    } else {
                        // Outside type 5, only types 5 and 2 are posted before moving; everything
                        // else moves at once and reopens the gate.
                        if (question_item.getQuestionType() == 5 || question_item.getQuestionType() == 2) {
                            Fragment fragment = fragments.get(viewpager.getCurrentItem());
                            ExamsFragment examsFragment = (ExamsFragment) fragment;
                            examsFragment.postanswer();
                        } else {

                            ifrestart = true;
                            viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                        }
                    }
                }
                break;
            case R.id.next:
                // Same flow as previous, with gotostate 2 and a +1 page change.
                if (ifrestart) {
                    if (type != 1) {
                        ifrestart = false;
                    }
                    gotostate = 2;
                    ExamPaper.Question question_item = this.question.getQuestions().get(viewpager.getCurrentItem());

                    if (type == 5) {
                        if (question_item.getQuestionType() == 0 || question_item.getQuestionType() == 1 || question_item.getQuestionType() == 4) {
                            if (gotowherestates == 1) {
                                presenter.getAnswer(question_item.getPkQuestion(), pkids, question_item.getPk_paper());
                            } else {
                                ifrestart = true;
                                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                            }
                        } else if(question_item.getQuestionType()==6){
                            ifrestart = true;
                            if(question_item.isFinished()){
                                Fragment fragment = fragments.get(viewpager.getCurrentItem());
                                ExamsFragment examsFragment = (ExamsFragment) fragment;
                                examsFragment.setexplain(question_item.getAnswer_string(),question_item.getExplain_string());
                            }
                            viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);

                        } else {
                            // Debug log of the current gotowherestates value before the fragment
                            // posts its answer.
                            Log.e("gotowhere",""+gotowherestates);
                            Fragment fragment = fragments.get(viewpager.getCurrentItem());
                            ExamsFragment examsFragment = (ExamsFragment) fragment;
                            examsFragment.postanswer();
                        }
                    } else {
                        if (question_item.getQuestionType() == 5 || question_item.getQuestionType() == 2) {
                            Fragment fragment = fragments.get(viewpager.getCurrentItem());
                            ExamsFragment examsFragment = (ExamsFragment) fragment;
                            examsFragment.postanswer();
                        } else {


                            ifrestart = true;
                            viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                        }
                    }
                }

                break;
            case R.id.answer_card:
                // Same gate and flow, with gotostate 3. Opening the card posts the paper as a
                // sticky EventBus event, so a subscriber registered after the post still gets it.
                if (ifrestart) {
                    if (type != 1) {
                        ifrestart = false;
                    }
                    gotostate = 3;
                    ExamPaper.Question question_item = this.question.getQuestions().get(viewpager.getCurrentItem());
                    //随手练
                    if (type == 5) {
                        if (question_item.getQuestionType() == 0 || question_item.getQuestionType() == 1 || question_item.getQuestionType() == 4) {
                            if (gotowherestates == 1) {
                                presenter.getAnswer(question_item.getPkQuestion(), pkids, question_item.getPk_paper());
                            } else {
                                ifrestart = true;
                                EventBus.getDefault().postSticky(question);
                                Intent intent = new Intent(ExaminationsActivity.this, ExaminationCardActivity.class);
                                intent.putExtra("state", 1);
                                intent.putExtra("status", status);
                                intent.putExtra("type", type);
                                startActivityForResult(intent, 1000);
                            }
                        } else if(question_item.getQuestionType()==6){
                            ifrestart = true;
                            if(question_item.isFinished()){
                                Fragment fragment = fragments.get(viewpager.getCurrentItem());
                                ExamsFragment examsFragment = (ExamsFragment) fragment;
                                examsFragment.setexplain(question_item.getAnswer_string(),question_item.getExplain_string());
                            }
                            EventBus.getDefault().postSticky(question);
                            Intent intent = new Intent(ExaminationsActivity.this, ExaminationCardActivity.class);
                            intent.putExtra("state", 1);
                            intent.putExtra("status", status);
                            intent.putExtra("type", type);
                            intent.putExtra("ifaccess", ifaccess);
                            startActivityForResult(intent, 1000);

                        } else {
                            Fragment fragment = fragments.get(viewpager.getCurrentItem());
                            ExamsFragment examsFragment = (ExamsFragment) fragment;
                            examsFragment.postanswer();
                        }
                    } else {
                        if (question_item.getQuestionType() == 5 || question_item.getQuestionType() == 2) {
                            Fragment fragment = fragments.get(viewpager.getCurrentItem());
                            ExamsFragment examsFragment = (ExamsFragment) fragment;
                            examsFragment.postanswer();
                        } else {
                            ifrestart = true;
                            EventBus.getDefault().postSticky(question);
                            Intent intent = new Intent(ExaminationsActivity.this, ExaminationCardActivity.class);
                            intent.putExtra("state", 1);
                            intent.putExtra("status", status);
                            intent.putExtra("type", type);
                            intent.putExtra("ifaccess", ifaccess);
                            startActivityForResult(intent, 1000);
                        }
                    }
                }

                break;

            case R.id.tv_submitss:


                // When the paper has isComplete set, every question must be answered
                // (Utils.ifAllask) before submitting; otherwise the submit flow runs straight
                // away.
                if (question.isComplete()) {
                    if (Utils.ifAllask(question.getQuestions())) {
                        submitAllask();
                    } else {
                        ToastUtil.showMessage("全部完成才能提交");
                    }
                } else {
                    submitAllask();
                }
                break;


        }
    }

    /**
     * Starts submission with gotostate 4. Depending on type and question type it posts the current
     * answer, fetches the correct answer, or goes straight to the dialog that counts unanswered
     * questions and then calls submitPapers on confirm.
     */
    public void submitAllask() {


        gotostate = 4;
        ExamPaper.Question question_item = this.question.getQuestions().get(viewpager.getCurrentItem());
        //随手练
        if (type == 5) {
            // Type 6 is included here, unlike the navigation handlers, so a type 6 question gets
            // the fetch or the dialog rather than postanswer.
            if (question_item.getQuestionType() == 0 || question_item.getQuestionType() == 1 || question_item.getQuestionType() == 4 || question_item.getQuestionType() == 6) {

                if (gotowherestates == 1) {
                    presenter.getAnswer(question_item.getPkQuestion(), pkids, question_item.getPk_paper());
                } else {
                    List<ExamPaper.Question> questionlist = question.getQuestions();

                    int countUnask = getCountUnask(questionlist);

                    String titlestring = "";

                    if (countUnask != 0) {
                        titlestring = "尚有" + countUnask + "道题未答!";
                    } else {
                        titlestring = "已全部作答!";
                    }

                    DialogUtil.showSubmitDialogs(ExaminationsActivity.this, titlestring, new DialogUtil.NameClickListener() {
                        @Override
                        public void confirm(Dialog dialog, String content) {
                            dialog.dismiss();
                            submitPapers();
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                Fragment fragment = fragments.get(viewpager.getCurrentItem());
                ExamsFragment examsFragment = (ExamsFragment) fragment;
                examsFragment.postanswer();
            }
        } else {
            if (question_item.getQuestionType() == 5 || question_item.getQuestionType() == 2) {
                Fragment fragment = fragments.get(viewpager.getCurrentItem());
                ExamsFragment examsFragment = (ExamsFragment) fragment;
                examsFragment.postanswer();
            } else {


                List<ExamPaper.Question> questionlist = question.getQuestions();

                int countUnask = getCountUnask(questionlist);

                String titlestring = "";

                if (countUnask != 0) {
                    titlestring = "尚有" + countUnask + "道题未答!";
                } else {
                    titlestring = "已全部作答!";
                }

                DialogUtil.showSubmitDialogs(ExaminationsActivity.this, titlestring, new DialogUtil.NameClickListener() {
                    @Override
                    public void confirm(Dialog dialog, String content) {
                        dialog.dismiss();
                        submitPapers();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }


    public void gotoWhere() {
        // Completes the move stored in gotostate. For type 5 it first decides whether the current
        // question still needs getAnswer: answer_status 1 means no; types 2 and 5 fetch only when
        // the fragment holds text; other types always fetch. Other paper types just move.
        if (type == 5) {

            if (question.getQuestions().get(viewpager.getCurrentItem()).getAnswer_status() == 1) {
                if (gotostate == 1) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                } else if (gotostate == 2) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                } else if (gotostate == 3) {
                    EventBus.getDefault().postSticky(question);
                    Intent intent = new Intent(ExaminationsActivity.this, ExaminationCardActivity.class);
                    intent.putExtra("state", 1);
                    intent.putExtra("status", status);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1000);
                } else if (gotostate == 4) {

                    List<ExamPaper.Question> questionlist = question.getQuestions();

                    int countUnask = getCountUnask(questionlist);

                    String titlestring = "";

                    if (countUnask != 0) {
                        titlestring = "尚有" + countUnask + "道题未答!";
                    } else {
                        titlestring = "已全部作答!";
                    }

                    DialogUtil.showSubmitDialogs(ExaminationsActivity.this, titlestring, new DialogUtil.NameClickListener() {
                        @Override
                        public void confirm(Dialog dialog, String content) {
                            dialog.dismiss();
                            submitPapers();
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // A fetch sends control to showAnswer, which repeats the gotostate dispatch once
                // the answer is shown.
                if (question.getQuestions().get(viewpager.getCurrentItem()).getQuestionType() == 2 || question.getQuestions().get(viewpager.getCurrentItem()).getQuestionType() == 5) {
                    Fragment fragment = fragments.get(viewpager.getCurrentItem());
                    ExamsFragment examsFragment = (ExamsFragment) fragment;
                    if (examsFragment.ifcontaintext()) {
                        presenter.getAnswer(question.getQuestions().get(viewpager.getCurrentItem()).getPkQuestion(), pkids, question.getQuestions().get(viewpager.getCurrentItem()).getPk_paper());
                    } else {
                        if (gotostate == 1) {
                            viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                        } else if (gotostate == 2) {
                            viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                        } else if (gotostate == 3) {
                            EventBus.getDefault().postSticky(question);
                            Intent intent = new Intent(ExaminationsActivity.this, ExaminationCardActivity.class);
                            intent.putExtra("state", 1);
                            intent.putExtra("status", status);
                            intent.putExtra("type", type);
                            startActivityForResult(intent, 1000);
                        } else if (gotostate == 4) {
                            List<ExamPaper.Question> questionlist = question.getQuestions();

                            int countUnask = getCountUnask(questionlist);

                            String titlestring = "";

                            if (countUnask != 0) {
                                titlestring = "尚有" + countUnask + "道题未答!";
                            } else {
                                titlestring = "已全部作答!";
                            }

                            DialogUtil.showSubmitDialogs(ExaminationsActivity.this, titlestring, new DialogUtil.NameClickListener() {
                                @Override
                                public void confirm(Dialog dialog, String content) {
                                    dialog.dismiss();
                                    submitPapers();
                                }

                                @Override
                                public void cancel(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                } else {
                    presenter.getAnswer(question.getQuestions().get(viewpager.getCurrentItem()).getPkQuestion(), pkids, question.getQuestions().get(viewpager.getCurrentItem()).getPk_paper());
                }
            }
        } else {
            if (gotostate == 1) {
                viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
            } else if (gotostate == 2) {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
            } else if (gotostate == 3) {
                EventBus.getDefault().postSticky(question);
                Intent intent = new Intent(ExaminationsActivity.this, ExaminationCardActivity.class);
                intent.putExtra("state", 1);
                intent.putExtra("status", status);
                intent.putExtra("type", type);
                intent.putExtra("ifaccess", ifaccess);
                startActivityForResult(intent, 1000);
            } else if (gotostate == 4) {
                List<ExamPaper.Question> questionlist = question.getQuestions();

                int countUnask = getCountUnask(questionlist);

                String titlestring = "";

                if (countUnask != 0) {
                    titlestring = "尚有" + countUnask + "道题未答!";
                } else {
                    titlestring = "已全部作答!";
                }

                DialogUtil.showSubmitDialogs(ExaminationsActivity.this, titlestring, new DialogUtil.NameClickListener() {
                    @Override
                    public void confirm(Dialog dialog, String content) {
                        dialog.dismiss();
                        submitPapers();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        }
        // Always reopens the click gate, even when a getAnswer fetch was just started above.
        ifrestart = true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // RESULT_OK jumps to the chosen position without animation; a missing position
                // extra gives page 0.
                int position = data.getIntExtra("position", 0);
                viewpager.setCurrentItem(position, false);
            }
            // Result 100 from the card is passed on to this activity's caller unchanged, and this
            // page closes.
            if (resultCode == ExaminationCardActivity.SUBMIT_PAPER) {
                setResult(resultCode, data);
                finish();

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止倒计时，避免页面销毁后继续弹窗
        myHandler.removeCallbacksAndMessages(null);
        // The presenter is detached after the countdown is cleared and after the base class has
        // handled onDestroy.
        presenter.detach();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset != 0 && mViewpagerIndex != position && mViewpagerIndex != position) {
        }
    }

    public void gonexts(int position) {
        // position is the 1-based fragment index, so the last question does not move on. Example:
        // with 10 questions, position 10 does nothing and 9 calls gonext.
        if (position != question.getQuestions().size()) {
            gonext();
        }

    }

    public void gonext() {
        // Same flow as the next click, but without the ifrestart gate.
        gotostate = 2;
        ExamPaper.Question question_item = this.question.getQuestions().get(viewpager.getCurrentItem());

        if (type == 5) {
            if (question_item.getQuestionType() == 0 || question_item.getQuestionType() == 1 || question_item.getQuestionType() == 4) {
                if (gotowherestates == 1) {
                    presenter.getAnswer(question_item.getPkQuestion(), pkids, question_item.getPk_paper());
                } else {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                }
            } else if (question_item.getQuestionType() == 6) {
                if (question_item.isFinished()) {
                    Fragment fragment = fragments.get(viewpager.getCurrentItem());
                    ExamsFragment examsFragment = (ExamsFragment) fragment;
                    examsFragment.setexplain(question_item.getAnswer_string(),question_item.getExplain_string());
                }
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
            } else {
                Log.e("gotowhere",""+gotowherestates);
                Fragment fragment = fragments.get(viewpager.getCurrentItem());
                ExamsFragment examsFragment = (ExamsFragment) fragment;
                examsFragment.postanswer();
            }
        } else {
            if (question_item.getQuestionType() == 5 || question_item.getQuestionType() == 2) {
                Fragment fragment = fragments.get(viewpager.getCurrentItem());
                ExamsFragment examsFragment = (ExamsFragment) fragment;
                examsFragment.postanswer();
            } else {


                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
            }
        }

    }

    public void goprevious() {
        // Mirror of gonext for a move back: the same flow as the previous click, without the gate.
        gotostate = 1;
        ExamPaper.Question question_item = this.question.getQuestions().get(viewpager.getCurrentItem());

        if (type == 5) {

            if (question_item.getQuestionType() == 0 || question_item.getQuestionType() == 1 || question_item.getQuestionType() == 4) {
                if (gotowherestates == 1) {
                    presenter.getAnswer(question_item.getPkQuestion(), pkids, question_item.getPk_paper());
                } else {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                }

            } else if (question_item.getQuestionType() == 6) {
                if (question_item.isFinished()) {
                    Fragment fragment = fragments.get(viewpager.getCurrentItem());
                    ExamsFragment examsFragment = (ExamsFragment) fragment;
                    examsFragment.setexplain(question_item.getAnswer_string(),question_item.getExplain_string());
                }
                viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
            } else {


                Fragment fragment = fragments.get(viewpager.getCurrentItem());
                ExamsFragment examsFragment = (ExamsFragment) fragment;
                examsFragment.postanswer();
            }
        } else {
            if (question_item.getQuestionType() == 5 || question_item.getQuestionType() == 2) {
                Fragment fragment = fragments.get(viewpager.getCurrentItem());
                ExamsFragment examsFragment = (ExamsFragment) fragment;
                examsFragment.postanswer();
            } else {


                viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
            }
        }
    }


    @Override
    public void onPageSelected(int position) {
        // Sets the buttons for the selected page: the first page hides previous and submit, the
        // last hides next and shows submit unless status is 2, and middle pages show both arrows.
        if (position == 0) {
            previous.setVisibility(View.GONE);
            next.setVisibility(View.VISIBLE);
            tvSubmitss.setVisibility(View.GONE);
        } else if (position == viewpager.getAdapter().getCount() - 1) {
            next.setVisibility(View.GONE);
            previous.setVisibility(View.VISIBLE);
            if (status != 2) {
                tvSubmitss.setVisibility(View.VISIBLE);
            } else {
                tvSubmitss.setVisibility(View.GONE);
            }
        } else {
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
            tvSubmitss.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Records the page that was current when a drag starts.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {  //正在滑动
            mViewpagerIndex = viewpager.getCurrentItem();
        }
    }

    public void setGotowherestates() {
        // Makes the next type 5 move on question types 0, 1 and 4 fetch the correct answer first.
        // showAnswer sets the flag back to 0.
        gotowherestates = 1;
    }

    /**
     * 提交答案
     */
    private void submitPapers() {
        // Sends the arrangement key stored on the paper and the person key from preferences. Type
        // 5 uses submitPracticePaper and every other type uses submitPaper; the answer arrives in
        // onSuccess or onFailure.
        Map<String, Object> param = new HashMap<>();
        param.put("pkArrange", question.getPkArrange());
        param.put("pkPerson", SharedPreferencesUtil.getPersonpkid(this));

        if (type != 5) {
            ServiceCaller.callCommonService("examService", "submitPaper", param, Method.POST, this);
        } else {
            ServiceCaller.callCommonService("examService", "submitPracticePaper", param, Method.POST, this);
        }
    }

    /**
     * Maps option sequence 1 to 8 onto the letters A to H. Example: seq 3 gives "C"; any other
     * value adds no letter to the answer text.
     */
    public String getStringAnswer(int seq) {
        String answerstring = "";
        switch (seq) {
            case 1:
                answerstring = "A";
                break;
            case 2:
                answerstring = "B";
                break;
            case 3:
                answerstring = "C";
                break;
            case 4:
                answerstring = "D";
                break;
            case 5:
                answerstring = "E";
                break;
            case 6:
                answerstring = "F";
                break;
            case 7:
                answerstring = "G";
                break;
            case 8:
                answerstring = "H";
                break;
        }
        return answerstring;
    }


    @Override
    public void onStartRequest() {
        // Covers the submit request with the loading mask, which onSuccess and onFailure remove.
        showMask();
    }

    @Override
    public void onFailure(JSONObject rawJSON, BusiException exception) {
        // Removes the mask and toasts the server message, or 提交失败 when the message is empty.
        hideMask();
        String msg = exception.getMsg();
        if (TextUtils.isEmpty(msg)) {
            msg = "提交失败";
        }
        ToastUtil.showText(this, msg);
    }

    @Override
    public void onSuccess(JSONObject rawJSON) {
        hideMask();
        boolean isaward = false;
        if (type == 5) {
            isaward = rawJSON.getJSONObject("resultBean").getJSONObject("data").getBooleanValue("is_award");
        }
        Intent intent = new Intent();
        intent.putExtra("is_award", isaward);
        if (isaward) {
            String awardtips = rawJSON.getJSONObject("resultBean").getJSONObject("data").getString("award_tips");

            intent.putExtra("award_tips", awardtips);
        }
        setResult(ExaminationCardActivity.SUBMIT_PAPER, intent);
        finish();

    }

    @Override
    public void onFinish() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        setResult(11);
        finish();
    }

    private int getCountUnask(List<ExamPaper.Question> list) {
        // Counts questions that are not finished; the submit dialogs use this number in their
        // 尚有…道题未答 text, and 0 switches to 已全部作答.
        int count = 0;
        for (ExamPaper.Question queitem : list) {
            if (!queitem.isFinished()) {
                count = count + 1;
            }
        }
        return count;
    }

}

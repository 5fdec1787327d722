/*
 * Shows the answer card for an exam or practice paper and submits the paper. The paper arrives as
 * a sticky EventBus ExamPaper event handled by getData, which lays out one grid cell per question
 * and counts the answered and correct questions. Intent extras set the title and the submit
 * button's text and visibility. Tapping a cell returns its position with RESULT_OK, and a
 * successful submit returns SUBMIT_PAPER with award details. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy.
 */
package net.renvonia.haoyixue.ecp.android.activity.examination;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ExamCardAdapter;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.netmodel.ExamPaper;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationCardActivity extends BaseActivity implements AdapterView.OnItemClickListener, ServiceCallerCallback {

    /**
     * A custom result code that ExaminationActivity checks before forwarding a submission.
     */
    public static final int SUBMIT_PAPER = 100;

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.card_title)
    TextView cardTitle;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.exam_card_grid)
    GridView examCardGrid;
    @BindView(R.id.tv_answer_size)
    TextView tv_answer_size;

    /**
     * Running counters that getData fills; they start at zero for each new activity instance.
     */
    int correct_size = 0;
    int finish_size = 0;

    ExamPaper question;
    int status;
    /**
     * examtype 5 marks a practice paper and selects the title, the submit endpoint and whether
     * correctness and awards are read.
     */
    int examtype;
    boolean ifaccess;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_card);
        ButterKnife.bind(this);

        int state = getIntent().getIntExtra("state", 0);
        status = getIntent().getIntExtra("status", 0);
        examtype = getIntent().getIntExtra("type", 0);
        ifaccess = getIntent().getBooleanExtra("ifaccess", false);
        // Registration comes after binding and the extras because a sticky event can be delivered
        // as soon as the subscriber registers, and getData writes into the bound views by examtype.
        EventBus.getDefault().register(this);

        // state 1 relabels the submit button, and status 2 hides it.
        if (state == 1) {
            submit.setText("提交");
        }
        if (status == 2) {
            submit.setVisibility(View.GONE);
        }
        // Titles by examtype: 5 is practice, 0 is an exam, and 1 is a survey or an evaluation
        // depending on ifaccess; any other value keeps the layout's title.
        if (examtype == 5) {
            cardTitle.setText("随手练");
        } else if(examtype == 0) {
            cardTitle.setText("考试考评");
        }else if(examtype == 1) {
            if(!ifaccess) {
                cardTitle.setText("问卷调查");
            }else {
                cardTitle.setText("五型机关评价");
            }
        }
    }

    @OnClick({R.id.back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Papers flagged as complete may only be submitted once every question is answered
                if (question.isComplete()) {
                    if (Utils.ifAllask(question.getQuestions())) {
                        submitPaper();
                    } else {
                        ToastUtil.showMessage("全部完成才能提交");
                    }
                } else {
                    submitPaper();
                }
                break;
        }
    }

    private void submitPaper() {
        ExamPaper questions = question;
        Map<String, Object> param = new HashMap<>();
        // The server identifies the submission by the paper's arrangement and the stored person
        // id.
        param.put("pkArrange", questions.getPkArrange());
        param.put("pkPerson", SharedPreferencesUtil.getPersonpkid(this));
        // Practice papers go to submitPracticePaper and all others to submitPaper, both as POST
        // through ServiceCaller with this activity as the callback.
        if (examtype != 5) {
            ServiceCaller.callCommonService("examService", "submitPaper", param, Method.POST, this);
        } else {
            ServiceCaller.callCommonService("examService", "submitPracticePaper", param, Method.POST, this);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The grid position equals the question index, which ExaminationActivity uses as the pager
        // page.
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onStartRequest() {
        showMask();
    }

    @Override
    public void onFailure(JSONObject rawJSON, BusiException exception) {
        hideMask();
        String msg = exception.getMsg();
        // A generic failure text is used when the exception carries no message.
        if (TextUtils.isEmpty(msg)) {
            msg = "提交失败";
        }
        ToastUtil.showText(this, msg);
    }

    @Override
    public void onSuccess(JSONObject rawJSON) {
        hideMask();
        boolean isaward = false;
        // The score comes from resultBean.data; only practice submissions read is_award there, for
        // other types is_award stays false.
        if(examtype == 5) {
            isaward = rawJSON.getJSONObject("resultBean").getJSONObject("data").getBooleanValue("is_award");
        }
        Intent intent = new Intent();
        intent.putExtra("score", rawJSON.getJSONObject("resultBean").getJSONObject("data").getIntValue("stu_score"));
        intent.putExtra("is_award", isaward);
        // award_tips is read only when an award was given.
        if(isaward){
            String awardtips = rawJSON.getJSONObject("resultBean").getJSONObject("data").getString("award_tips");
            intent.putExtra("award_tips", awardtips);
        }
        // Returning SUBMIT_PAPER instead of RESULT_OK tells ExaminationActivity to pass the result
        // on and close.
        setResult(SUBMIT_PAPER, intent);
        finish();
    }

    @Override
    public void onFinish() {

    }

    /**
     * Uses the same examtype == 5 test applied elsewhere in this class to mark a practice paper.
     */
    public boolean ifpractic(){
        return examtype == 5;
    }

    /**
     * Because the subscription is sticky, the last posted paper is delivered even if it was posted
     * before this activity registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(ExamPaper examquestion) {
        question = examquestion;
        List<ExamPaper.Question> questions = question.getQuestions();
        ExamCardAdapter adapter = new ExamCardAdapter(questions, this);
        int size = questions.size();
        // Shrink the grid to fit when there are only a few questions
        if(size == 1){
            examCardGrid.setNumColumns(1);
        }else if (size < 5) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) examCardGrid.getLayoutParams();
            params.width = DensityUtils.dip2px(this, size * 40 + (size - 1) * 35);
            examCardGrid.setNumColumns(size);
            examCardGrid.setHorizontalSpacing(DensityUtils.dip2px(this, 30));
        }
        examCardGrid.setAdapter(adapter);
        examCardGrid.setOnItemClickListener(this);



        // The finished and correct flags are counted independently of each other.
        for (ExamPaper.Question question_item : questions) {
            if(question_item.isFinished()) {
                finish_size++;
            }
            if(question_item.isIfcorrect()) {
                correct_size++;
            }
        }
        if(examtype == 5){
            // For practice the wrong count is answered minus correct; for example, 10 questions
            // with 7 answered and 5 correct show 3 unanswered and 7 answered, of which 5 are right
            // and 2 wrong.
            tv_answer_size.setText((questions.size() - finish_size) + "道题未答，"+finish_size+"道题已答(其中"+correct_size+"道正确,"+(finish_size - correct_size)+"道错误）");
        }else {
            tv_answer_size.setText((questions.size() - finish_size) + "道题未答，"+finish_size+"道题已答");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

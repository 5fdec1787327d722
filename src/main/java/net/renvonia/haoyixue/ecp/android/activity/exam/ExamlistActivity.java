/*
 * Screen that lists surveys, exams or practice sets, chosen by the "action" extra it was started
 * with, and opens QuestionSearchActivity for a tapped item. It loads through ExamPresenter, which
 * calls back into the show methods here. Those methods either fill the RecyclerView with an
 * adapter and click handler or swap in the empty text view. When the opened screen returns, the
 * same list is loaded again so it reflects any change. onDestroy detaches the presenter so late
 * network results are ignored.
 */
package net.renvonia.haoyixue.ecp.android.activity.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.HomeQuestionAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeQuestionsAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ExamBean;
import net.renvonia.haoyixue.ecp.android.bean.ExamListBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ExamlistActivity extends BaseActivity implements ExamContract.View {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_exam)
    RecyclerView recyclerExam;
    /**
     * Empty-state text: shown when a load yields no records, and tapping it runs the load again.
     */
    @BindView(R.id.tv_examss)
    TextView tvExamss;
    /**
     * Replaced by a new instance on every downloadData call; onActivityResult and onDestroy act on
     * whichever instance was created last.
     */
    ExamPresenter presenter ;
    /**
     * Read once in onCreate; only "SURVEY", "EXAMIN" and "PRACTC" start a load, and any other
     * value leaves the screen unloaded.
     */
    String actions;
    String titletype;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        // ButterKnife.bind must run after setContentView so the bound views exist before
        // title.setText below.
        ButterKnife.bind(this);
        titletype = getIntent().getStringExtra("title");
        // Both extras come from the caller; actions is compared with equals later, so it must be
        // set before downloadData runs.
        actions = getIntent().getStringExtra("action");
        title.setText(titletype);
        //加载数据
        downloadData();
    }

    /**
     * Back closes the screen; the empty-state text acts as a retry button.
     */
    @OnClick({R.id.btnBack, R.id.tv_examss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_examss:
                //加载数据
                downloadData();
                break;
        }
    }

    private void downloadData() {
        presenter = new ExamPresenter(this);
        // The action string picks exactly one of the three presenter loads, which in turn picks
        // which show method receives the result.
        if (actions.equals("SURVEY")) {
            presenter.loadSurveyData();
        } else if (actions.equals("EXAMIN")) {
            presenter.loadExaminData();
        } else if (actions.equals("PRACTC")) {
            presenter.loadPraticData();
        }
    }

    @Override
    public void showloading() {
        // The mask comes from BaseActivity; the presenter shows it before each request and hides
        // it in both callbacks.
        showMask();
    }

    @Override
    public void hideloading() {
        hideMask();
    }

    @Override
    public void showSurveyData(ExamListBean result) {
        // Each time data arrives, the adapter and layout manager are replaced, so a reload after
        // returning from a question screen rebuilds the list from scratch.
        final List<ExamBean> recordList = result.getData().getRecordList();
        // A null or empty list takes the else branch, hiding the RecyclerView and showing the
        // empty text.
        if (recordList != null && recordList.size() > 0) {
            recyclerExam.setVisibility(View.VISIBLE);
            tvExamss.setVisibility(View.GONE);
            recyclerExam.setLayoutManager(new LinearLayoutManager(this));
            // The survey list passes 1 as the adapter's last argument, where the practice list
            // passes 2.
            HomeQuestionAdapter homeQuestionAdapter = new HomeQuestionAdapter(this, recordList,1);
            recyclerExam.setAdapter(homeQuestionAdapter);

            homeQuestionAdapter.setOnItemClickListener(new HomeQuestionAdapter.ItemClickListener() {
                @Override
                public void onClick(int status, String name, String tishi, int pkid,int type, long examtime,int pk_paper,int position) {
                    // Compares the item's time with the device clock in epoch milliseconds: for
                    // examtime 5000 and a clock of 6000 the else branch runs, which differs only
                    // by adding exam_supply set to 1.
                    if(examtime >= System.currentTimeMillis()){
                        Intent it = new Intent(ExamlistActivity.this, QuestionSearchActivity.class);
                        it.putExtra("exam_status",status);
                        it.putExtra("exam_name",name);
                        it.putExtra("exam_tishi",tishi);
                        it.putExtra("exam_id",pkid);
                        it.putExtra("exam_type",type);
                        // position indexes recordList, the same list handed to the adapter, so the
                        // tapped row and this record match.
                        it.putExtra("show_intro",recordList.get(position).getShow_intro());
                        // Every opened item uses request code 666, and onActivityResult reloads
                        // regardless of the code or result.
                        startActivityForResult(it,666);
                    }else{
                        Intent it = new Intent(ExamlistActivity.this, QuestionSearchActivity.class);
                        it.putExtra("exam_status",status);
                        it.putExtra("exam_supply",1);
                        it.putExtra("exam_name",name);
                        it.putExtra("exam_tishi",tishi);
                        it.putExtra("exam_id",pkid);
                        it.putExtra("exam_type",type);
                        it.putExtra("show_intro",recordList.get(position).getShow_intro());
                        startActivityForResult(it,666);
                    }
                }
            });
        }else{
            recyclerExam.setVisibility(View.GONE);
            tvExamss.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showExaminData(ExamListBean result) {
        List<ExamBean> recordListss = result.getData().getRecordList();
        // The exam list is filtered before display, and the filtered list is both given to the
        // adapter and captured by the click handler, so positions line up.
        final List<ExamBean> recordList = recordListss == null ? null : getRecordLists(recordListss);
        if (recordList != null && recordList.size() > 0) {
            recyclerExam.setVisibility(View.VISIBLE);
            tvExamss.setVisibility(View.GONE);
            recyclerExam.setLayoutManager(new LinearLayoutManager(this));
            HomeQuestionsAdapter homeQuestionsAdapter = new HomeQuestionsAdapter(this, recordList);
            recyclerExam.setAdapter(homeQuestionsAdapter);
            homeQuestionsAdapter.setOnItemClickListener(new HomeQuestionsAdapter.ItemClickListener() {
                @Override
                public void onClick(int status, String name, String tishi, int pkid, int type, long examtime, int pk_paper, int position) {
                    // Unlike the survey list, the cutoff here is the record's own sys_time from
                    // the server rather than the device clock; both branches pass the same extras
                    // except exam_supply.
                    if(examtime >= recordList.get(position).getSys_time()){
                        Intent it = new Intent(ExamlistActivity.this, QuestionSearchActivity.class);
                        it.putExtra("exam_status",status);
                        it.putExtra("exam_name",name);
                        it.putExtra("exam_tishi",tishi);
                        it.putExtra("exam_id",pkid);
                        it.putExtra("exam_type",type);
                        it.putExtra("pk_paper",pk_paper);
                        it.putExtra("end_time",recordList.get(position).getTimeof_end());
                        it.putExtra("continue_time",recordList.get(position).getExam_duration());
                        it.putExtra("sum_score",recordList.get(position).getSum_score());
                        it.putExtra("pass_score",recordList.get(position).getPass_score());
                        it.putExtra("num",recordList.get(position).getQuestion_count());
                        it.putExtra("allow_repeat",recordList.get(position).isAllow_repeat());
                        it.putExtra("show_intro",recordList.get(position).getShow_intro());
                        it.putExtra("pk_pkid",recordList.get(position).getEms_student_id());
                        it.putExtra("need_photo",recordList.get(position).isNeed_photo());
                        it.putExtra("img_url",recordList.get(position).getImg_url());
                        it.putExtra("start_time",recordList.get(position).getTimeof_start());
                        it.putExtra("stu_score",recordList.get(position).getStu_score());
                        startActivityForResult(it,666);
                    }else{
                        Intent it = new Intent(ExamlistActivity.this, QuestionSearchActivity.class);
                        it.putExtra("exam_status",status);
                        it.putExtra("exam_supply",1);
                        it.putExtra("exam_name",name);
                        it.putExtra("exam_tishi",tishi);
                        it.putExtra("exam_id",pkid);
                        it.putExtra("exam_type",type);
                        it.putExtra("pk_paper",pk_paper);
                        it.putExtra("end_time",recordList.get(position).getTimeof_end());
                        it.putExtra("continue_time",recordList.get(position).getExam_duration());
                        it.putExtra("sum_score",recordList.get(position).getSum_score());
                        it.putExtra("pass_score",recordList.get(position).getPass_score());
                        it.putExtra("num",recordList.get(position).getQuestion_count());
                        it.putExtra("allow_repeat",recordList.get(position).isAllow_repeat());
                        it.putExtra("show_intro",recordList.get(position).getShow_intro());
                        it.putExtra("pk_pkid",recordList.get(position).getEms_student_id());
                        it.putExtra("need_photo",recordList.get(position).isNeed_photo());
                        it.putExtra("img_url",recordList.get(position).getImg_url());
                        it.putExtra("start_time",recordList.get(position).getTimeof_start());
                        it.putExtra("stu_score",recordList.get(position).getStu_score());
                        startActivityForResult(it,666);
                    }
                }
            });
        }else{
            recyclerExam.setVisibility(View.GONE);
            tvExamss.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPraticData(ExamListBean result) {
        final List<ExamBean> recordList = result.getData().getRecordList();
        if (recordList != null && recordList.size() > 0) {
            recyclerExam.setVisibility(View.VISIBLE);
            tvExamss.setVisibility(View.GONE);
            recyclerExam.setLayoutManager(new LinearLayoutManager(this));
            HomeQuestionAdapter homeQuestionAdapter = new HomeQuestionAdapter(this, recordList,2);
            recyclerExam.setAdapter(homeQuestionAdapter);

            homeQuestionAdapter.setOnItemClickListener(new HomeQuestionAdapter.ItemClickListener() {
                @Override
                public void onClick(int status, String name, String tishi, int pkid,int type, long examtime, int pk_paper,int position) {
                    // Practice items open with no time check and never carry exam_supply,
                    // allow_repeat, photo or student fields.
                    Intent it = new Intent(ExamlistActivity.this, QuestionSearchActivity.class);
                    it.putExtra("exam_status",status);
                    it.putExtra("exam_name",name);
                    it.putExtra("exam_tishi",tishi);
                    it.putExtra("exam_id",pkid);
                    it.putExtra("exam_type",type);
                    it.putExtra("pk_paper",pk_paper);
                    it.putExtra("end_time",recordList.get(position).getTimeof_end());
                    it.putExtra("continue_time",recordList.get(position).getExam_duration());
                    it.putExtra("sum_score",recordList.get(position).getSum_score());
                    it.putExtra("pass_score",recordList.get(position).getPass_score());
                    it.putExtra("num",recordList.get(position).getQuestion_count());
                    it.putExtra("show_intro",recordList.get(position).getShow_intro());
                    startActivityForResult(it,666);
                }
            });
        }else{
            recyclerExam.setVisibility(View.GONE);
            tvExamss.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErroMessage(String message) {
        // Receives both the server's message and exception messages from the presenter.
        ToastUtil.showMessage(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the presenter's view so that a request still running when the screen closes does
        // not call into this destroyed activity.
        presenter.detach();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from an opened item reloads the current list with the existing presenter,
        // without creating a new one as downloadData does.
        super.onActivityResult(requestCode, resultCode, data);

//        刷新数据
        if (actions.equals("SURVEY")) {
            presenter.loadSurveyData();
        } else if (actions.equals("EXAMIN")) {
            presenter.loadExaminData();
        } else if (actions.equals("PRACTC")) {
            presenter.loadPraticData();
        }
    }

    /**
     * Builds a new list and leaves the server's list unchanged; an empty input gives an empty
     * result, which then shows the empty-state text.
     */
    private List<ExamBean> getRecordLists(List<ExamBean> recordList) {
        List<ExamBean> list = new ArrayList<>();
        for (ExamBean bean: recordList) {
            String arrange_name = bean.getArrange_name();
            // Drops records whose arrange_name contains either marker, matched case-sensitively
            // anywhere in the name: for names "A1" and "xWXJG" only "A1" is kept.
            if (!arrange_name.contains("WXJG") && !arrange_name.contains("RCPJ")) {
                list.add(bean);
            }
        }

        return list;
    }
}

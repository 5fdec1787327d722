/*
 * Lists the student's exam arrangements and opens QuestionSearchActivity for the one tapped.
 * onActivityCreated loads data through an ExamPresenter only when no list is held yet, and
 * pull-to-refresh loads again through the same path. The presenter answers through the
 * ExamContract.View methods, and showExaminData is the one that builds the list. Entries whose
 * arrangement name contains WXJG or RCPJ are dropped before display, and the adapter and the click
 * handler both use that filtered list. When the opened activity returns, the list is loaded again.
 */
package net.renvonia.haoyixue.ecp.android.fragment.examination;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.exam.ExamContract;
import net.renvonia.haoyixue.ecp.android.activity.exam.ExamPresenter;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.adapter.HomeQuestionsAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ExamBean;
import net.renvonia.haoyixue.ecp.android.bean.ExamListBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ExamlistFragment extends Fragment implements ExamContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.btn_back)
    TextView btnBack;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.edit)
    TextView edit;


    @BindView(R.id.recycler_exam)
    RecyclerView recyclerExam;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.tv_examss)
    TextView tvExamss;

    private MainActivity activity;
    /**
     * Inflated once and returned again by later onCreateView calls.
     */
    private View view;
    Unbinder unbinder;

    /**
     * Chooses which presenter load downloadData calls; with EXAMIN set here, loadExaminData runs.
     */
    String actions = "EXAMIN";

    ExamPresenter presenter;
    /**
     * The last list from the server, before filtering.
     */
    List<ExamBean> recordListss = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_exam_list, container, false);
        }
        // Bound on every call, because onDestroyView unbinds and ButterKnife then clears the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MainActivity) getActivity();
        btnBack.setVisibility(View.GONE);
        // The check looks at the unfiltered list. A held list whose entries were all filtered out
        // still skips the request, while an empty answer from the server loads again.
        if (recordListss.size() == 0) {
            downloadData();
        }

        refreshLayout.setColorSchemeColors(activity.getResources().getColor(R.color.labelBgColor));
        refreshLayout.setOnRefreshListener(this);
    }

    private void downloadData() {
        // A new presenter is made for each load; the field keeps the latest one for onDestroyView
        // and onActivityResult.
        presenter = new ExamPresenter(this);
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
        // refreshLayout is null once ButterKnife unbinds in onDestroyView, so a late call changes
        // nothing.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideloading() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

    }

    /**
     * 服务问卷
     */
    @Override
    public void showSurveyData(ExamListBean result) {

    }

    /**
     * 正卷显示
     */
    @Override
    public void showExaminData(ExamListBean result) {
        recordListss = result.getData().getRecordList();
        // A missing record list is treated as empty, which leads to the empty-state text below.
        if (recordListss == null) recordListss = new ArrayList<>();


        // Display, adapter and click lookups all index this filtered list, so an adapter position
        // maps to the same entry here.
        final List<ExamBean> recordList = getRecordLists(recordListss);
        if (recordList != null && recordList.size() > 0) {
            recyclerExam.setVisibility(View.VISIBLE);
            tvExamss.setVisibility(View.GONE);
            // A new layout manager and adapter replace the previous ones on every load.
            recyclerExam.setLayoutManager(new LinearLayoutManager(activity));
            final HomeQuestionsAdapter homeQuestionsAdapter = new HomeQuestionsAdapter(activity, recordList);
            recyclerExam.setAdapter(homeQuestionsAdapter);
            homeQuestionsAdapter.setOnItemClickListener(new HomeQuestionsAdapter.ItemClickListener() {
                @Override
                public void onClick(int status, String name, String tishi, int pkid, int type,
                                    long examtime, int pk_paper, int position) {
                    // Both branches send the same extras; only when examtime is before the entry's
                    // sys_time is exam_supply 1 added. Example: examtime 1000 with sys_time 900
                    // takes the first branch, and examtime 800 with sys_time 900 takes the second.
                    if (examtime >= recordList.get(position).getSys_time()) {
                        Intent it = new Intent(activity, QuestionSearchActivity.class);
                        it.putExtra("exam_status", status);
                        it.putExtra("exam_name", name);
                        it.putExtra("exam_tishi", tishi);
                        it.putExtra("exam_id", pkid);
                        it.putExtra("exam_type", type);
                        it.putExtra("pk_paper", pk_paper);
                        it.putExtra("end_time", recordList.get(position).getTimeof_end());
                        it.putExtra("continue_time", recordList.get(position).getExam_duration());
                        it.putExtra("sum_score", recordList.get(position).getSum_score());
                        it.putExtra("pass_score", recordList.get(position).getPass_score());
                        it.putExtra("num", recordList.get(position).getQuestion_count());
                        it.putExtra("allow_repeat", recordList.get(position).isAllow_repeat());
                        it.putExtra("show_intro", recordList.get(position).getShow_intro());
                        it.putExtra("pk_pkid", recordList.get(position).getEms_student_id());
                        it.putExtra("need_photo", recordList.get(position).isNeed_photo());
                        it.putExtra("img_url", recordList.get(position).getImg_url());
                        it.putExtra("start_time", recordList.get(position).getTimeof_start());
                        it.putExtra("stu_score", recordList.get(position).getStu_score());
                        // Request code 666; onActivityResult reloads whatever code or result comes
                        // back.
                        startActivityForResult(it, 666);
                    } else {
                        Intent it = new Intent(activity, QuestionSearchActivity.class);
                        it.putExtra("exam_status", status);
                        it.putExtra("exam_supply", 1);
                        it.putExtra("exam_name", name);
                        it.putExtra("exam_tishi", tishi);
                        it.putExtra("exam_id", pkid);
                        it.putExtra("exam_type", type);
                        it.putExtra("pk_paper", pk_paper);
                        it.putExtra("end_time", recordList.get(position).getTimeof_end());
                        it.putExtra("continue_time", recordList.get(position).getExam_duration());
                        it.putExtra("sum_score", recordList.get(position).getSum_score());
                        it.putExtra("pass_score", recordList.get(position).getPass_score());
                        it.putExtra("num", recordList.get(position).getQuestion_count());
                        it.putExtra("allow_repeat", recordList.get(position).isAllow_repeat());
                        it.putExtra("show_intro", recordList.get(position).getShow_intro());
                        it.putExtra("pk_pkid", recordList.get(position).getEms_student_id());
                        it.putExtra("need_photo", recordList.get(position).isNeed_photo());
                        it.putExtra("img_url", recordList.get(position).getImg_url());
                        it.putExtra("start_time", recordList.get(position).getTimeof_start());
                        it.putExtra("stu_score", recordList.get(position).getStu_score());
                        startActivityForResult(it, 666);
                    }
                }
            });
        } else {
            // When no entries are left after filtering, the tvExamss view is shown instead of the
            // list.
            recyclerExam.setVisibility(View.GONE);
            tvExamss.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPraticData(ExamListBean result) {

    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields, which is why the loading methods check refreshLayout for
        // null.
        unbinder.unbind();
        if (presenter != null) {
            // Detaches the latest presenter from this view when one was created.
            presenter.detach();
        }
    }

    /**
     * 过滤掉名称含 WXJG 或 RCPJ 的安排
     */
    private List<ExamBean> getRecordLists(List<ExamBean> recordList) {
        // Input order is kept. Each entry must have a non-null arrange_name, since contains is
        // called on it. Example: names A1, A-WXJG and B2 yield A1 and B2.
        List<ExamBean> list = new ArrayList<>();
        for (ExamBean bean : recordList
                ) {
            String arrange_name = bean.getArrange_name();
            if (arrange_name.contains("WXJG") || arrange_name.contains("RCPJ")) {

            } else {
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for any request and result code, through the presenter made by the last
        // downloadData call.
        super.onActivityResult(requestCode, resultCode, data);

        // 返回后重新加载考试列表
        presenter.loadExaminData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same load path and creates a new presenter each time.
        downloadData();
    }
}

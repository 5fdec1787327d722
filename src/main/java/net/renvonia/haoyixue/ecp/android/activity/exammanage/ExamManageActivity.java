/*
 * Shows the people assigned to one exam arrangement in a paged, pull-to-refresh list, or the
 * practice records when the intent's "type" is 5. Every query goes through ExamManagePresenter,
 * which reports back through the View callbacks showloadData or showPracticData. The fields page,
 * endpage, status and type are shared by onCreate, the refresh listener, the status filter clicks
 * and the search box, and they decide which request is sent and whether a response replaces the
 * list or is appended to it. A record click opens a dialog that asks the presenter to reset or
 * force-submit that person's exam.
 */
package net.renvonia.haoyixue.ecp.android.activity.exammanage;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ExamManageAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.PracticeExamAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ExamBeanManage;
import net.renvonia.haoyixue.ecp.android.bean.PracticBeanManage;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * 考试管理
 */
public class ExamManageActivity extends BaseActivity implements ExamManageContract.View,TextView.OnEditorActionListener{


    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.check_all)
    ImageView checkAll;
    @BindView(R.id.check_unanswer)
    ImageView checkUnanswer;
    @BindView(R.id.check_answering)
    ImageView checkAnswering;
    @BindView(R.id.check_complete)
    ImageView checkComplete;
    @BindView(R.id.check_quit)
    ImageView checkQuit;
    @BindView(R.id.check_finish)
    ImageView checkFinish;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_unanswer)
    TextView tvUnanswer;
    @BindView(R.id.tv_answering)
    TextView tvAnswering;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.linear_01)
    LinearLayout linear01;
    @BindView(R.id.linear_02)
    LinearLayout linear02;
    @BindView(R.id.recycler_exammanage)
    RecyclerView recyclerExammanage;
    @BindView(R.id.swipest)
    TwinklingRefreshLayout swipest;
    /**
     * Holds the most recent exam response. The option dialog reads a record from it by list
     * position, so it must be set before any record can be clicked.
     */
    ExamBeanManage.DataBean data;
    ExamManagePresenter presenter;
    String exam_name;//考试名称
    /**
     * Read from the "exam_id" extra, but always sent to the presenter under the "pk_arrange" key.
     */
    int pkid;
    int pk_paper;
    /**
     * When this is 5, the screen runs in practice mode: the status filters are hidden and
     * loadPracticData is used in place of loadData.
     */
    int type;
    /**
     * The next page to request. It is reset to 1 for every new query and raised by one only after
     * a response has been shown.
     */
    int page;//分页数
    /**
     * "5" means no status filter, so no "exam_status" key is sent. The values "0" to "4" are sent
     * as "exam_status" and are set by the filter clicks in onViewClicked.
     */
    String status = "5";
    /**
     * The term of the latest search, sent as "text" by load-more. Empty when no search is active.
     */
    String searchText = "";
    /**
     * The last page index reported by the server in the latest response. Load-more compares page
     * against it to know when to stop.
     */
    int endpage;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.ed_search_exam)
    EditText edSearchExam;
    /**
     * The option labels for the record dialog. The dialog matches a choice by comparing its text
     * with these strings.
     */
    List<String> edlist;//下拉选项
    @BindView(R.id.tv_refreshs)
    TextView tv_refreshs;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_manage);
        ButterKnife.bind(this);
        // Missing int extras default to 0, so without "type" the screen takes the exam branch and
        // sends 0 for any missing paper or arrangement id.
        type = getIntent().getIntExtra("type",0);
        pk_paper = getIntent().getIntExtra("pk_paper",0);
        exam_name = getIntent().getStringExtra("exam_name");
        pkid = getIntent().getIntExtra("exam_id",0);
        page = 1;
        title.setText(exam_name);
        presenter = new ExamManagePresenter(this);
        // Practice mode hides both filter rows, because the status filters only issue exam
        // queries.
        if (type==5){
            linear01.setVisibility(View.GONE);
            linear02.setVisibility(View.GONE);
            Map<String, String> parm = new HashMap<>();
            parm.put("pk_paper", "" + pk_paper);
            parm.put("pk_arrange", ""+pkid);
            // The page parameter is the page number joined to ".15" as text, so page 1 gives
            // "1.15" and page 2 gives "2.15".
            parm.put("_p",page+".15");
            presenter.loadPracticData(parm);
        }else {
            Map<String, String> parm = new HashMap<>();
            parm.put("pk_paper", "" + pk_paper);
            parm.put("pk_arrange", ""+pkid);
            parm.put("_p",page+".15");
            presenter.loadData(parm);
        }
        // Pressing search on the keyboard is handled by onEditorAction further down.
        edSearchExam.setOnEditorActionListener(this);
        // 下拉刷新上啦加载
        swipest.setHeaderView(new ProgressLayout(this));
        swipest.setBottomView(new LoadingView(this));
        // Pull-down restarts the current query from page 1, and pull-up requests the next page.
        // Both keep the active mode and status filter.
        swipest.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                searchText = "";
                // Load-more is turned back on here because it was turned off once the last page
                // was reached.
                swipest.setEnableLoadmore(true);
                if (type==5){
                    Map<String, String> parm = new HashMap<>();
                    parm.put("pk_paper", "" + pk_paper);
                    parm.put("pk_arrange", ""+pkid);
                    parm.put("_p",page+".15");
                    presenter.loadPracticData(parm);
                }else if (status.equals("5")){
                    Map<String, String> parm = new HashMap<>();
                    parm.put("pk_paper", "" + pk_paper);
                    parm.put("pk_arrange", ""+pkid);
                    parm.put("_p",page+".15");
                    presenter.loadData(parm);
                }else {
                    Map<String, String> parm = new HashMap<>();
                    parm.put("pk_paper", "" + pk_paper);
                    parm.put("pk_arrange", ""+pkid);
                    parm.put("_p",page+".15");
                    parm.put("exam_status",status);
                    presenter.loadData(parm);
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (type ==5) {
                    // Paging stops after the last page has been appended. For example, with
                    // endpage 3, pages 1, 2 and 3 each raise page by one, leaving it at 4, which
                    // equals endpage+1. Load-more is then finished and turned off until a refresh
                    // or a filter change.
                    if (page ==endpage+1) {
                        ToastUtil.showMessage("已加载到最后一页");
                        swipest.finishLoadmore();
                        swipest.setEnableLoadmore(false);
                    }else {
                        Map<String, String> parm = new HashMap<>();
                        parm.put("pk_paper", "" + pk_paper);
                        parm.put("pk_arrange", ""+pkid);
                        parm.put("_p",page+".15");
                        if (!searchText.equals("")) parm.put("text", searchText);
                        presenter.loadPracticData(parm);}
                }
                else {
                    if (page ==endpage+1) {
                        ToastUtil.showMessage("已加载到最后一页");
                        swipest.finishLoadmore();
                        swipest.setEnableLoadmore(false);
                    } else if (status.equals("5")) {
                        Map<String, String> parm = new HashMap<>();
                        parm.put("pk_paper", "" + pk_paper);
                        parm.put("pk_arrange", ""+pkid);
                        parm.put("_p",page+".15");
                        if (!searchText.equals("")) parm.put("text", searchText);
                        presenter.loadData(parm);
                    } else {
                        Map<String, String> parm = new HashMap<>();
                        parm.put("pk_paper", "" + pk_paper);
                        parm.put("pk_arrange", ""+pkid);
                        parm.put("_p",page+".15");
                        parm.put("exam_status", status);
                        if (!searchText.equals("")) parm.put("text", searchText);
                        presenter.loadData(parm);
                    }
                }
            }
        });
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
    public void showloadData(ExamBeanManage result) {
        // Keeps the whole response so that the dialog can look up records, and updates endpage
        // before the page checks below run. A later page keeps the list shown so far (the one the
        // adapter appends to), so positions past the first page find their records.
        List<ExamBeanManage.DataBean.PersonlistBean.RecordListBean> shown = data == null ? null : data.getPersonlist().getRecordList();
        data = result.getData();
        endpage = data.getPersonlist().getEndPageIndex();
        final List<ExamBeanManage.DataBean.PersonlistBean.RecordListBean> recordList = data.getPersonlist().getRecordList();
        final ExamManageAdapter examManageAdapter = new ExamManageAdapter(this,recordList);
        // A page-1 response starts a new list with a fresh adapter. Any later page is appended to
        // the adapter already on the RecyclerView, so a page-1 response with records must have put
        // an ExamManageAdapter there first.
        if (page==1) {
            if (recordList.size() !=0) {
                recyclerExammanage.setVisibility(View.VISIBLE);
                tv_refreshs.setVisibility(View.GONE);
                recyclerExammanage.setLayoutManager(new LinearLayoutManager(this));
                // page only moves forward when the first page has records. An empty result leaves
                // page at 1 and shows the empty-state text in place of the list.
                page = page + 1;
                swipest.finishRefreshing();
                recyclerExammanage.setAdapter(examManageAdapter);
            }else {
                recyclerExammanage.setVisibility(View.GONE);
                tv_refreshs.setVisibility(View.VISIBLE);
                swipest.finishRefreshing();
            }
        }
        else {
                // The cast below requires the adapter on the list to be an ExamManageAdapter,
                // which holds while type is not 5.
                page = page + 1;
                RecyclerView.Adapter recyclerAdapter = recyclerExammanage.getAdapter();
                ExamManageAdapter adapter = (ExamManageAdapter) recyclerAdapter;
                adapter.addData(recordList);
                data.getPersonlist().setRecordList(shown);
                swipest.finishLoadmore();
        }
        // The status counts are refreshed from every response, whatever filter or page was
        // requested.
        tvAll.setText("所有（"+data.getStatusMap().getAlls()+"）");
        tvUnanswer.setText("未答题（"+data.getStatusMap().getUnanswer()+"）");
        tvAnswering.setText("答题中（"+data.getStatusMap().getAnswering()+"）");
        tvComplete.setText("已完成（"+data.getStatusMap().getCompletes()+"）");
        tvQuit.setText("中途退出（"+data.getStatusMap().getQuit()+"）");
        tvFinish.setText("已阅卷（"+data.getStatusMap().getFinishs()+"）");
        // Each record click rebuilds the two options and opens the dialog for that list position.
        examManageAdapter.setListener(new ExamManageAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                edlist = new ArrayList<>();
                edlist.add("重新考试");
                edlist.add("强制交卷");
                showChooseCollegeDialog(edlist,position);
            }
        });
    }

    @Override
    public void showSuccess() {
        ToastUtil.showMessage("设置成功");
    }

    @Override
    public void showErroMessage(String message) {
        ToastUtil.showMessage(message);
    }

    /**
     * Works like showloadData for practice records, but endpage and the records come straight from
     * the data object, and there are no status counts and no record click handling.
     */
    @Override
    public void showPracticData(PracticBeanManage result) {
        PracticBeanManage.DataBean data = result.getData();
        endpage = data.getEndPageIndex();
        final List<PracticBeanManage.DataBean.RecordListBean> recordList = data.getRecordList();
        if (page==1) {
            // As in the exam case, an empty first page shows the empty-state text and leaves page
            // at 1.
            if (recordList.size()>0) {
                recyclerExammanage.setVisibility(View.VISIBLE);
                tv_refreshs.setVisibility(View.GONE);
                recyclerExammanage.setLayoutManager(new LinearLayoutManager(this));
                page = page + 1;
                swipest.finishRefreshing();
                recyclerExammanage.setAdapter(new PracticeExamAdapter(this, recordList));
            }else {
                recyclerExammanage.setVisibility(View.GONE);
                tv_refreshs.setVisibility(View.VISIBLE);
                swipest.finishRefreshing();
        }
    }
        else {
        page = page + 1;
        RecyclerView.Adapter recyclerAdapter = recyclerExammanage.getAdapter();
        // Appending requires that a PracticeExamAdapter was set by an earlier page-1 practice
        // response.
        PracticeExamAdapter adapters = (PracticeExamAdapter) recyclerAdapter;
        adapters.addData(recordList);
        swipest.finishLoadmore();
    }
    }

    /**
     * Each filter follows the same steps: set status, reset page to 1, highlight only its own
     * checkbox, send a page-1 query and turn load-more back on. Later refreshes, load-mores and
     * searches reuse the status that was set here.
     */
    @OnClick({R.id.btnBack, R.id.check_all, R.id.check_unanswer, R.id.check_answering, R.id.check_complete, R.id.check_quit, R.id.check_finish})
    public void onViewClicked(View view) {
        searchText = "";
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.check_all://所有
                status = "5";
                page = 1;
                checkAll.setImageResource(R.drawable.checkbox_yellow);
                checkUnanswer.setImageResource(R.drawable.checkbox_un);
                checkAnswering.setImageResource(R.drawable.checkbox_un);
                checkComplete.setImageResource(R.drawable.checkbox_un);
                checkQuit.setImageResource(R.drawable.checkbox_un);
                checkFinish.setImageResource(R.drawable.checkbox_un);
                // The "all" filter sends no "exam_status", which matches the status "5" handling
                // in the refresh and search paths.
                Map<String, String> parm = new HashMap<>();
                parm.put("pk_paper", "" + pk_paper);
                parm.put("pk_arrange", ""+pkid);
                parm.put("_p",page+".15");
                presenter.loadData(parm);
                swipest.setEnableLoadmore(true);
                break;
            case R.id.check_unanswer://未答题
                status = "0";
                page = 1;
                checkAll.setImageResource(R.drawable.checkbox_un);
                checkUnanswer.setImageResource(R.drawable.checkbox_yellow);
                checkAnswering.setImageResource(R.drawable.checkbox_un);
                checkComplete.setImageResource(R.drawable.checkbox_un);
                checkQuit.setImageResource(R.drawable.checkbox_un);
                checkFinish.setImageResource(R.drawable.checkbox_un);
                Map<String, String> parms = new HashMap<>();
                parms.put("pk_paper", "" + pk_paper);
                parms.put("pk_arrange", ""+pkid);
                parms.put("_p",page+".15");
                // The literal status sent here equals the value just stored in status, so later
                // pages ask for the same filter.
                parms.put("exam_status", "0");
                presenter.loadData(parms);
                swipest.setEnableLoadmore(true);
                break;
            case R.id.check_answering://答题中
                status = "1";
                page = 1;
                checkAll.setImageResource(R.drawable.checkbox_un);
                checkUnanswer.setImageResource(R.drawable.checkbox_un);
                checkAnswering.setImageResource(R.drawable.checkbox_yellow);
                checkComplete.setImageResource(R.drawable.checkbox_un);
                checkQuit.setImageResource(R.drawable.checkbox_un);
                checkFinish.setImageResource(R.drawable.checkbox_un);
                Map<String, String> parms1 = new HashMap<>();
                parms1.put("pk_paper", "" + pk_paper);
                parms1.put("pk_arrange", ""+pkid);
                parms1.put("_p",page+".15");
                parms1.put("exam_status", "1");
                presenter.loadData(parms1);
                swipest.setEnableLoadmore(true);
                break;
            case R.id.check_complete://已完成
                status = "2";
                page = 1;
                checkAll.setImageResource(R.drawable.checkbox_un);
                checkUnanswer.setImageResource(R.drawable.checkbox_un);
                checkAnswering.setImageResource(R.drawable.checkbox_un);
                checkComplete.setImageResource(R.drawable.checkbox_yellow);
                checkQuit.setImageResource(R.drawable.checkbox_un);
                checkFinish.setImageResource(R.drawable.checkbox_un);
                Map<String, String> parms2 = new HashMap<>();
                parms2.put("pk_paper", "" + pk_paper);
                parms2.put("pk_arrange", ""+pkid);
                parms2.put("_p",page+".15");
                parms2.put("exam_status", "2");
                presenter.loadData(parms2);
                swipest.setEnableLoadmore(true);
                break;
            case R.id.check_quit://中途退出
                status = "3";
                page = 1;
                checkAll.setImageResource(R.drawable.checkbox_un);
                checkUnanswer.setImageResource(R.drawable.checkbox_un);
                checkAnswering.setImageResource(R.drawable.checkbox_un);
                checkComplete.setImageResource(R.drawable.checkbox_un);
                checkQuit.setImageResource(R.drawable.checkbox_yellow);
                checkFinish.setImageResource(R.drawable.checkbox_un);
                Map<String, String> parms3 = new HashMap<>();
                parms3.put("pk_paper", "" + pk_paper);
                parms3.put("pk_arrange", ""+pkid);
                parms3.put("_p",page+".15");
                parms3.put("exam_status", "3");
                presenter.loadData(parms3);
                swipest.setEnableLoadmore(true);
                break;
            case R.id.check_finish://已阅卷
                status = "4";
                page = 1;
                checkAll.setImageResource(R.drawable.checkbox_un);
                checkUnanswer.setImageResource(R.drawable.checkbox_un);
                checkAnswering.setImageResource(R.drawable.checkbox_un);
                checkComplete.setImageResource(R.drawable.checkbox_un);
                checkQuit.setImageResource(R.drawable.checkbox_un);
                checkFinish.setImageResource(R.drawable.checkbox_yellow);
                Map<String, String> parms4 = new HashMap<>();
                parms4.put("pk_paper", "" + pk_paper);
                parms4.put("pk_arrange", ""+pkid);
                parms4.put("_p",page+".15");
                parms4.put("exam_status", "4");
                presenter.loadData(parms4);
                swipest.setEnableLoadmore(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter when the activity is destroyed, so that it stops holding this
        // view.
        presenter.detach();
    }
    /**
     * Turns the dialog choice into a status code for setExamStatus: "重新考试" sends 0 and "强制交卷"
     * sends 2. The arguments are passed in the order arrangement, record pkid, student, code, and
     * all three ids come from the record at recycler_position in data.
     */
    private void showChooseCollegeDialog(List<String> message, final int recycler_position) {
        DialogUtil.DialogParamListener listener = new DialogUtil.DialogParamListener() {
            @Override
            public void positionClick(Dialog dialog, int position) {
                // The match is on label text, so these strings must stay identical to the ones
                // added to edlist in showloadData.
                if (edlist.get(position).equals("重新考试")){
                    dialog.cancel();
                    int pk_arrange = data.getPersonlist().getRecordList().get(recycler_position).getPk_arrange();
                    int pk_student = data.getPersonlist().getRecordList().get(recycler_position).getPk_student();
                    // This local pkid shadows the field and holds the clicked record's own id, not
                    // the arrangement id that was read from the intent.
                    int pkid = data.getPersonlist().getRecordList().get(recycler_position).getPkid();
                    presenter.setExamStatus(pk_arrange,pkid,pk_student,0);
                }
                else if (edlist.get(position).equals("强制交卷")){
                    dialog.cancel();
                    int pk_arrange = data.getPersonlist().getRecordList().get(recycler_position).getPk_arrange();
                    int pk_student = data.getPersonlist().getRecordList().get(recycler_position).getPk_student();
                    int pkid = data.getPersonlist().getRecordList().get(recycler_position).getPkid();
                    presenter.setExamStatus(pk_arrange,pkid,pk_student,2);
                }
            }

            @Override
            public void cancelClick(Dialog dialog) {
                // Cancelling only closes the dialog and sends nothing.
                dialog.cancel();
            }
        };
        // DialogUtil shows the labels as a vertical list, and positionClick receives the index of
        // the chosen label.
        DialogUtil.showVerticalVariableParameter(this, message, listener);
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled here. Any other action returns false so
        // that default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (v.getText().toString()!=null && !v.getText().toString().equals("")){
                String str = v.getText().toString();
                searchText = str;
                page = 1;
                // The box is cleared once the term is saved. Load-more keeps sending the saved
                // term until a refresh or a filter change.
                v.setText("");
                // A search starts again from page 1 in the current mode and under the current
                // status filter, with the term added as "text".
                if (type ==5){
                    Map<String, String> parm = new HashMap<>();
                    parm.put("pk_paper", "" + pk_paper);
                    parm.put("pk_arrange", ""+pkid);
                    parm.put("_p",page+".15");
                    parm.put("text",str);
                    presenter.loadPracticData(parm);
                } else if (status.equals("5")){
                    Map<String, String> parm = new HashMap<>();
                    parm.put("pk_paper", "" + pk_paper);
                    parm.put("pk_arrange", ""+pkid);
                    parm.put("_p",page+".15");
                    parm.put("text",str);
                    presenter.loadData(parm);
                }else {
                    Map<String, String> parm = new HashMap<>();
                    parm.put("pk_paper", "" + pk_paper);
                    parm.put("pk_arrange", ""+pkid);
                    parm.put("_p",page+".15");
                    parm.put("exam_status",status);
                    parm.put("text",str);
                    presenter.loadData(parm);
                }
                // Returning true consumes the search action after the request has been sent.
                return true;
            }else {
                // Empty input sends no request. It only shows a toast and falls through to return
                // false.
                ToastUtil.showMessage("搜索内容为空");
            }
        }
        return false;
    }
}

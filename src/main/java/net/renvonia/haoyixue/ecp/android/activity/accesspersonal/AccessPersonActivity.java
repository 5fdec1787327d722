/*
 * Shows a yearly assessment list and lets the user step between years and open individual records.
 * On create it binds views, reads the "title" extra, builds the presenter and requests the current
 * calendar year's list, then labels the year selector with the previous year. The presenter
 * answers through showAccessList, which fills three count labels and shows either a summary
 * adapter or the per-record list. Year changes and returns from QuestionSearchActivity (request
 * code 666) all reload through onTimeChange. The hasback flag links those returns to the next
 * load.
 */
package net.renvonia.haoyixue.ecp.android.activity.accesspersonal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.HomeQuestionAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.HomeQuestionitemAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ExamBean;
import net.renvonia.haoyixue.ecp.android.bean.ExamListBean;
import net.renvonia.haoyixue.ecp.android.bean.MonthChain;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class AccessPersonActivity extends BaseActivity implements AccessPersonContract.View {


    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.left_arrow)
    ImageView leftArrow;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right_arrow)
    ImageView rightArrow;
    @BindView(R.id.recyclerList)
    RecyclerView recyclerList;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tv02)
    TextView tv02;
    @BindView(R.id.tv03)
    TextView tv03;

    private MonthChain currentMonth;

    AccessPersonPresenter presenter;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    /**
     * Sentinel meaning "not set yet": initmonth replaces -100 with the calendar year Y, and the
     * label then reads Y-1.
     */
    private int currentYear = -100;

    /**
     * Set by onActivityResult so the next showAccessList opens the record list directly instead of
     * the summary; showAccessList clears it once used.
     */
    private boolean hasback = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesslist);
        // Binding must come before init and initmonth, because both write to the bound title and
        // time views.
        ButterKnife.bind(this);
        init();
        initmonth();
    }

    @OnClick({R.id.btnBack, R.id.left_arrow, R.id.time, R.id.right_arrow,R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.left_arrow:
                // The request uses currentYear while the label shows currentYear-1; with
                // currentYear Y, one left click requests Y-1 and displays Y-2.
                currentYear=currentYear-1;
                time.setText((currentYear-1)+"年度");
                onTimeChange(currentYear, 0);
                break;
            case R.id.time:
                break;
            case R.id.right_arrow:
                currentYear = currentYear + 1;
                time.setText((currentYear-1) + "年度");
                onTimeChange(currentYear, 0);
                break;
            case R.id.tv_refresh:
                // Jumps back to the calendar year and requests that year's list again.
                currentYear = Calendar.getInstance().get(Calendar.YEAR);
                time.setText((currentYear-1) + "年度");
                onTimeChange(currentYear, 0);
                break;

        }
    }

    private void init() {
        String titlestring=getIntent().getStringExtra("title");
        title.setText(titlestring);
        presenter=new AccessPersonPresenter(this);
        String year=""+Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // The year goes to the server as a string, and "1.100" is passed unchanged as the page
        // argument.
        presenter.getAccessList(year,"1.100");
    }

    private void initmonth() {
        Calendar calendar = Calendar.getInstance();
        if (currentYear == -100) {
            currentYear = calendar.get(Calendar.YEAR);
        }

        // The assessment shown is always for the year before currentYear
        time.setText((currentYear-1) + "年度");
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
    public void showErrorToast(String s) {
        ToastUtil.showMessage(s);
    }


    @Override
    public void showAccessList(final ExamListBean result) {

        // A null or empty record list takes the else branch, which hides the list, shows the
        // refresh prompt and zeroes all three counts.
        if (result.getData().getRecordList() != null && result.getData().getRecordList().size() > 0) {
            recyclerList.setVisibility(View.VISIBLE);
            tvRefresh.setVisibility(View.GONE);

            final List<ExamBean> recordList = result.getData().getRecordList();
            // Example: with 10 records of which 3 have status 2, tv01 shows 10, tv03 shows 3 and
            // tv02 shows 10-3=7.
            tv01.setText("总人数\n" + recordList.size());
            tv03.setText("已评价\n" + getEvaluatedCount(recordList));
            tv02.setText("待评价\n" + (recordList.size() - getEvaluatedCount(recordList)));

            recyclerList.setLayoutManager(new LinearLayoutManager(this));
            // The summary adapter gets the label year (currentYear-1) as text; the record adapter
            // gets the records and the constant 1.
            final HomeQuestionitemAdapter homeQuestionitemAdapter = new HomeQuestionitemAdapter(this,currentYear-1+"");
            final HomeQuestionAdapter homeQuestionAdapter = new HomeQuestionAdapter(this, recordList,1);
            // After a return from QuestionSearchActivity, skip the summary and show the records at
            // once; clearing the flag makes later loads start at the summary again.
            if (hasback) {
                showSecondList(homeQuestionAdapter, recordList);
                hasback = false;
            } else {
                recyclerList.setAdapter(homeQuestionitemAdapter);

                homeQuestionitemAdapter.setOnItemClickListener(new HomeQuestionitemAdapter.ItemClickListener() {
                    @Override
                    public void onClick() {
                        showSecondList(homeQuestionAdapter,recordList);
                    }
                });
            }


        } else {

            recyclerList.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.VISIBLE);
            tv01.setText("总人数\n0");
            tv03.setText("已评价\n0");
            tv02.setText("待评价\n0");

        }
    }

    /**
     * On a pick from the time picker, sets currentYear and advances currentMonth through getNext
     * until its month equals the picked one. It writes "year" or "year+month" (month 0 omits the
     * month) into the given view and reloads.
     */
    private void showWheelView(final TextView time) {
        DialogUtil.showTimePicker(this, new DialogUtil.TimeChangeListener() {
            @Override
            public void onTimeChange(int year, int month) {
                currentYear = year;
                while (currentMonth.getCurrentMonth() != month) {
                    currentMonth = currentMonth.getNext();
                }
                String timeYearMonth = currentYear + "年";
                if (month != 0) {
                    timeYearMonth = timeYearMonth  + month + "月";
                }
                time.setText(timeYearMonth);
                onTimeChange(year, month);
            }
        });
    }

    /**
     * Only the year reaches the presenter, so calls with month 0 or 1 send the same query.
     */
    public void onTimeChange(int year, int month) {
        String years = "" + year;
        String monthText = "" + month;
        presenter.getAccessList(years,"1.100");
    }


    /**
     * Records with any status other than 2 end up in the pending count in showAccessList.
     */
    private int getEvaluatedCount(List<ExamBean> recordList) { //获取已评价数量

        int i = 0;
        for (ExamBean examben : recordList) {
            if (examben.getExam_status()==2) {
                i++;
            }

        }
        return i;
    }
    /**
     * Rewrites each record's arrange name in place to its third dash-separated part; a name with
     * fewer parts throws on ss[2], the exception is swallowed, and the name stays as it was.
     */
    private List<ExamBean> getList(List<ExamBean> recordList){
        for (ExamBean examben:recordList) {
            String[] ss=examben.getArrange_name().split("-");
            try {
                examben.setArrange_name(ss[2]);
            }catch (Exception e){
            }

        }
        return null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launches in showSecondList use 666; the result code is not checked, so even a
        // cancelled return triggers the reload.
        if(requestCode == 666){
            hasback = true;
            onTimeChange(currentYear,1);
        }
    }

    private void showSecondList(final HomeQuestionAdapter homeQuestionAdapter, final List<ExamBean> recordList) {
        title.setText((currentYear-1)+"年度干部考核测评");
        recyclerList.setAdapter(homeQuestionAdapter);
        homeQuestionAdapter.setOnItemClickListener(new HomeQuestionAdapter.ItemClickListener() {
            @Override
            public void onClick(int status, String name,String tishi,int pkid,int type,long examtime,int pk_paper,int position) {
                // An exam time at or after now launches without exam_supply; an earlier time adds
                // exam_supply=1. Both pass exam_type 1 whatever the type argument is, and read
                // show_intro from the record at the clicked position.
                if(examtime>=System.currentTimeMillis()){
                    Intent it = new Intent(AccessPersonActivity.this, QuestionSearchActivity.class);
                    it.putExtra("exam_status",status);
                    it.putExtra("exam_name",name);
                    it.putExtra("exam_tishi",tishi);
                    it.putExtra("exam_id",pkid);
                    it.putExtra("exam_type",1);
                    it.putExtra("show_intro",recordList.get(position).getShow_intro());
                    it.putExtra("ifaccess",true);
                    startActivityForResult(it,666);
                }else{
                    Intent it = new Intent(AccessPersonActivity.this, QuestionSearchActivity.class);
                    it.putExtra("exam_status",status);
                    it.putExtra("exam_supply",1);
                    it.putExtra("exam_name",name);
                    it.putExtra("exam_tishi",tishi);
                    it.putExtra("exam_id",pkid);
                    it.putExtra("exam_type",1);
                    it.putExtra("show_intro",recordList.get(position).getShow_intro());
                    it.putExtra("ifaccess",true);
                    startActivityForResult(it,666);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to this activity as a view.
        if(presenter!=null) presenter.detach();
    }
}

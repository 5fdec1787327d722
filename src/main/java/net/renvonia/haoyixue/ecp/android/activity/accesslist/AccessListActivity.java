/*
 * Shows a month-by-month list of exam records with three totals, and lets the user step through
 * months, pick a month, or open a record. onCreate binds the views. init sends the first request
 * for the current calendar month, and initmonth builds a ring of month links 0–12 held in
 * currentMonth alongside currentYear. Every way of changing the period updates those two fields,
 * rewrites the time label and calls onTimeChange, which asks AccessListPresenter for data. The
 * presenter answers through the View callbacks, and showAccessList fills the counters and the
 * RecyclerView. Link 0 stands for a year with no month: its label shows only the year and no
 * request is sent for it.
 */
package net.renvonia.haoyixue.ecp.android.activity.accesslist;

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
import net.renvonia.haoyixue.ecp.android.bean.ExamBean;
import net.renvonia.haoyixue.ecp.android.bean.ExamListBean;
import net.renvonia.haoyixue.ecp.android.bean.MonthChain;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class AccessListActivity extends BaseActivity implements AccessListContract.View {


    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left_arrow)
    ImageView leftArrow;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right_arrow)
    ImageView rightArrow;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tv02)
    TextView tv02;
    @BindView(R.id.tv03)
    TextView tv03;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.recyclerList)
    RecyclerView recyclerList;


    /**
     * Created in init, which runs before initmonth; detached in onDestroy.
     */
    AccessListPresenter presenter;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    /**
     * Current link in the ring built by initmonth; its month number (0–12) together with
     * currentYear is the selected period.
     */
    private MonthChain currentMonth;
    /**
     * -100 means "not set yet", so initmonth fills in the calendar year only on the first build.
     */
    private int currentYear = -100;
    private boolean hasInitMonth = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesslist);
        ButterKnife.bind(this);
        init();
        initmonth();
    }


    @OnClick({R.id.btnBack, R.id.left_arrow, R.id.time, R.id.right_arrow, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.left_arrow:
                // Stepping back from link 0 (year only) crosses into the previous year, so the
                // year is lowered before the move.
                if (currentMonth.getCurrentMonth() == 0) {
                    currentYear--;
                }
                String times = currentYear + "年";
                currentMonth = currentMonth.getPre();
                int month = currentMonth.getCurrentMonth();
                if (month != 0) {
                    times += month + "月";
                }
                time.setText(times);
                onTimeChange(currentYear, month);
                break;
            case R.id.time:
                showWheelView(time);
                break;
            case R.id.right_arrow:
                // Stepping forward from 12 reaches link 0 of the next year: month 12 of year Y
                // becomes year Y+1 with only the year shown, and onTimeChange then sends no
                // request.
                if (currentMonth.getCurrentMonth() == 12) {
                    currentYear++;
                }
                currentMonth = currentMonth.getNext();
                String timeYM = currentYear + "年";
                int month1 = currentMonth.getCurrentMonth();
                if (month1 != 0) {
                    timeYM += month1 + "月";
                }
                time.setText(timeYM);
                onTimeChange(currentYear, month1);
                break;
            case R.id.tv_refresh:
                // Re-requests the selected period; nothing is sent while link 0 is selected.
                int currentMonth1 = currentMonth.getCurrentMonth();
                onTimeChange(currentYear, currentMonth1);
                break;
        }
    }


    private void init() {
        String titlestring = getIntent().getStringExtra("title");
        title.setText(titlestring);
        presenter = new AccessListPresenter(this);

        // Calendar.MONTH is zero-based, so +1 gives 1–12, and one-digit months are zero-padded.
        // For March the index is 2, months is 3, and the period string is the year followed by
        // "03". This first request reads the device clock directly, before initmonth has built the
        // ring.
        String year = "" + Calendar.getInstance().get(Calendar.YEAR);
        int months = Calendar.getInstance().get(Calendar.MONTH) + 1;
        String month = months < 10 ? "0" + months : "" + months;
        presenter.getAccessList(year + month, "1.50");
    }


    /**
     * 构建 0~12 的循环月份链，并移动到当前月份
     */
    private void initmonth() {
        // Builds 13 links numbered 0 to 12, and the last link's next points back to the first.
        // getNext can therefore step forward without end, and a full lap takes 13 steps.
        MonthChain month = new MonthChain();
        currentMonth = month;
        for (int i = 0; i < 13; i++) {
            month.setCurrentMonth(i);
            if (i != 12) {
                month.setNext(new MonthChain());
                month = month.getNext();
            } else {
                month.setNext(currentMonth);
            }
        }
        Calendar calendar = Calendar.getInstance();
        if (currentYear == -100) {
            currentYear = calendar.get(Calendar.YEAR);
        }
        // Walks forward from link 0 to the link for the current calendar month, so currentMonth
        // matches the request that init already sent.
        if (!hasInitMonth) {
            int months = calendar.get(Calendar.MONTH) + 1;
            while (currentMonth.getCurrentMonth() != months) {
                currentMonth = currentMonth.getNext();
            }
            hasInitMonth = true;
            String times = currentYear + "年" + months + "月";
            time.setText(times);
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
    public void showErrorToast(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showAccessList(ExamListBean result) {
        // Assumes getData() is non-null. A null or empty record list counts as no data: the
        // refresh text is shown instead of the list and all counters read 0.
        boolean hasData = (result.getData().getRecordList() != null) && (result.getData().getRecordList().size() > 0);
        if (hasData) {
            recyclerList.setVisibility(View.VISIBLE);
            tvRefresh.setVisibility(View.GONE);
            final List<ExamBean> recordList = result.getData().getRecordList();
            tv01.setText("总部门" + "\n" + recordList.size());
            // getEvaluatedCount counts the records with exam status 2; tv03 gets that count and tv02 the
            // rest. For example, 5 records with 2 of status 2 give 5, 2 and 3.
            tv03.setText("已评价" + "\n" + getEvaluatedCount(recordList));
            tv02.setText("待评价" + "\n" + (recordList.size() - getEvaluatedCount(recordList)));
            // A new layout manager and adapter are set on every result, replacing the previous
            // list.
            recyclerList.setLayoutManager(new LinearLayoutManager(this));
            HomeQuestionAdapter homeQuestionAdapter = new HomeQuestionAdapter(this, recordList, 1);
            recyclerList.setAdapter(homeQuestionAdapter);
            homeQuestionAdapter.setOnItemClickListener(new HomeQuestionAdapter.ItemClickListener() {
                @Override
                public void onClick(int status, String name, String tishi, int pkid, int type, long examtime, int
                        pk_paper, int position) {
                    // An exam time that is not yet past opens the screen without exam_supply; a
                    // past time adds exam_supply = 1. Both branches use request code 666, so
                    // onActivityResult reloads the list on return.
                    if (examtime >= System.currentTimeMillis()) {
                        Intent it = new Intent(AccessListActivity.this, QuestionSearchActivity.class);
                        it.putExtra("exam_status", status);
                        it.putExtra("exam_name", name);
                        it.putExtra("exam_tishi", tishi);
                        it.putExtra("exam_id", pkid);
                        it.putExtra("exam_type", 1);
                        it.putExtra("show_intro", recordList.get(position).getShow_intro());
                        it.putExtra("ifaccess", true);
                        startActivityForResult(it, 666);
                    } else {
                        Intent it = new Intent(AccessListActivity.this, QuestionSearchActivity.class);
                        it.putExtra("exam_status", status);
                        it.putExtra("exam_supply", 1);
                        it.putExtra("exam_name", name);
                        it.putExtra("exam_tishi", tishi);
                        it.putExtra("exam_id", pkid);
                        it.putExtra("exam_type", 1);
                        it.putExtra("show_intro", recordList.get(position).getShow_intro());
                        it.putExtra("ifaccess", true);
                        startActivityForResult(it, 666);
                    }

                }
            });
        } else {
            recyclerList.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.VISIBLE);
            tv01.setText("总部门" + "\n" + 0);
            tv03.setText("已评价" + "\n" + 0);
            tv02.setText("待评价" + "\n" + 0);
        }
    }

    /**
     * 展示轮子选择器
     */
    private void showWheelView(final TextView time) {
        DialogUtil.showTimePicker(this, new DialogUtil.TimeChangeListener() {
            @Override
            public void onTimeChange(int year, int month) {
                currentYear = year;
                // Moves forward around the ring until it reaches the link for the picked month, at
                // most 12 steps for a month in 0–12.
                while (currentMonth.getCurrentMonth() != month) {
                    currentMonth = currentMonth.getNext();
                }
                String time1 = currentYear + "年";
                if (month != 0) {
                    time1 += month + "月";
                }
                time.setText(time1);
                AccessListActivity.this.onTimeChange(year, month);
            }
        });
    }

    /**
     * Builds a yyyyMM string, zero-padding months below 10: year Y with month 4 gives "Y04", and
     * month 11 gives "Y11". Only months 1–12 send a request, so month 0 yields "Y00", which is
     * never sent.
     */
    public void onTimeChange(int year, int month) {
        String years = "" + year;
        String months = "" + month;
        String timeparm;
        if (month < 10) {
            timeparm = years + "0" + months;
        } else {
            timeparm = years + months;
        }
        if (month > 0 && month < 13) {
            presenter.getAccessList(timeparm, "1.50");
        }
    }


    /**
     * Counts records whose exam status is exactly 2; an empty list gives 0.
     */
    private int getEvaluatedCount(List<ExamBean> recordList) {
        int size = 0;
        for (ExamBean bean : recordList) {
            if (bean.getExam_status() == 2) {
                size++;
            }
        }
        return size;
    }

    private List<ExamBean> getList(List<ExamBean> recordList) {
        for (ExamBean examben : recordList) {
            String[] ss = examben.getArrange_name().split("-");
            try {
                examben.setArrange_name(ss[2]);
            } catch (Exception e) {
            }
        }
        return null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the code used when opening a record, so returning from that screen reloads the
        // selected period.
        if (requestCode == 666) {
            int currentMonth1 = currentMonth.getCurrentMonth();
            onTimeChange(currentYear, currentMonth1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detach drops the presenter's reference to this activity.
        if (presenter != null) {
            presenter.detach();
        }
    }

}

/*
 * Shows one unit's student report for a chosen month, with pages of student rows loaded through a
 * presenter that this activity creates and drives. The caller passes unit details and pkid through
 * startActivity. onCreate binds the views and asks for page 1 of the current year and month. The
 * presenter calls back the View methods to switch spinners and to hand over rows. The first
 * showStudentData builds the adapter chain that refresh, load-more and time-change later read the
 * selected year and month from. onDestroy detaches the presenter so that late responses are
 * ignored.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.report.TimeChangedListener;
import net.renvonia.haoyixue.ecp.android.adapter.StudentReportAdapter;
import net.renvonia.haoyixue.ecp.android.bean.StudentReport;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.HeaderAndFooterRecyclerViewAdapter;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.LoadMoreRecyclerView;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.OnLoadMoreEvent;

public class StudentReportActivity extends BaseActivity implements StudentReportContract.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreEvent, TimeChangedListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.header_title)
    TextView headerTitle;

    /**
     * Page number of the rows last shown. It starts at 0, is set only by showStudentData, and
     * loadMore requests currentPage + 1.
     */
    private int currentPage;

    /**
     * Sent as "pk_corp" on every request, and parsed with Integer.parseInt when the adapter is
     * built, so a non-numeric extra makes the first showStudentData throw NumberFormatException.
     */
    private String pkid;

    private StudentReportContract.Presenter presenter;

    /**
     * This activity reads back only unitName and pkid from these extras; the header figures it
     * displays come from the server response in showStudentData.
     */
    public static void startActivity(Context context, String unitName, String onlinePercent, String psnCount, String onlineCount, String pkid) {
        Intent intent = new Intent(context, StudentReportActivity.class);
        intent.putExtra("onlinePercent", onlinePercent);
        intent.putExtra("unitName", unitName);
        intent.putExtra("psnCount", psnCount);
        intent.putExtra("onlineCount", onlineCount);
        intent.putExtra("pkid", pkid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_report);
        ButterKnife.bind(this);
        // The presenter and pkid must both be set before initData runs, because initData calls the
        // presenter and puts pkid into the request.
        presenter = new StudentReportPresenter(this);
        pkid = getIntent().getStringExtra("pkid");

        initView();
        initData();
    }

    private void initView() {
        headerTitle.setText("学员报表");
        swipeLayout.setColorSchemeResources(R.color.labelBgColor);
        swipeLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreEvent(this);
    }

    private void initData() {
        Map<String, String> param = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        param.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
        // Calendar.MONTH counts from 0, so the +1 gives 1–12; in March the calendar returns 2 and
        // "3" is sent.
        param.put("month", String.valueOf(calendar.get(Calendar.MONTH) + 1));
        // The part of "_p" before the dot is the page number, and ".20" stays fixed; loadMore
        // builds the same form, so with currentPage 2 it sends "3.20".
        param.put("_p", "1.20");
        param.put("pk_corp", pkid);
        presenter.initData(param);
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void showLoading() {
        showMask();
    }

    @Override
    public void hideLoading() {
        hideMask();
    }

    @Override
    public void showRefreshing() {
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void showLoadMoreLoading() {
        recyclerView.setLoadMoreStateLoading();
    }

    @Override
    public void showLoadMoreComplete() {
        recyclerView.setLoadMoreResultCompleted();
    }

    @Override
    public void showLoadMoreError() {
        recyclerView.setLoadMoreResultNetworkError(null);
    }

    @Override
    public void showLoadMoreNoMoreData() {
        recyclerView.setLoadMoreResultNoMoreData();
    }

    @Override
    public void showStudentData(int page, List<StudentReport.DataBean.PersonPageBean.RecordListBean> list, StudentReport.DataBean dataBean) {
        // Storing the page here lets the next loadMore continue from the page the presenter
        // reported.
        currentPage = page;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The adapter is null only before the first data arrives. The layout manager and divider
        // are added only in this branch, so repeated calls do not stack dividers.
        if (adapter == null) {
            String unitName = getIntent().getStringExtra("unitName");
            String onlinePercent = dataBean.getPer();
            // Appending "" turns the counts into the strings the adapter takes.
            String psnCount = dataBean.getPsn_count() + "";
            String onlineCount = dataBean.getOnline_count() + "";
            StudentReportAdapter innerAdapter = new StudentReportAdapter(this, unitName, list, onlinePercent, psnCount, onlineCount, Integer.parseInt(pkid));
            innerAdapter.setTimeChangeListener(this);
            // The StudentReportAdapter is wrapped in HeaderAndFooterRecyclerViewAdapter, and
            // onRefresh and loadMore cast back through getInnerAdapter, so both types must stay as
            // they are.
            adapter = new HeaderAndFooterRecyclerViewAdapter(innerAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);
        } else {
            String onlinePercent = dataBean.getPer();
            String psnCount = dataBean.getPsn_count() + "";
            String onlineCount = dataBean.getOnline_count() + "";
            HeaderAndFooterRecyclerViewAdapter realAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            StudentReportAdapter innerAdapter = (StudentReportAdapter) realAdapter.getInnerAdapter();
            // The list is the presenter's full accumulated list, so setData replaces the rows
            // rather than appending them.
            innerAdapter.setData(list);
            innerAdapter.setOnlineCount(onlineCount);
            innerAdapter.setOnlinePercent(onlinePercent);
            innerAdapter.setPsnCount(psnCount);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once detached, the presenter's callbacks check for a null view and drop any response
        // that is still in flight.
        presenter.detach();
        presenter = null;
    }

    @Override
    public void onRefresh() {
        Map<String, String> param = new HashMap<>();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A refresh before any data has arrived uses today's date. Otherwise it uses the year and
        // month selected in the adapter, and a month outside 1–12 (for example 0) is left out so
        // that only the year is sent.
        if (adapter == null) {
            Calendar calendar = Calendar.getInstance();
            param.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
            param.put("month", String.valueOf(calendar.get(Calendar.MONTH) + 1));
        } else {
            HeaderAndFooterRecyclerViewAdapter realAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            StudentReportAdapter innerAdapter = (StudentReportAdapter) realAdapter.getInnerAdapter();
            param.put("year", String.valueOf(innerAdapter.getCurrentYear()));
            int currentMonth = innerAdapter.getCurrentMonth();
            if (currentMonth > 0 && currentMonth < 13) {
                param.put("month", String.valueOf(currentMonth));
            }
        }
        // A refresh always asks for page 1 again.
        param.put("_p", "1.20");
        param.put("pk_corp", pkid);
        presenter.refreshData(param);
    }

    @Override
    public void loadMore() {
        Map<String, String> param = new HashMap<>();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // This requires that showStudentData has already installed the wrapped adapter, because
        // the casts assume both adapter types.
        HeaderAndFooterRecyclerViewAdapter realAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
        StudentReportAdapter innerAdapter = (StudentReportAdapter) realAdapter.getInnerAdapter();
        param.put("year", String.valueOf(innerAdapter.getCurrentYear()));
        int currentMonth = innerAdapter.getCurrentMonth();
        if (currentMonth > 0 && currentMonth < 13) {
            param.put("month", String.valueOf(currentMonth));
        }
        // The next page follows the one last shown, so after page 2 the request carries "_p" =
        // "3.20".
        int page = currentPage + 1;
        param.put("_p", page + ".20");
        param.put("pk_corp", pkid);
        presenter.loadMore(param);
    }

    @Override
    public void onTimeChange(int year, int month) {
        Map<String, String> param = new HashMap<>();
        param.put("year", String.valueOf(year));
        if (month > 0 && month < 13) {
            param.put("month", String.valueOf(month));
        }
        param.put("_p", "1.20");
        param.put("pk_corp", pkid);
        presenter.initData(param);
    }
}

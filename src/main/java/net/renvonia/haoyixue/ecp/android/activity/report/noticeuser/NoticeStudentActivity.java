/*
 * Shows a paged student report for the unit given by the "pkid" extra, with pull-to-refresh,
 * scroll-to-load-more and a year/month choice made inside the list. The activity is the view: it
 * builds request maps with "year", "month", "_p" and "data_name", and hands them to
 * NoticeStudentPresenter. The presenter answers through the show/hide methods and showStudentData.
 * The first showStudentData call builds the list adapter, and later calls push new data into that
 * same adapter. currentPage, set from every delivered page, is what loadMore uses to ask for the
 * page after it.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.noticeuser;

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
import java.util.Locale;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.report.TimeChangedListener;
import net.renvonia.haoyixue.ecp.android.adapter.NoticeStudentAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ReNoticeinBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.HeaderAndFooterRecyclerViewAdapter;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.LoadMoreRecyclerView;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.OnLoadMoreEvent;

public class NoticeStudentActivity extends BaseActivity implements NoticeStudentContract.View, SwipeRefreshLayout
        .OnRefreshListener, OnLoadMoreEvent, TimeChangedListener {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView recyclerView;
    NoticeStudentPresenter presenter;
    /**
     * Page number of the data now shown. It is 0 until the first response, 1 after any first load
     * or refresh, and the server-reported page after a load-more.
     */
    private int currentPage;
    /**
     * Read once in onCreate and sent as "data_name" with every request.
     */
    private String pkid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_report);
        ButterKnife.bind(this);
        // The presenter and pkid must both exist before initData runs, because initData sends pkid
        // through the presenter.
        presenter = new NoticeStudentPresenter(this);
        pkid = getIntent().getStringExtra("pkid");
        initView();
        initData();
    }

    /**
     * Puts the launch values into the intent extras. showStudentData later reads "unitName" and
     * "onlinePercent" back from them.
     */
    public static void startActivity(Context context, String unitName, String onlinePercent, String psnCount, String
            onlineCount, String pkid) {
        Intent intent = new Intent(context, NoticeStudentActivity.class);
        intent.putExtra("onlinePercent", onlinePercent);
        intent.putExtra("unitName", unitName);
        intent.putExtra("psnCount", psnCount);
        intent.putExtra("onlineCount", onlineCount);
        intent.putExtra("pkid", pkid);
        context.startActivity(intent);
    }

    private void initView() {
        headerTitle.setText("学员报表");
        swipeLayout.setColorSchemeResources(R.color.labelBgColor);
        swipeLayout.setOnRefreshListener(this);
        // Scrolling to the end of the list now calls loadMore on this activity.
        recyclerView.setOnLoadMoreEvent(this);
    }

    /**
     * First request uses today's year and month. Calendar.MONTH counts from 0, so March (2) is
     * sent as "3". "_p" starts at "1.20", the same form loadMore builds from currentPage + 1.
     */
    private void initData() {
        Map<String, String> param = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        param.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
        param.put("month", String.valueOf(calendar.get(Calendar.MONTH) + 1));
        param.put("_p", "1.20");
        param.put("data_name", pkid);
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

    /**
     * The first call has no adapter yet. It wraps a NoticeStudentAdapter in
     * HeaderAndFooterRecyclerViewAdapter and sets the layout manager and divider, so that setup
     * happens only once. Later calls cast back through getInnerAdapter, which only works while the
     * installed adapter keeps that wrapper shape.
     */
    @Override
    public void showStudentData(int page, List<ReNoticeinBean.DataBean.PsnListBean.RecordListBean> list,
                                ReNoticeinBean.DataBean dataBean) {
        currentPage = page;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            Intent intent = getIntent();
            String unitName = intent.getStringExtra("unitName");
            String onlinePercent = intent.getStringExtra("onlinePercent");
            // Head counts come from the response and are turned into strings by concatenation. The
            // percentage and unit name come from the launching intent.
            String psnCount = dataBean.getPsn_count() + "";
            String onlineCount = dataBean.getOnline_count() + "";
            NoticeStudentAdapter innerAdapter = new NoticeStudentAdapter(this, unitName, list, onlinePercent, psnCount,
                    onlineCount,1);
            // Choosing a year or month inside the list adapter calls back into onTimeChange.
            innerAdapter.setTimeChangeListener(this);
            adapter = new HeaderAndFooterRecyclerViewAdapter(innerAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(decoration);
            recyclerView.setAdapter(adapter);
        } else {
            // unitName is set only when the adapter is built. On later updates only the percentage
            // and the counts are refreshed; the percentage is then reckoned from the counts.
            String onlinePercent = "上线率：" + String.format(Locale.ROOT, "%.2f%%", dataBean.getPsn_count() == 0 ? 0 : dataBean.getOnline_count() * 100.0 / dataBean.getPsn_count());
            String psnCount = dataBean.getPsn_count() + "";
            String onlineCount = dataBean.getOnline_count() + "";
            HeaderAndFooterRecyclerViewAdapter realAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            NoticeStudentAdapter innerAdapter = (NoticeStudentAdapter) realAdapter.getInnerAdapter();
            // list is the presenter's accumulated list, holding every page loaded so far and not
            // just the newest one.
            innerAdapter.setData(list);
            innerAdapter.setOnlineCount(onlineCount);
            innerAdapter.setOnlinePercent(onlinePercent);
            innerAdapter.setPsnCount(psnCount);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Before any data is shown, it uses today's date. After that, it reads the year and month
     * chosen in the adapter, so a refresh keeps the selected period. It always asks for page 1
     * again.
     */
    @Override
    public void onRefresh() {
        Map<String, String> param = new HashMap<>();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            Calendar calendar = Calendar.getInstance();
            param.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
            param.put("month", String.valueOf(calendar.get(Calendar.MONTH) + 1));
        } else {
            HeaderAndFooterRecyclerViewAdapter realAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            NoticeStudentAdapter innerAdapter = (NoticeStudentAdapter) realAdapter.getInnerAdapter();
            param.put("year", String.valueOf(innerAdapter.getCurrentYear()));
            int currentMonth = innerAdapter.getCurrentMonth();
            // A month outside 1 to 12 leaves the "month" key out, so the request then carries only
            // a year.
            if (currentMonth > 0 && currentMonth < 13) {
                param.put("month", String.valueOf(currentMonth));
            }
        }
        param.put("_p", "1.20");
        param.put("data_name", pkid);
        presenter.refreshData(param);
    }

    /**
     * Reads the selected period from the adapter without a null check, so it relies on
     * showStudentData having already installed the adapter.
     */
    @Override
    public void loadMore() {
        Map<String, String> param = new HashMap<>();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        HeaderAndFooterRecyclerViewAdapter realAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
        NoticeStudentAdapter innerAdapter = (NoticeStudentAdapter) realAdapter.getInnerAdapter();
        param.put("year", String.valueOf(innerAdapter.getCurrentYear()));
        int currentMonth = innerAdapter.getCurrentMonth();
        if (currentMonth > 0 && currentMonth < 13) {
            param.put("month", String.valueOf(currentMonth));
        }
        // The next page follows the last one shown. For example, currentPage 2 gives "_p" =
        // "3.20".
        param.put("_p", (currentPage + 1) + ".20");
        param.put("data_name", pkid);
        presenter.loadMore(param);
    }

    /**
     * A new period restarts from page 1 through initData. That call shows the loading mask, and on
     * success the presenter replaces its list instead of appending.
     */
    @Override
    public void onTimeChange(int year, int month) {
        Map<String, String> param = new HashMap<>();
        param.put("year", String.valueOf(year));
        if (month > 0 && month < 13) {
            param.put("month", String.valueOf(month));
        }
        param.put("_p", "1.20");
        param.put("data_name", pkid);
        presenter.initData(param);
    }
}

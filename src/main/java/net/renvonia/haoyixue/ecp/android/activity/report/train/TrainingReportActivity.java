/*
 * Shows a training report list for one year and month, with pull-to-refresh and paging at the
 * bottom. On create it asks the presenter for page 1 of the current month. Later requests take the
 * year and month from the adapter, which also reports date picks back through onTimeChange. Every
 * request is a map of year, an optional month and a _p value built from the page number.
 * currentPage, set by each showTrainData call, decides which page load-more asks for next.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.train;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import net.renvonia.haoyixue.ecp.android.adapter.TrainingReportAdapter;
import net.renvonia.haoyixue.ecp.android.bean.Train;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.HeaderAndFooterRecyclerViewAdapter;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.LoadMoreRecyclerView;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.OnLoadMoreEvent;

public class TrainingReportActivity extends BaseActivity implements TrainReportContract.View,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreEvent, TimeChangedListener {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView recyclerView;

    /**
     * The last page shown, set in showTrainData; load-more asks for currentPage + 1.
     */
    private int currentPage;

    private TrainReportContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_report);
        // Views must be bound before initView touches them and before the presenter can call back
        // into this activity.
        ButterKnife.bind(this);
        presenter = new TrainReportPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        // The title extra is optional; when it is absent or empty, the header keeps the layout's
        // text.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            headerTitle.setText(title);
        }
        swipeLayout.setColorSchemeResources(R.color.labelBgColor);
        swipeLayout.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreEvent(this);
    }

    private void initData() {
        Map<String, String> param = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        param.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; for example, March is 2 and is
        // sent as "3".
        param.put("month", String.valueOf(calendar.get(Calendar.MONTH) + 1));
        // _p is the page number followed by ".20", and the first load always asks for page 1.
        param.put("_p", "1.20");
        presenter.initData(param);
    }

    @OnClick({R.id.btnBack})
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
    public void showTrainData(int page, Train.DataBean.OrganizationBean organization, List<Train.DataBean.OrglistBean.RecordListBean> list) {
        currentPage = page;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The first data creates the adapter chain: the report adapter wrapped in the load-more
        // footer adapter, plus the layout manager and the divider. These are set only once, so
        // later loads do not stack duplicate dividers.
        if (adapter == null) {
            TrainingReportAdapter innerAdapter = new TrainingReportAdapter(this, organization, list);
            innerAdapter.setTimeChangeListener(this);
            adapter = new HeaderAndFooterRecyclerViewAdapter(innerAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerItemDecoration(this,
                    DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);
        } else {
            HeaderAndFooterRecyclerViewAdapter realAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            TrainingReportAdapter innerAdapter = (TrainingReportAdapter) realAdapter.getInnerAdapter();
            // Later loads reuse the adapter, swap in the new organization and the full row list,
            // then redraw every item.
            innerAdapter.setData(organization, list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's view, so pending network callbacks skip UI updates
        // after destruction.
        presenter.detach();
        presenter = null;
    }

    @Override
    public void onRefresh() {
        Map<String, String> param = new HashMap<>();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // No adapter means no data has been shown yet, so refresh falls back to today's year and
        // month, as initData does.
        if (adapter == null) {
            Calendar calendar = Calendar.getInstance();
            param.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
            param.put("month", String.valueOf(calendar.get(Calendar.MONTH) + 1));
        } else {
            HeaderAndFooterRecyclerViewAdapter realAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            TrainingReportAdapter innerAdapter = (TrainingReportAdapter) realAdapter.getInnerAdapter();
            param.put("year", String.valueOf(innerAdapter.getCurrentYear()));
            int currentMonth = innerAdapter.getCurrentMonth();
            // The month is sent only if it is between 1 and 12; any other value leaves it out of
            // the query, so a month of 0 sends only the year.
            if (currentMonth > 0 && currentMonth < 13) {
                param.put("month", String.valueOf(currentMonth));
            }
        }
        param.put("_p", "1.20");
        presenter.refreshData(param);
    }

    @Override
    public void loadMore() {
        Map<String, String> param = new HashMap<>();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        HeaderAndFooterRecyclerViewAdapter realAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
        TrainingReportAdapter innerAdapter = (TrainingReportAdapter) realAdapter.getInnerAdapter();
        param.put("year", String.valueOf(innerAdapter.getCurrentYear()));
        int currentMonth = innerAdapter.getCurrentMonth();
        if (currentMonth > 0 && currentMonth < 13) {
            param.put("month", String.valueOf(currentMonth));
        }
        // The next page is built from currentPage; for example, currentPage 2 gives _p "3.20". The
        // year and month are the adapter's current selection, so paging stays on the same period.
        param.put("_p", (currentPage + 1) + ".20");
        presenter.loadMore(param);
    }

    /**
     * The adapter calls this when the user picks another period; it starts again at page 1 behind
     * the full loading mask, replacing the rows.
     */
    @Override
    public void onTimeChange(int year, int month) {
        Map<String, String> param = new HashMap<>();
        param.put("year", String.valueOf(year));
        if (month > 0 && month < 13) {
            param.put("month", String.valueOf(month));
        }
        param.put("_p", "1.20");
        presenter.initData(param);
    }
}

/*
 * Shows a monthly notice report list. On start it asks the presenter for the current year and
 * month. The presenter answers through showTrainData, which builds the list adapter on the first
 * result and afterwards only replaces its data. The adapter reports period changes back through
 * onTimeChange. A pull-to-refresh reloads the period asked for last.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.notice;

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
import net.renvonia.haoyixue.ecp.android.adapter.NoticeReportAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ReNoticeBean;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.HeaderAndFooterRecyclerViewAdapter;
import net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView.LoadMoreRecyclerView;

/**
 * 通知上报
 */
public class NoticeReportActivity extends BaseActivity implements NoticeReportContract.View, TimeChangedListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    NoticeReportPresenter presenter;
    /** The period asked for last, which a pull-to-refresh asks for again. */
    Map<String, String> period;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_report);
        // The presenter must exist before initData runs, because initData sends its request
        // through it.
        presenter = new NoticeReportPresenter(this);
        // Binding must precede initView, which uses headerTitle and swipeLayout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        // When the extra is missing or empty, the layout's default title stays.
        if (!TextUtils.isEmpty(title)) {
            headerTitle.setText(title);
        }
        swipeLayout.setColorSchemeResources(R.color.labelBgColor);
        swipeLayout.setOnRefreshListener(this);
    }

    private void initData() {
        Map<String, String> param = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        param.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
        // Calendar.MONTH is zero-based, so January's 0 becomes 1, which matches the 1 to 12 range
        // accepted in onTimeChange.
        param.put("month", String.valueOf(calendar.get(Calendar.MONTH) + 1));
        period = param;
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
        swipeLayout.setRefreshing(false);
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
    public void showTrainData(int page, ReNoticeBean.DataBean dataBean, List<ReNoticeBean.DataBean.TenantListBean> list) {
        // Stops the refresh spinner whether or not this load came from a pull-to-refresh.
        swipeLayout.setRefreshing(false);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The first result builds the adapter stack: NoticeReportAdapter wrapped in
        // HeaderAndFooterRecyclerViewAdapter. Later results reuse that stack, and the casts below
        // depend on this exact wrapping.
        if (adapter == null) {
            NoticeReportAdapter innerAdapter = new NoticeReportAdapter(NoticeReportActivity.this, dataBean, list);
            innerAdapter.setTimeChangeListener(NoticeReportActivity.this);
            adapter = new HeaderAndFooterRecyclerViewAdapter(innerAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(NoticeReportActivity.this));
            // The divider is added only on first setup, so reloads do not stack extra dividers.
            recyclerView.addItemDecoration(new DividerItemDecoration(NoticeReportActivity.this, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);
        } else {
            HeaderAndFooterRecyclerViewAdapter realAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            NoticeReportAdapter innerAdapter = (NoticeReportAdapter) realAdapter.getInnerAdapter();
            innerAdapter.setData(dataBean, list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTimeChange(int year, int month) {
        Map<String, String> param = new HashMap<>();
        param.put("year", String.valueOf(year));
        // A month outside 1 to 12, for example 0, leaves out the month key, so the request carries
        // only the year.
        if (month > 0 && month < 13) {
            param.put("month", String.valueOf(month));
        }
        period = param;
        presenter.initData(param);
    }

    @Override
    public void onRefresh() {
        presenter.initData(period);
    }
}

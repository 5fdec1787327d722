/*
 * Shows the report list fetched from the server and opens a tapped report in a web page screen. On
 * creation it binds the views, sets the title from the intent and asks a new presenter for page 1.
 * The presenter then calls showloading and hideloading around the request and ends in either
 * showReport or showErrorMessage. Those two switch between the list container and a refresh
 * prompt. The presenter is detached in onDestroy so that responses arriving later are dropped.
 */
package net.renvonia.haoyixue.ecp.android.activity.reportlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.H5Activity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ReportListAdapter;
import net.renvonia.haoyixue.ecp.android.bean.ReportlistBean;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ReportListActivity extends BaseActivity implements ReportListContract.View, ReportListAdapter.onItemClick_report {

    @BindView(R.id.recyclerReports)
    RecyclerView recyclerReports;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.linearShow)
    LinearLayout linearShow;
    @BindView(R.id.title)
    TextView title;

    /**
     * Created in init, so the refresh click and onDestroy rely on onCreate having run first.
     */
    ReportListPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportlist);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The caller passes the screen title under the "title" extra.
        String titles = getIntent().getStringExtra("title");
        title.setText(titles);
        presenter = new ReportListPresenter(this);
        // Every request from this screen asks for page 1, and no further pages are loaded.
        presenter.getReportlist(1);
    }

    @OnClick({R.id.btnBack, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_refresh:
                // The refresh prompt is visible only after an empty result or an error, so this
                // reloads the first page from that state.
                presenter.getReportlist(1);
                break;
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
    public void showReport(ReportlistBean result) {
        List<ReportlistBean.DataBean> data = result.getData();
        // A null or empty list is shown like a failure: the list is hidden and the refresh prompt
        // appears, but no toast is shown.
        if (data != null && data.size() > 0) {
            linearShow.setVisibility(View.VISIBLE);
            tvRefresh.setVisibility(View.GONE);
            // Each successful load builds a new layout manager and adapter, which replace the
            // previous ones.
            recyclerReports.setLayoutManager(new LinearLayoutManager(this));
            ReportListAdapter reportListAdapter = new ReportListAdapter(this, data);
            // Row taps come back to this activity's onclick.
            reportListAdapter.setOnItemClick_report(this);
            recyclerReports.setAdapter(reportListAdapter);

        } else {
            linearShow.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showErrorMessage(String message) {
        linearShow.setVisibility(View.GONE);
        tvRefresh.setVisibility(View.VISIBLE);
        ToastUtil.showMessage(message);
    }

    @Override
    public void onclick(String url, String replacename) {
        String report_url = "http://".concat(url) + "&ck=".concat(SharedPreferencesUtil.getCK(this));
        H5Activity.start(this, report_url, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference so that a response arriving after destruction
        // touches no views.
        presenter.detach();
    }
}
